/*
 * Shows the case-entrustment records of the signed-in account as a list of creation times.
 * initData sets the title, attaches an adapter over mDatas, picks a role-dependent type and id
 * from MyApplication.userInfoModel, and then posts one request. The success callback appends each
 * record's creation time to mDatas and redraws the adapter. The adapter and the callback share
 * mDatas, so the rows come from whatever that one list holds.
 */
package com.valrorex.lawyer.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.valrorex.lawyer.bean.LawLectureListBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Case-entrustment list screen. It requests the server list for the current account and shows a
 * row per case.
 */
public class MyCaseEntrustedActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.rc_case)
    RecyclerView rcCase;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Passed to the adapter in initData and filled only by the request callback, which appends to
     * it and then calls notifyDataSetChanged.
     */
    private List<String> mDatas = new ArrayList<>();
    /**
     * Role code sent as the type parameter: "2" for a lawyer account, "1" otherwise. It stays
     * empty until initData runs.
     */
    private String type = "";
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_case_entrusted;
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("案件委托");

        rcCase.setLayoutManager(new LinearLayoutManager(this));
        rcCase.setAdapter(new CommonRecyclerAdapter<String>(this, mDatas, R.layout.item_case_entrusted) {

            @Override
            public void convert(ViewHolder holder, String item) {
                holder.setText(R.id.tv_case_time, item);
            }
        });

        // Example: an account with getIsLawyer() == 1 sends type "2" with its lawyer id. Any other
        // value, including 0, sends type "1" with its user id. Both ids become strings by
        // concatenation.
        if (MyApplication.userInfoModel.getIsLawyer() == 1) {
            type = "2";
            userId = MyApplication.userInfoModel.getLawyerId() + "";
        } else {
            type = "1";
            userId = MyApplication.userInfoModel.getUserId() + "";
        }

        // Runs last so the request carries the type and userId chosen just above.
        requestCaseEntrusteList();
    }

    /**
     * Only ll_back is wired to this handler, and it closes the screen.
     */
    @OnClick({R.id.ll_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Posts userId and type with the account token header to the case state list endpoint, and
     * parses the reply as LawLectureListBean.
     */
    private void requestCaseEntrusteList() {
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", userId)
                .addParam("type", type)
                .url("case/state/stateList")
                .execute(new HttpCallBack<LawLectureListBean>() {
                    @Override
                    public void onError(Exception e) {
                        // Both outcomes stop the pull-to-refresh indicator, so it does not keep
                        // spinning after the request ends.
                        mProgressDilog.dismiss();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(LawLectureListBean bean) {
                        mProgressDilog.dismiss();
                        refreshLayout.finishRefresh();
                        // Only result code "0" changes the list. Any other code leaves the rows as
                        // they were.
                        if (bean.getResult_code().equals("0")) {
                            // 每条委托显示其提交时间
                            for (LawLectureListBean.ResultDataBean item : bean.getResult_data()) {
                                mDatas.add(item.getCreateTime());
                            }
                            // Redraws the whole list once, after every record has been added,
                            // rather than once per item.
                            rcCase.getAdapter().notifyDataSetChanged();
                        }
                    }

                });
    }
}
