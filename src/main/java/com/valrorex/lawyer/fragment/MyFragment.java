/*
 * Renders the personal-center tab. It first shows the profile cached in MyApplication, then posts
 * the stored userId to the user-center endpoint. On success it caches the returned center model,
 * sets the VIP label and redraws the profile from the fresh copy. This show-cache-then-fetch pair
 * runs when the view is created, whenever the fragment is un-hidden, and when a screen started
 * with REQUEST_REFRESH returns RESULT_OK. ButterKnife fills the view fields in onCreateView and
 * clears them in onDestroyView. setUserInfo switches the layout between lawyer and non-lawyer.
 */
package com.valrorex.lawyer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.EngineCallBack;
import com.valrorex.lawyer.legal.PersonalLeaglActivity;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.BaseAppFragment;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.model.ResultBody;
import com.valrorex.lawyer.model.UserCenterInfoModel;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.my.AboutUsActivity;
import com.valrorex.lawyer.my.AccountSecurityActivity;
import com.valrorex.lawyer.my.EditPersonInfoActivity;
import com.valrorex.lawyer.my.ExchangeCodeActivity;
import com.valrorex.lawyer.my.FeedBackActivity;
import com.valrorex.lawyer.my.LawerJoinActivity;
import com.valrorex.lawyer.my.LawerLocateActivity;
import com.valrorex.lawyer.my.LawerManagerActivity;
import com.valrorex.lawyer.my.MyAccountActivity;
import com.valrorex.lawyer.my.MyCaseEntrustedActivity;
import com.valrorex.lawyer.my.MyQuestionActivity;
import com.valrorex.lawyer.my.PublicityActivity;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.Map;

/**
 * 个人中心：头像昵称手机号、会员状态（用户中心接口），以及“我的”各功能入口。
 * 律师显示“律师管理”，非律师显示“律师入驻”和“律师加盟”。
 */
public class MyFragment extends BaseAppFragment {
    /**
     * onActivityResult reloads only for this code together with RESULT_OK, so backing out of a
     * child screen triggers no reload.
     */
    private static final int REQUEST_REFRESH = 100;

    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_lawer_manager)
    LinearLayout llLawerManager;
    @BindView(R.id.ll_lawer_locate)
    LinearLayout llLawerLocate;
    @BindView(R.id.ll_lawer_join)
    LinearLayout llLawerJoin;
    private Unbinder unbinder;

    /**
     * A single field instance, so it serves every request fired by initialUserInfo. A reply can
     * arrive after the view is gone, which is why onSuccess checks a bound field before touching
     * the UI.
     */
    private EngineCallBack userInfoCallBack = new EngineCallBack() {
        @Override
        public void onPreExecute(Context context, Map<String, Object> params) {

        }

        @Override
        public void onError(Exception e) {
            // Failures are only logged, and the screen keeps the cached profile. The "" + prefix
            // hands Log.e a non-null string, e.g. the text null when getMessage() returns null.
            Log.e("USER_CENTER", "" + e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            // Parses the response envelope. Its body.toJson() is then decoded twice, as
            // UserCenterInfoModel and as UserInfoModel, so both models come from the same JSON.
            ResultBody body = new Gson().fromJson(result, new TypeToken<ResultBody<UserInfoModel>>() {
            }.getType());
            // Only the string "0" counts as success; any other code shows the server's message
            // instead.
            if (body.getResultCode().equals("0")) {
                UserCenterInfoModel model = new Gson().fromJson(body.toJson(), UserCenterInfoModel.class);
                MyApplication.setUserCenterInfoModel(model);
                // After onDestroyView the bound fields are null. The VIP label and setUserInfo are
                // then skipped, but the model is still cached above.
                if (tvVip != null) {
                    // Any vipState above 0 counts as VIP, e.g. 1 or 2. A value of 0 or less shows
                    // the ordinary-user label.
                    tvVip.setText(model.getVipState() > 0 ? "VIP会员" : "普通用户");
                    // 用户中心返回的最新资料（昵称、头像、是否律师）
                    setUserInfo(new Gson().fromJson(body.toJson(), UserInfoModel.class));
                }
            } else if (getActivity() != null) {
                // The error toast needs an attached activity. After detach getActivity() is null
                // and the message is dropped.
                Toast.makeText(getActivity(), body.getResultMsg(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must come before setUserInfo, which writes to the bound views. unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        resetTittleHeight(tvZw);
        // Shows the cached profile at once and then refreshes it from the server. On a fresh start
        // the cache may be null, and setUserInfo then does nothing.
        setUserInfo(MyApplication.userInfoModel);
        initialUserInfo();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 每次切回本页都刷新
        if (!hidden) {
            setUserInfo(MyApplication.userInfoModel);
            initialUserInfo();
        }
    }

    /**
     * Uses the userId stored in shared preferences. The reply goes to userInfoCallBack, which
     * updates the cache and the views.
     */
    private void initialUserInfo() {
        HttpUtils.with(getActivity())
                .doPost()
                .url(Api.USER_CENTER_INDEX.Value())
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .execute(userInfoCallBack);
    }

    /**
     * 用户资料；律师显示律师名和律师头像
     */
    private void setUserInfo(UserInfoModel model) {
        // No cached model yet: the views are left as they are.
        if (model == null) {
            return;
        }
        // Only isLawyer == 1 counts as a lawyer; any other value takes the ordinary-user path.
        boolean isLawyer = model.getIsLawyer() == 1;
        // A lawyer with an empty lawyerName falls back to the nickname. For example, isLawyer 1
        // with lawyerName "" shows nickName.
        if (isLawyer && !TextUtils.isEmpty(model.getLawyerName())) {
            tvName.setText(model.getLawyerName());
        } else {
            tvName.setText(model.getNickName());
        }
        // The same fallback applies to the picture. The lawyer head image is used only for a
        // lawyer with a non-empty value; otherwise avatarUrl is used.
        String headImg = isLawyer && !TextUtils.isEmpty(model.getLawyerHeadImg()) ? model.getLawyerHeadImg() : model.getAvatarUrl();
        // With no usable URL the image view is left untouched, so a picture loaded earlier stays.
        if (!TextUtils.isEmpty(headImg)) {
            ImageLoader.load(getActivity(), headImg, ivPhoto);
        }
        tvPhone.setText(model.getMobile());
        // Lawyers see only the manager row. Everyone else sees the locate and join rows instead.
        llLawerManager.setVisibility(isLawyer ? View.VISIBLE : View.GONE);
        llLawerLocate.setVisibility(isLawyer ? View.GONE : View.VISIBLE);
        llLawerJoin.setVisibility(isLawyer ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is where returns from EditPersonInfoActivity, ExchangeCodeActivity,
        // LawerLocateActivity and LawerJoinActivity land, the four screens started for a result.
        if (requestCode == REQUEST_REFRESH && resultCode == Activity.RESULT_OK) {
            setUserInfo(MyApplication.userInfoModel);
            initialUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field. The response callback checks tvVip so it can skip the UI
        // once this has run.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_user_info, R.id.ll_my_account, R.id.ll_my_question, R.id.ll_my_case, R.id.ll_exchange_code,
            R.id.ll_publicity, R.id.ll_lawer_manager, R.id.ll_lawer_locate, R.id.ll_lawer_join,
            R.id.ll_account_security, R.id.ll_feed_back, R.id.ll_about_us, R.id.tv_vip})
    public void click(View view) {
        // Routes on the clicked view's id. Each id in the @OnClick list needs a case here, or its
        // click does nothing.
        switch (view.getId()) {
            case R.id.ll_user_info:
                // Started for a result so that returning with RESULT_OK reloads the profile.
                startActivityForResult(new Intent(getActivity(), EditPersonInfoActivity.class), REQUEST_REFRESH);
                break;
            case R.id.ll_my_account:
                startActivity(new Intent(getActivity(), MyAccountActivity.class));
                break;
            case R.id.ll_my_question:
                startActivity(new Intent(getActivity(), MyQuestionActivity.class));
                break;
            case R.id.ll_my_case:
                startActivity(new Intent(getActivity(), MyCaseEntrustedActivity.class));
                break;
            case R.id.ll_exchange_code:
                startActivityForResult(new Intent(getActivity(), ExchangeCodeActivity.class), REQUEST_REFRESH);
                break;
            case R.id.ll_publicity:
                startActivity(new Intent(getActivity(), PublicityActivity.class));
                break;
            case R.id.ll_lawer_manager:
                startActivity(new Intent(getActivity(), LawerManagerActivity.class));
                break;
            case R.id.ll_lawer_locate:
                startActivityForResult(new Intent(getActivity(), LawerLocateActivity.class), REQUEST_REFRESH);
                break;
            case R.id.ll_lawer_join:
                startActivityForResult(new Intent(getActivity(), LawerJoinActivity.class), REQUEST_REFRESH);
                break;
            case R.id.ll_account_security:
                startActivity(new Intent(getActivity(), AccountSecurityActivity.class));
                break;
            case R.id.ll_feed_back:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.tv_vip://会员权益
                startActivity(new Intent(getActivity(), PersonalLeaglActivity.class));
                break;
        }
    }
}
