/*
 * Shows the member's legal-service page. After creation it posts the stored token and user id to
 * the member index endpoint and keeps the returned personal and company plan lists. It fills the
 * header with the user's membership details and lists the plans of the selected tab. The
 * isPersonal flag is the shared state: changeData rebuilds mBeans from the list that isPersonal
 * selects and refreshes the adapter, and changeName does the same and also restyles the two tab
 * labels. Tapping a row's join button opens LeaglProduceDetailActivity with the plan, the tab type
 * and the loaded user info.
 */
package com.valrorex.lawyer.legal;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.LeaglBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//个人法务
public class PersonalLeaglActivity extends BaseActivity {


    @BindView(R.id.return1)
    ImageView return1;
    @BindView(R.id.tv_tittle_name)
    TextView tvTittleName;
    @BindView(R.id.tv_vp_name)
    TextView tvVpName;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.iv_vip_photo)
    RoundImageView ivVipPhoto;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.rc_legal)
    RecyclerView rcLegel;
    @BindView(R.id.linearLayout)
    RelativeLayout linearLayout;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_qiye)
    TextView tvQiye;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_vip_code)
    TextView tvVipCode;
    @BindView(R.id.tv_dqsj)
    TextView tvDqsj;
    @BindView(R.id.rl_js)
    RelativeLayout rlJs;
    @BindView(R.id.tv_en)
    TextView tvEn;

    /**
     * Selects which plan list feeds the RecyclerView: true shows mPersonBeans and false shows
     * mLtdBeans. The join button sends "1" or "2" to match.
     */
    private boolean isPersonal = true;

    /**
     * Backing list of the adapter. changeData clears and refills this same list object, so the
     * adapter never needs a new reference.
     */
    private List<HomeBean> mBeans = new ArrayList<>();

    /**
     * Raw plan lists from the server, filled on a successful response and kept so that switching
     * tabs needs no new request.
     */
    private List<LeaglBean.ResultDataBean.LtdBean> mLtdBeans = new ArrayList<>();
    private List<LeaglBean.ResultDataBean.PersonBean> mPersonBeans = new ArrayList<>();

    /**
     * Assigned in setData before changeData fills the rows, so by the time a join button is
     * visible this already holds the loaded user info.
     */
    private LeaglBean.ResultDataBean.UserInfoBean userInfoBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_legal_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any data or adapter exists: changeData only clears the empty list and skips
        // the notify, so this call in effect just applies the personal-tab styling.
        changeName();
        rcLegel.setLayoutManager(new LinearLayoutManager(this));
        rcLegel.setAdapter(new CommonRecyclerAdapter<HomeBean>(this, mBeans, R.layout.item_leagl) {
            @Override
            public void convert(ViewHolder holder, final HomeBean bean) {
                holder.setText(R.id.tv_nd_name, bean.getName());
                // The price label defaults to annual; kind "1001" overwrites it with the monthly
                // label in its branch below.
                holder.setText(R.id.tv_nd_price, "年度价格：" + bean.getFree());
                // kind is the plan's typeId as text; for example, typeId 1001 becomes "1001" in
                // changeData and takes the 1-month branch. Kinds other than these three leave
                // tv_time and tv_name_en untouched.
                if (bean.getKind().equals("2004")) {
                    holder.setText(R.id.tv_time, "12个月");
                    holder.setText(R.id.tv_name_en, "Member of the year");
                } else if (bean.getKind().equals("1001")) {
                    holder.setText(R.id.tv_time, "1个月");
                    holder.setText(R.id.tv_name_en, "Quarterly member");
                    holder.setText(R.id.tv_nd_price, "月度价格：" + bean.getFree());
                } else if (bean.getKind().equals("1004")) {
                    holder.setText(R.id.tv_time, "12个月");
                    holder.setText(R.id.tv_name_en, "Member of the year");
                }
                holder.getView(R.id.btn_join).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonalLeaglActivity.this, LeaglProduceDetailActivity.class);
                        // Read at click time, so it reflects the tab that is selected when the
                        // button is pressed, not when the row was bound.
                        intent.putExtra("type", isPersonal ? "1" : "2");
                        intent.putExtra("data", userInfoBean);
                        intent.putExtra("name", bean.getName());
                        intent.putExtra("price", bean.getFree());
                        intent.putExtra("tittle", tvTittleName.getText().toString());
                        intent.putExtra("id", bean.getKind());
                        startActivity(intent);
                    }
                });
            }
        });

        requestVipInfo();
    }

    @Override
    public void initData() {

    }

    private void requestVipInfo() {
        // Dismissed in both onError and onSuccess, so the dialog closes whether or not the request
        // succeeds.
        mProgressDilog.show();
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .url("member/index")
                .execute(new HttpCallBack<LeaglBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(LeaglBean leaglBean) {
                        mProgressDilog.dismiss();
                        // Only result code "0" fills the lists; any other code just dismisses the
                        // dialog and leaves the header and the list unfilled.
                        if (leaglBean.getResult_code().equals("0")) {
                            // addAll appends rather than replaces, so each list holds one response
                            // only because this request is made once, from onCreate.
                            mLtdBeans.addAll(leaglBean.getResult_data().getLtd());
                            mPersonBeans.addAll(leaglBean.getResult_data().getPerson());
                            setData(leaglBean.getResult_data());
                        }
                    }
                });
    }

    private void setData(LeaglBean.ResultDataBean resultDataBean) {
        userInfoBean = resultDataBean.getUserInfo();
        tvVpName.setText(resultDataBean.getUserInfo().getVipType());
        tvPersonName.setText(resultDataBean.getUserInfo().getNickName());
        tvVipTime.setText(resultDataBean.getUserInfo().getVipExpire());
        ImageLoader.load(this, resultDataBean.getUserInfo().getAvatarUrl(), ivVipPhoto);
        // Three separate checks on one code: 1001 gives the personal monthly label, 1004 the
        // personal annual label and anything above 2000 the general annual label. tvEn changes
        // only for 1001; other codes keep the layout's text.
        if (resultDataBean.getUserInfo().getVipCode() == 1001) {
            tvVipCode.setText("个人月度会员");
            tvEn.setText("Quarterly member");
        }
        if (resultDataBean.getUserInfo().getVipCode() == 1004) {
            tvVipCode.setText("个人年度会员");
        }
        if (resultDataBean.getUserInfo().getVipCode() > 2000) {
            tvVipCode.setText("年度会员");
        }

        // A positive vipStatus shows the expiry label. Otherwise the label is hidden and the
        // expiry text set above is replaced with "not yet opened".
        if (resultDataBean.getUserInfo().getVipStatus() > 0) {
            tvDqsj.setVisibility(View.VISIBLE);
        } else {
            tvDqsj.setVisibility(View.GONE);
            tvVipTime.setText("暂未开通");
        }
        // Called last, so rows appear only after userInfoBean has been set.
        changeData();
    }

    private void changeData() {
        // Rebuilds rather than appends, so switching tabs never mixes personal and company plans.
        mBeans.clear();
        if (isPersonal) {
            for (int i = 0; i < mPersonBeans.size(); i++) {
                HomeBean homeBean = new HomeBean();
                homeBean.setName(mPersonBeans.get(i).getTypeName());
                // The fee and id are turned into strings with + "" because HomeBean carries them
                // as text; convert then compares kind against strings such as "2004".
                homeBean.setFree(mPersonBeans.get(i).getTypeFree() + "");
                homeBean.setKind(mPersonBeans.get(i).getTypeId() + "");
                mBeans.add(homeBean);
            }
        } else {
            for (int i = 0; i < mLtdBeans.size(); i++) {
                HomeBean homeBean = new HomeBean();
                homeBean.setName(mLtdBeans.get(i).getTypeName());
                homeBean.setFree(mLtdBeans.get(i).getTypeFree() + "");
                homeBean.setKind(mLtdBeans.get(i).getTypeId() + "");
                mBeans.add(homeBean);
            }
        }
        // The adapter is null on the first call from changeName in onCreate, which runs before
        // setAdapter.
        if (rcLegel.getAdapter() != null) {
            rcLegel.getAdapter().notifyDataSetChanged();
        }
    }

    private void changeName() {
        changeData();
        // The selected tab is drawn bold in color_333333 and the other in normal weight in
        // color_666666.
        if (isPersonal) {
            tvGeren.setTextColor(getResources().getColor(R.color.color_333333));
            tvGeren.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvQiye.setTextColor(getResources().getColor(R.color.color_666666));
            tvQiye.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tvGeren.setTextColor(getResources().getColor(R.color.color_666666));
            tvGeren.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvQiye.setTextColor(getResources().getColor(R.color.color_333333));
            tvQiye.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }


    @OnClick({R.id.tv_change, R.id.return1, R.id.tv_geren, R.id.tv_qiye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return1:
                finish();
                break;
            case R.id.tv_geren:
                // Switching tabs re-filters the stored lists locally; no new request is made.
                isPersonal = true;
                changeName();
                break;
            case R.id.tv_qiye:
                isPersonal = false;
                changeName();
                break;
        }
    }
}
