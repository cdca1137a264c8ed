/*
 * Shows the user's system notifications. initData sets an adapter over mBeans and then makes one
 * POST to the NOTIFY_LIST endpoint with the stored token and userId. On a result code of "0" the
 * returned notices are appended to mBeans and the adapter is told to redraw; any other code or an
 * error only closes the progress dialog. Each row shows a notice's title, its date twice and its
 * content.
 */
package com.valrorex.lawyer.message;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.NotificationBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageListActivity extends BaseActivity {
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.rc_law)
    RecyclerView rcLaw;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter's backing list, filled only by the single request from initData, so it is appended
     * to without clearing.
     */
    private List<NotificationBean.ResultDataBean> mBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view is used right away, so the views must be bound when super.onCreate
        // returns.
        tvCommonTittle.setText("系统通知");
        tvZw.setVisibility(View.GONE);
    }

    private void requestSystemNotification() {
        // The dialog shown here is dismissed in both callbacks.
        mProgressDilog.show();

        HttpUtils.with(SystemMessageListActivity.this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId() + "")
                .url(Api.NOTIFY_LIST.Value())
                .execute(new HttpCallBack<NotificationBean>() {
                    @Override
                    public void onError(Exception e) {
                        // On failure the list stays empty.
                        mProgressDilog.dismiss();

                    }

                    @Override
                    public void onSuccess(NotificationBean notificationBean) {
                        mProgressDilog.dismiss();
                        if (notificationBean.getResult_code().equals("0")) {
                            // rcLaw already has its adapter here because initData sets it before
                            // calling this method.
                            mBeans.addAll(notificationBean.getResult_data());
                            rcLaw.getAdapter().notifyDataSetChanged();

                        }

                    }
                });
    }

    @Override
    public void initData() {
        rcLaw.setLayoutManager(new LinearLayoutManager(this));
        rcLaw.setAdapter(new CommonRecyclerAdapter<NotificationBean.ResultDataBean>(
                this, mBeans, R.layout.item_system_message) {
            @Override
            public void convert(final ViewHolder holder, final NotificationBean.ResultDataBean bean) {
                holder.setText(R.id.tv_name, bean.getTitle());
                // tv_address and tv_time_top both show the notice date.
                holder.setText(R.id.tv_address, bean.getDate());
                holder.setText(R.id.tv_time_top,bean.getDate());
                holder.setText(R.id.tv_content,bean.getContent());
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });
        // Called after setAdapter, so the success callback finds a non-null adapter to notify.
        requestSystemNotification();
    }

    @OnClick({R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Same layout as MessageListActivity, which is why both screens bind the same ids.
        return R.layout.fragment_question_answer;
    }
}
