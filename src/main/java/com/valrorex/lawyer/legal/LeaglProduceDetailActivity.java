/*
 * Shows a legal-service membership detail page and decides where the join button leads. initData
 * reads the member info object and the "type", "id", "from", "name" and "price" extras. It fills
 * the member card with the vip name, nickname, expiry, avatar and a label derived from the vip
 * code. It then shows either the personal panel or an enterprise image chosen by the "id" value.
 * The join button calls quest, which posts contract/query. Result code "0" opens
 * LeaglOrderConfirmActivity directly. Otherwise it opens WritePersonInfomationActivity for
 * personal type and ServiceAgreementActivity for any other type, each with the same set of extras.
 */
package com.valrorex.lawyer.legal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.LeaglBean;
import com.valrorex.lawyer.bean.UserInfomationBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.ImageLoader;

public class LeaglProduceDetailActivity extends BaseActivity {
    @BindView(R.id.return1)
    ImageView return1;//返回
    @BindView(R.id.tv_tittle_name)
    TextView tvTittleName;//标题
    @BindView(R.id.tv_change)
    TextView tvChange;//换一换
    @BindView(R.id.linearLayout)
    RelativeLayout linearLayout;
    @BindView(R.id.btn_join)
    TextView btnJoin;//立即加入
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_vp_name)
    TextView tvVpName;
    @BindView(R.id.iv_vip_photo)
    RoundImageView ivVipPhoto;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;//到期时间
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.iv_qiye)
    ImageView ivQiye;
    @BindView(R.id.ll_geren)
    LinearLayout llGeren;
    @BindView(R.id.tv_title)
    TextView tvTitle;//title
    @BindView(R.id.tv_price)
    TextView tvPrice;//价格
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_vip_code)
    TextView tvVipCode;//会员类型
    @BindView(R.id.tv_dqsj)
    TextView tvDqsj;//到期时间
    @BindView(R.id.rl_js)
    RelativeLayout rlJs;//介绍
    @BindView(R.id.tv_en)
    TextView tvEn;
    /**
     * Comes from the "data" serializable extra. initData dereferences it without a check, so
     * callers must supply it.
     */
    private LeaglBean.ResultDataBean.UserInfoBean mUsrInfoBean;
    /**
     * Overwritten from the "type" extra in initData, which then calls type.equals, so callers must
     * pass "type".
     */
    private String type = "";
    /**
     * Holds the "id" extra. It selects the enterprise image and is forwarded as "vtype".
     */
    private String kind="";
    /**
     * Keeps its empty default when no "from" extra is given, so it is never forwarded as null.
     */
    private String from="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legal_product_detail;
    }

    @Override
    public void initData() {
        mUsrInfoBean = (LeaglBean.ResultDataBean.UserInfoBean) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        kind= getIntent().getStringExtra("id");
        if (getIntent().getStringExtra("from")!=null){
            from=getIntent().getStringExtra("from");
        }
        tvVpName.setText(mUsrInfoBean.getVipType());
        tvPersonName.setText(mUsrInfoBean.getNickName());
        tvVipTime.setText(mUsrInfoBean.getVipExpire());
        ImageLoader.load(this, mUsrInfoBean.getAvatarUrl(), ivVipPhoto);
        tvTitle.setText("开通" + getIntent().getStringExtra("name"));
        // For example, a "price" extra of 99 is shown as "¥ 99元".
        tvPrice.setText("¥ " + getIntent().getStringExtra("price") + "元");
        // The three vip-code checks run independently. 1001 sets the monthly label and also tvEn,
        // 1004 sets the yearly label, and any code above 2000 (for example 2005) shows 年度会员. A
        // code that matches none of them leaves tvVipCode as the layout set it.
        if (mUsrInfoBean.getVipCode() == 1001) {
            tvVipCode.setText("个人月度会员");
            tvEn.setText("Quarterly member");
        }
        //个人年度会员
        if (mUsrInfoBean.getVipCode() == 1004) {
            tvVipCode.setText("个人年度会员");

        }
        //企业会员
        if (mUsrInfoBean.getVipCode() > 2000) {
            tvVipCode.setText("年度会员");

        }
        // A positive vipStatus shows the expiry row. Zero or a negative value hides it and
        // replaces the expiry text set above with 暂未开通.
        if (mUsrInfoBean.getVipStatus()>0){
            tvDqsj.setVisibility(View.VISIBLE);
        }else {
            tvDqsj.setVisibility(View.GONE);
            tvVipTime.setText("暂未开通");
        }
        //类型===1：个人会员购买，否则：企业会员购买
        if (type.equals("1")) {
            llGeren.setVisibility(View.VISIBLE);
            ivQiye.setVisibility(View.GONE);
        } else {
            ivQiye.setVisibility(View.VISIBLE);
            llGeren.setVisibility(View.GONE);
            // kind values "2004", "2005" and "2006" each load a different remote image into
            // ivQiye. Any other value leaves ivQiye showing whatever it already had.
            switch (kind) {
                case "2004":
                    ImageLoader.loadImg(this, "http://lawfirm2.oss-cn-hangzhou.aliyuncs.com/app/qy_bzb.png", ivQiye);
                    break;
                case "2005":
                    ImageLoader.loadImg(this, "http://lawfirm2.oss-cn-hangzhou.aliyuncs.com/app/qy_gjb.png", ivQiye);
                    break;
                case "2006":
                    ImageLoader.loadImg(this, "http://lawfirm2.oss-cn-hangzhou.aliyuncs.com/app/qy_zxb.png", ivQiye);
                    break;
            }
        }
    }

    @OnClick({R.id.return1, R.id.btn_join})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.return1:
                finish();
                break;
            case R.id.btn_join:
                // Passes the stored type, so quest branches on the same personal or enterprise
                // choice that initData used.
                quest(type);
                break;
        }
    }

    /**
     * finalType "1" means a personal purchase. Every branch maps "1" to type "9998" and tittle
     * 个人法务, and any other value to "9999" and 企业法务.
     */
    private void quest(final String finalType) {
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url("contract/query")
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("type", finalType)
                .execute(new HttpCallBack<UserInfomationBean>() {
                    @Override
                    public void onError(Exception e) {
                        // An error only dismisses the progress dialog, so the user stays on this
                        // page and nothing navigates.
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(UserInfomationBean userInfomationBean) {
                        //0：直接确认订单，否则先补充个人或企业信息
                        if (userInfomationBean.getResult_code().equals("0")) {
                            // Result code "0" goes straight to order confirmation. No lawerId or
                            // userId extra is added, so the confirm screen forwards those to
                            // PayActivity as null.
                            Intent intent = new Intent(LeaglProduceDetailActivity.this, LeaglOrderConfirmActivity.class);
                            intent.putExtra("name", getIntent().getStringExtra("name"));
                            intent.putExtra("price", getIntent().getStringExtra("price"));
                            intent.putExtra("vtype", kind);
                            intent.putExtra("type", finalType.equals("1") ? "9998" : "9999");
                            intent.putExtra("from",from);
                            intent.putExtra("tittle", finalType.equals("1") ? "个人法务" : "企业法务");
                            LeaglProduceDetailActivity.this.startActivity(intent);
                        } else {
                            // For a non-zero result, type "1" leads to
                            // WritePersonInfomationActivity and any other type leads to
                            // ServiceAgreementActivity.
                            if (finalType.equals("1")) {
                                Intent intent = new Intent(LeaglProduceDetailActivity.this, WritePersonInfomationActivity.class);
                                intent.putExtra("name", getIntent().getStringExtra("name"));
                                intent.putExtra("price", getIntent().getStringExtra("price"));
                                intent.putExtra("vtype", kind);
                                intent.putExtra("from",from);
                                // finalType is "1" inside this branch, so this ternary and the
                                // title ternary below always give "9998" and 个人法务.
                                intent.putExtra("type", finalType.equals("1") ? "9998" : "9999");
                                intent.putExtra("tittle", finalType.equals("1") ? "个人法务" : "企业法务");
                                LeaglProduceDetailActivity.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(LeaglProduceDetailActivity.this, ServiceAgreementActivity.class);
                                intent.putExtra("name", getIntent().getStringExtra("name"));
                                intent.putExtra("price", getIntent().getStringExtra("price"));
                                intent.putExtra("vtype", kind);
                                intent.putExtra("from",from);
                                // finalType is not "1" here, so this always gives "9999", and the
                                // title line below gives 企业法务.
                                intent.putExtra("type", finalType.equals("1") ? "9998" : "9999");
                                intent.putExtra("tittle", finalType.equals("1") ? "个人法务" : "企业法务");
                                LeaglProduceDetailActivity.this.startActivity(intent);
                            }
                        }
                    }
                });
    }
}
