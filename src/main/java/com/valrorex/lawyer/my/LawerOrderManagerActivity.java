/*
 * Shows the signed-in lawyer's orders in a RecyclerView inside a pull-to-refresh layout, loaded by
 * a single POST request. initData sets the title, installs an adapter over the shared mBeans list
 * and then starts the first request. The callback appends the response list to mBeans and notifies
 * that adapter, so the request and the adapter must share the same list instance. The status-view
 * click hook clears the list before loading again. Only the first page of up to 10 orders is ever
 * requested.
 */
package com.valrorex.lawyer.my;

import android.content.Context;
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
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.OrderManagerBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class LawerOrderManagerActivity extends BasePickerViewActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.rc_bill)
    RecyclerView rcBill;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Context context = this;
    /**
     * Backing list shared with the adapter, which receives this same instance in initData. It must
     * be changed in place with clear and addAll, not reassigned, or the adapter would keep showing
     * the old list.
     */
    private List<OrderManagerBean.ResultDataBean.ListBean> mBeans = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_hository_bill;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    /**
     * The clear is needed because onSuccess appends. Without it, a reload after 10 orders had
     * loaded would show 20 rows, each order twice.
     */
    @ViewClick(LoadType.BOTH)
    public void click() {
        mBeans.clear();
        initialOrderList();
    }

    @Override
    public View getLayoutView() {
        return refreshLayout;
    }

    private void initialOrderList() {
        // The dialog is shown before the request starts. Both callbacks pass it to
        // finish(refreshLayout, mProgressDilog) so that it is closed again.
        mProgressDilog.show();
        HttpUtils.with(context).
                doPost().
                url(Api.USER_LAWYER_ORDER.Value()).
                setHeader("token", MyApplication.userInfoModel.getToken()).
                addParam("userId", MyApplication.userInfoModel.getUserId()).
                addParam("page", 1).
                addParam("count", 10)
                .
                        execute(new HttpCallBack<OrderManagerBean>() {
                            @Override
                            public void onSuccess(OrderManagerBean orderManagerBean) {
                                // This runs before the result code is checked, so the dialog and
                                // refresh state are ended even when the server reports a failure.
                                finish(refreshLayout, mProgressDilog);
                                // Only the code "0" counts as success. Any other code leaves the
                                // list and the status view unchanged.
                                if (orderManagerBean.getResult_code().equals("0")) {
                                    // An empty list switches to the empty state. The addAll below
                                    // is then a no-op, so the list stays empty.
                                    if (orderManagerBean.getResult_data().getList().size() == 0) {
                                        helper.showEmpty();
                                    } else {
                                        helper.showContent();
                                    }
                                    mBeans.addAll(orderManagerBean.getResult_data().getList());
                                    // This uses the adapter set in initData. That adapter always
                                    // exists by this point because initData sets it before it
                                    // calls initialOrderList.
                                    rcBill.getAdapter().notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                super.onError(e);
                                finish(refreshLayout, mProgressDilog);
                            }
                        });
    }


    @Override
    public void initData() {
        tvCommonTittle.setText("订单管理");
        rcBill.setLayoutManager(new LinearLayoutManager(this));
        rcBill.setAdapter(new CommonRecyclerAdapter<OrderManagerBean.ResultDataBean.ListBean>(this, mBeans, R.layout.item_order_manager) {
            // Each row binds only the order name into the item layout.
            @Override
            public void convert(ViewHolder holder, OrderManagerBean.ResultDataBean.ListBean order) {
                holder.setText(R.id.tv_order_num, order.getOrderName());
            }
        });
        // The first load runs after the adapter is attached, so the notify in onSuccess always has
        // an adapter to refresh.
        initialOrderList();
    }


    /**
     * Only the back row is handled; it closes this screen.
     */
    @OnClick({R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;
        }
    }
}
