/*
 * Shows the signed-in user's account bill history as a pull-to-refresh list. initData starts the
 * first request and attaches an adapter over mDatas. Pull-to-refresh and the status-view click
 * both clear mDatas, notify the adapter and call initialBillList again. Each request posts the
 * user id with the token header. On a "0" result code it either shows the empty state or appends
 * the returned bills and shows the content. Load-more is switched off, so the whole history comes
 * from one request.
 */
package com.valrorex.lawyer.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.banzhi.statusmanager.annotation.ViewClick;
import com.banzhi.statusmanager.enums.LoadType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.model.AccountBillModel;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HositoryBillActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rc_bill)
    RecyclerView rcBill;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hository_bill;
    }

    /**
     * Hands BaseActivity the refresh layout, not the whole content view, as this screen's layout
     * view.
     */
    @Override
    public View getLayoutView() {
        return refreshLayout;
    }

    /**
     * Backing list for the adapter, and the same instance passed to CommonRecyclerAdapter, so
     * reloads clear and refill it in place rather than replacing it.
     */
    private List<AccountBillModel.ResultDataBean> mDatas=new ArrayList<>();

    /**
     * Status-view click for LoadType.BOTH: the list is cleared before refetching because onSuccess
     * appends, and old rows would otherwise be duplicated.
     */
    @ViewClick({LoadType.BOTH})
    public void click() {
        mDatas.clear();
        rcBill.getAdapter().notifyDataSetChanged();
        initialBillList();
    }

    private void initialBillList() {
        // Shown on every request and dismissed in both callbacks.
        mProgressDilog.show();
        HttpUtils.with(this).doPost()
                .url(Api.USER_CENTER_ACCOUNT_BILL.Value())
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .execute(new HttpCallBack<AccountBillModel>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        // finishRefresh also runs for the initial, non-pull load; on error the
                        // list stays as the caller left it, which is empty after a refresh.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(AccountBillModel model) {
                        mProgressDilog.dismiss();
                        refreshLayout.finishRefresh();
                        // Any other result code only stops the spinner and the refresh indicator;
                        // the list and the status view are left as they were.
                        if (model.getResult_code().equals("0")) {
                            // A null or empty result_data shows the empty state.
                            if(model.getResult_data()==null||model.getResult_data().size()==0){
                                helper.showEmpty();
                            }else{
                                helper.showContent();
                                mDatas.addAll(model.getResult_data());
                            }
                            rcBill.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The request starts before the adapter is attached, and onSuccess calls
        // rcBill.getAdapter(), so this relies on the response arriving after initData has
        // returned.
        initialBillList();
        tvCommonTittle.setText("历史账单");

        rcBill.setLayoutManager(new LinearLayoutManager(this));
        rcBill.setAdapter(new CommonRecyclerAdapter<AccountBillModel.ResultDataBean>(this, mDatas, R.layout.item_hository_bill) {
            @Override
            public void convert(ViewHolder holder, AccountBillModel.ResultDataBean bill) {
                holder.setText(R.id.tv_name, bill.getBillType());
                holder.setText(R.id.tv_content, bill.getBillDate());
                // An eof of 0 renders as an outgoing amount and any other value as incoming: a
                // billTotal of 50 shows as "- 50" or "+ 50".
                if (bill.getEof() == 0) {
                    holder.setText(R.id.tv_cost, "- " + bill.getBillTotal());
                } else {
                    holder.setText(R.id.tv_cost, "+ " + bill.getBillTotal());
                }
                // Every row shows the current user's avatar, not an image taken from the bill.
                ImageLoader.load(HositoryBillActivity.this, MyApplication.userInfoModel.getAvatarUrl(), holder.getView(R.id.iv_photo));
            }
        });
        refreshLayout.setOnRefreshListener(this);

        // Only pull-to-refresh is enabled, which matches a request that carries no paging
        // parameter.
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.ll_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same clear-notify-refetch sequence as the status-view click().
        mDatas.clear();
        rcBill.getAdapter().notifyDataSetChanged();
        initialBillList();
    }
}
