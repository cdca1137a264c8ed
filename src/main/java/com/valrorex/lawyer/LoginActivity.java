/*
 * Runs the login screen, which offers password login, SMS-code login, registration and WeChat
 * login, and every request except WeChat login first has to pass checkInput, including its
 * agreement check. The flags isPhone and isRegister decide which input rows are shown and which
 * request the main button sends. Password and SMS logins share loginCallBack, and WeChat login
 * uses its own callback. On success, both store the token and user data in SharePreferenceUtil and
 * MyApplication.cache(), then call requestPermissions, which opens MainActivity and finishes this
 * screen. The code button acvLogin is disabled while an SMS request runs, and its countdown is
 * reset when a login or register reply arrives or the activity is destroyed.
 */
package com.valrorex.lawyer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrorex.lawyer.baselibrary.EngineCallBack;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.model.ResultBody;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.AuthRequestBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.AuthCodeView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The fields below are injected by ButterKnife from activity_login; onCreate reads them right
 * after super.onCreate, so the binding must already have happened by that point.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.loginMobile)
    EditText loginMobile;
    @BindView(R.id.loginPassword)
    EditText loginPassword;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.view_login_pwd)
    View viewLoginPwd;
    @BindView(R.id.tv_change_register)
    TextView tvChangeRegister;
    @BindView(R.id.acv_login)
    AuthCodeView acvLogin;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.ll_auth_code)
    LinearLayout llAuthCode;
    @BindView(R.id.view_auth_code)
    View viewAuthCode;
    @BindView(R.id.tv_change_login)
    TextView tvChangeLogin;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.etYqm)
    EditText etYqm;
    @BindView(R.id.ll_login_yqm)
    LinearLayout llLoginYqm;
    @BindView(R.id.view_login_yqm)
    View viewLoginYqm;
    @BindView(R.id.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(R.id.iv_xieyi)
    ImageView ivXieyi;


    /**
     * true为手机号登录，false为验证码登录
     */
    private boolean isPhone = true;
    /**
     * 代表是否注册，false为登录
     */
    private boolean isRegister = false;

    /**
     * Holds the activity itself so the anonymous HTTP callbacks can pass a Context to Toast, where
     * "this" would be the callback object.
     */
    private Context context = this;

    /**
     * Agreement checkbox state; checkInput rejects every request while it is false, and it is
     * saved under "choose" and restored in onCreate.
     */
    private boolean isChoose = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent before the stored values are loaded into the views.
        StatusBarUtil.setActivityTransluctent(this);
        // Prefills the phone field with the "userName" written by the last successful login;
        // nothing is set when the key is missing or empty.
        if (SharePreferenceUtil.getInstance().getString("userName")!=null
                && !TextUtils.isEmpty(SharePreferenceUtil.getInstance().getString("userName"))){
            loginMobile.setText(SharePreferenceUtil.getInstance().getString("userName"));
        }
        // Only fills the password when a non-empty "pwd" string is stored; both login callbacks
        // write null under this key.
        if (SharePreferenceUtil.getInstance().getString("pwd")!=null
                && !TextUtils.isEmpty(SharePreferenceUtil.getInstance().getString("pwd"))){
            loginPassword.setText(SharePreferenceUtil.getInstance().getString("pwd"));
        }
        // Restores the agreement tick; the default false keeps the unchecked image from the
        // layout.
        if (SharePreferenceUtil.getInstance().getBoolean("choose",false)){
            isChoose = true;
            ivXieyi.setImageResource(R.drawable.tc_choose);
        }
    }

    /**
     * 密码登录
     */
    private void login() {
        // Looks up the same views that are bound to loginMobile and loginPassword; unlike
        // authCodeLogin, the mobile and password are sent without trimming.
        EditText userName = findViewById(R.id.loginMobile);
        EditText password = findViewById(R.id.loginPassword);
        // Only password mode sends the request; the stored "openid" goes along as well and may be
        // empty if no WeChat id has been saved.
        if (isPhone) {
            HttpUtils.with(this)
                    .post()
                    .url(Api.USER_LOGIN_PASSWORD.Value())
                    .addParam("mobile", userName.getText().toString())
                    .addParam("password", password.getText().toString())
                    .addParam("openId", SharePreferenceUtil.getInstance().getString("openid"))
                    .execute(loginCallBack);

        }
    }

    /**
     * Shared by login() and authCodeLogin(), so both routes store the same keys and end in
     * requestPermissions.
     */
    private EngineCallBack loginCallBack = new EngineCallBack() {
        @Override
        public void onPreExecute(Context context, Map<String, Object> params) {
        }

        @Override
        public void onError(Exception e) {
            // The dialog was shown in click before the request, and resetting the countdown makes
            // the code button usable again after a failed login.
            mProgressDilog.dismiss();
            cacelTimer();
            ToastUtil.showMsg("网络异常");
        }

        @Override
        public void onSuccess(String result) {
            mProgressDilog.dismiss();
            cacelTimer();
            // The TypeToken keeps the generic argument UserInfoModel, which Gson would lose if
            // given ResultBody.class alone.
            Type type = new TypeToken<ResultBody<UserInfoModel>>() {
            }.getType();
            ResultBody<UserInfoModel> resultBody = new Gson().fromJson(result, type);
            // The string "0" is the only success code; for any other code the server's message is
            // shown and no stored value is touched.
            if (resultBody.getResultCode().equals("0")) {
                // Turns the body into JSON with toJson and parses that again as a UserInfoModel,
                // which is then cached app-wide.
                UserInfoModel userInfoModel = new Gson().fromJson(resultBody.toJson(), UserInfoModel.class);
                MyApplication.cache().setUserInfoModel(userInfoModel);
                // Saves the typed phone, trimmed, so onCreate and the tab switches can prefill it
                // next time.
                SharePreferenceUtil.getInstance()
                        .saveString("userName",loginMobile.getText().toString().trim()).commit();
                // the password itself is not kept on the device (null removes one saved before)
                SharePreferenceUtil.getInstance().saveString("pwd", null).commit();
                // token, userId (made a string by concatenating "") and the whole response JSON
                // are each committed at once.
                SharePreferenceUtil.getInstance().saveString("token", userInfoModel.getToken()).commit();
                SharePreferenceUtil.getInstance().saveString("userId", userInfoModel.getUserId() + "").commit();
                SharePreferenceUtil.getInstance().saveString("userModel", resultBody.toJson()).commit();
                // Moving on to MainActivity waits until the permission dialog has been answered.
                requestPermissions();
            } else {
                Toast.makeText(context, resultBody.getResultMsg(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @OnClick({R.id.tv_login_type, R.id.tv_change_register, R.id.tv_forget_pwd,
            R.id.acv_login, R.id.tv_change_login, R.id.tv_login,R.id.iv_wx_login,R.id.iv_xieyi,
            R.id.tv_yhxy,R.id.tv_yszc})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            // Switches to register mode: clears both fields, shows the code and invite-code rows
            // and enlarges the register tab. isPhone is left unchanged, so tv_login still goes
            // through checkInput(1).
            case R.id.tv_change_register:
                tvLogin.setText("注册");
                loginMobile.setText("");
                loginPassword.setText("");
                isRegister = true;
                llAuthCode.setVisibility(View.VISIBLE);
                viewAuthCode.setVisibility(View.VISIBLE);
                tvChangeRegister.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimensionPixelSize(R.dimen.sp_22)));
                tvChangeLogin.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimensionPixelSize(R.dimen.sp_14)));
                llLoginYqm.setVisibility(View.VISIBLE);
                viewLoginYqm.setVisibility(View.VISIBLE);
                break;
            // Prefills the stored credentials first, then changeLogin leaves register mode, unless
            // code-login mode is active.
            case R.id.tv_change_login:
                if (SharePreferenceUtil.getInstance().getString("userName")!=null
                        && !TextUtils.isEmpty(SharePreferenceUtil.getInstance().getString("userName"))){
                    loginMobile.setText(SharePreferenceUtil.getInstance().getString("userName"));
                }
                if (SharePreferenceUtil.getInstance().getString("pwd")!=null
                        && !TextUtils.isEmpty(SharePreferenceUtil.getInstance().getString("pwd"))){
                    loginPassword.setText(SharePreferenceUtil.getInstance().getString("pwd"));
                }
                changeLogin();
                break;
            // isClickAllowed throttles repeated taps. checkInput(0) only checks the phone and the
            // agreement. The button stays disabled until sendAuthCode's reply, and the SMS type is
            // "register" or "check" depending on isRegister.
            case R.id.acv_login:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                if (checkInput(0)) {
                    mProgressDilog.show();
                    acvLogin.setEnabled(false);
                    if (isRegister) {
                        sendAuthCode("register");
                    } else {
                        sendAuthCode("check");
                    }
                }
                break;
            // Example: isPhone true and isRegister true uses checkInput(1), which needs a code and
            // a password, then register(); isPhone false uses checkInput(3), which needs a code,
            // then authCodeLogin().
            case R.id.tv_login:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                if (isPhone) {
                    if (checkInput(1)) {
                        mProgressDilog.show();
                        if (isRegister) {
                            register();
                        } else {
                            login();
                        }
                    }
                } else {
                    if (checkInput(3)) {
                        mProgressDilog.show();
                        authCodeLogin();
                    }
                }
                break;
            // Each tap flips isPhone and always leaves register mode with the invite-code row
            // hidden, so the register tab is only reachable again in password mode.
            case R.id.tv_login_type://切换登录方式
                if (SharePreferenceUtil.getInstance().getString("userName")!=null
                        && !TextUtils.isEmpty(SharePreferenceUtil.getInstance().getString("userName"))){
                    loginMobile.setText(SharePreferenceUtil.getInstance().getString("userName"));
                }
                if (SharePreferenceUtil.getInstance().getString("pwd")!=null
                        && !TextUtils.isEmpty(SharePreferenceUtil.getInstance().getString("pwd"))){
                    loginPassword.setText(SharePreferenceUtil.getInstance().getString("pwd"));
                }
                llLoginYqm.setVisibility(View.GONE);
                viewLoginYqm.setVisibility(View.GONE);
                isRegister = false;
                isPhone = !isPhone;
                // Password mode: hides the code row, shows the password row, restores the register
                // tab and makes the login tab the large one.
                if (isPhone) {
                    tvLoginType.setText("验证码登录");
                    llAuthCode.setVisibility(View.GONE);
                    viewAuthCode.setVisibility(View.GONE);
                    llLoginPwd.setVisibility(View.VISIBLE);
                    viewLoginPwd.setVisibility(View.VISIBLE);
                    tvChangeLogin.setText("登录");
                    tvLogin.setText("登录");
                    tvChangeRegister.setVisibility(View.VISIBLE);
                    tvChangeLogin.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimensionPixelSize(R.dimen.sp_22)));
                    tvChangeRegister.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimensionPixelSize(R.dimen.sp_14)));

                } else {
                    tvLogin.setText("登录");
                    tvLoginType.setText("手机号登录");
                    llAuthCode.setVisibility(View.VISIBLE);
                    viewAuthCode.setVisibility(View.VISIBLE);
                    llLoginPwd.setVisibility(View.GONE);
                    viewLoginPwd.setVisibility(View.GONE);
                    tvChangeLogin.setText("验证码登录");
                    tvChangeRegister.setVisibility(View.GONE);
                    tvChangeLogin.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimensionPixelSize(R.dimen.sp_14)));
                }
                break;
            case R.id.iv_wx_login://微信登录
                authorize(ShareSDK.getPlatform(Wechat.NAME));
                break;
            // The new state is committed at once, so it survives even if no request is ever sent.
            case R.id.iv_xieyi:
                isChoose = !isChoose;
                ivXieyi.setImageResource(isChoose ? R.drawable.tc_choose : R.drawable.tc_unchoose);
                SharePreferenceUtil.getInstance().saveBoolean("choose", isChoose).commit();
                break;
            // WebViewActivity receives the page to load through the "url" and "title" extras.
            case R.id.tv_yhxy://用户协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://app.example/user.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_yszc://隐私政策
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", "https://app.example/doc.html");
                intent1.putExtra("title", "隐私政策");
                startActivity(intent1);
                break;
        }
    }


    /**
     * Needs the WeChat client. With a stored "openid" it logs in right away through wxLogin;
     * without one it sends a SendAuth request with scope snsapi_userinfo, and the result of that
     * request is not handled in this method.
     */
    private void authorize(Platform plat) {
        if (!AppUtils.isWeixinAvilible(this)) {
            ToastUtil.showMsg("请先安装微信客户端！");
            return;
        }
        String openid = SharePreferenceUtil.getInstance().getString("openid");
        if (!TextUtils.isEmpty(openid)) {
            mProgressDilog.show();
            wxLogin(openid);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }

    /**
     * Unlike loginCallBack, this stores the token and userModel but not userId, and it does not
     * touch the countdown.
     */
    private void wxLogin(String openId) {
        HttpUtils.with(this)
                .post()
                .url("auth/login/wechat")
                .addParam("openId", openId)
                .execute(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mProgressDilog.dismiss();
                        Type type = new TypeToken<ResultBody<UserInfoModel>>() {
                        }.getType();
                        ResultBody<UserInfoModel> resultBody = new Gson().fromJson(result, type);
                        // As in loginCallBack, only result code "0" counts as success.
                        if (resultBody.getResultCode().equals("0")) {
                            UserInfoModel userInfoModel = new Gson().fromJson(resultBody.toJson(), UserInfoModel.class);
                            MyApplication.cache().setUserInfoModel(userInfoModel);
                            SharePreferenceUtil.getInstance()
                                    .saveString("userName",loginMobile.getText().toString().trim()).commit();
                            SharePreferenceUtil.getInstance().saveString("pwd", null).commit();
                            SharePreferenceUtil.getInstance().saveString("token", userInfoModel.getToken()).commit();
                            SharePreferenceUtil.getInstance().saveString("userModel", resultBody.toJson()).commit();
                            requestPermissions();
                        } else {
                            Toast.makeText(context, resultBody.getResultMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // The base handler runs before the dialog shown in authorize is dismissed.
                        super.onError(e);
                        mProgressDilog.dismiss();
                    }
                });
    }

    /**
     * Returns early in code-login mode, so the views set by the tv_login_type branch stay as they
     * are. Otherwise it restores login mode, which register() also relies on after a successful
     * registration.
     */
    private void changeLogin() {
        if (tvChangeLogin.getText().toString().equals("验证码登录")) {
            return;
        }
        tvLogin.setText("登录");
        isRegister = false;
        llAuthCode.setVisibility(View.GONE);
        viewAuthCode.setVisibility(View.GONE);
        tvChangeRegister.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimensionPixelSize(R.dimen.sp_14)));
        tvChangeLogin.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimensionPixelSize(R.dimen.sp_22)));
        llLoginYqm.setVisibility(View.GONE);
        viewLoginYqm.setVisibility(View.GONE);
    }

    /**
     * @param type 为0 为获取验证码判断
     *             为1 为登录判断
     *             为3 为验证码登录判断
     */
    private boolean checkInput(int type) {
        // Checks run in a fixed order and the first failure shows a toast and returns false. The
        // phone must have exactly 11 characters after trimming, so 10 digits fail. Example: type 1
        // in login mode with a valid phone and an empty password stops at the password check. Type
        // 0 skips both the code and the password checks.
        if (TextUtils.isEmpty(loginMobile.getText().toString().trim())) {
            ToastUtil.showMsg("请输入手机号码");
            return false;
        }
        if (loginMobile.getText().toString().trim().length() != 11) {
            ToastUtil.showMsg("请输入正确的手机号码");
            return false;
        }
        if (type == 1) {
            if (isRegister) {
                if (TextUtils.isEmpty(etAuthCode.getText().toString().trim())) {
                    ToastUtil.showMsg("请输入验证码");
                    return false;
                }
            }
        } else if (type == 3) {
            if (TextUtils.isEmpty(etAuthCode.getText().toString().trim())) {
                ToastUtil.showMsg("请输入验证码");
                return false;
            }
        }
        if (type == 1) {
            if (TextUtils.isEmpty(loginPassword.getText().toString().trim())) {
                ToastUtil.showMsg("请输入密码");
                return false;
            }
        }
        // The agreement check comes last, so any input error is reported before the agreement
        // prompt.
        if (!isChoose) {
            ToastUtil.showMsg("请仔细阅读并同意隐私政策和用户协议！");
            return false;
        }
        return true;
    }

    /**
     * Storage, location, phone state, audio and camera permissions, all requested together after a
     * successful login.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // For an array, RxPermissions' request emits a single Boolean, true only when every
        // permission is granted; in both cases MainActivity is started and this screen finishes.
        new RxPermissions(this)
                .request(permissionsGroup)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//请求成功
                            if (aBoolean) {
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                            } else {
                                ToastUtil.showMsg("主人，我被禁止啦，去设置权限设置那把我打开哟");
                            }
                        } else {//请求失败
                            // A refusal only shows a notice; it never keeps the user on the login
                            // screen.
                            ToastUtil.showMsg("未授权权限，部分功能不能使用");
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                });
    }

    /**
     * Stops the code countdown and puts back the "获取验证码" label; the null check protects calls made
     * after the views are unbound.
     */
    private void cacelTimer() {
        if (acvLogin != null) {
            acvLogin.cancel();
            acvLogin.setDisplayText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep running after the screen is gone.
        if (acvLogin != null) {
            acvLogin.cancel();
        }
    }

    /**
     * Sends JSON with an empty token, since the user is not logged in yet. The button disabled in
     * click is re-enabled here only on a network error or a code other than "0"; on "0", timeStart
     * starts the countdown instead.
     */
    private void sendAuthCode(String type) {
        HttpUtils.with(this)
                .doJsonPost()
                .url(Api.SEND_SMS.Value())
                .setToken("")
                .setJson(initJson(type))//  type: "register" 注册   "check" 登录
                .execute(new HttpCallBack<CommonBean>() {

                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        acvLogin.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(CommonBean bean) {
                        mProgressDilog.dismiss();
                        if (bean.getResult_code().equals("0")) {
                            acvLogin.timeStart();
                            ToastUtil.showMsg("验证码已发出");
                        } else {
                            acvLogin.setEnabled(true);
                            ToastUtil.showMsg(bean.getResult_msg());
                        }
                    }

                });
    }

    /**
     * Builds the SMS request body from only the trimmed mobile and the type chosen in click.
     */
    private String initJson(String type) {
        AuthRequestBean authRequestBean = new AuthRequestBean();
        authRequestBean.setMobile(loginMobile.getText().toString().trim());
        authRequestBean.setType(type);
        return gson.toJson(authRequestBean);
    }

    /**
     * The phone goes into the phone field here, while initJson uses mobile. type is "0", and the
     * invite code, password and code are all trimmed.
     */
    private String initRegisterJson() {
        AuthRequestBean authRequestBean = new AuthRequestBean();
        authRequestBean.setPhone(loginMobile.getText().toString().trim());
        authRequestBean.setType("0");
        authRequestBean.setInvCode(etYqm.getText().toString().trim());
        authRequestBean.setPassword(loginPassword.getText().toString().trim());
        authRequestBean.setCode(etAuthCode.getText().toString().trim());
        return gson.toJson(authRequestBean);
    }

    /**
     * A successful registration does not log in: changeLogin returns the screen to login mode with
     * the typed phone and password still in place, and the user taps login again.
     */
    private void register() {
        HttpUtils.with(this)
                .doJsonPost()
                .url(Api.USER_REGISTER.Value())
                .setToken("")
                .setJson(initRegisterJson())
                .execute(new HttpCallBack<CommonBean>() {

                    @Override
                    public void onError(Exception e) {
                        cacelTimer();
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean bean) {
                        // Both outcomes reset the countdown, so a new code can be requested after
                        // a failed registration.
                        cacelTimer();
                        acvLogin.setDisplayText("获取验证码");
                        mProgressDilog.dismiss();
                        if (bean.getResult_code().equals("0")) {
                            changeLogin();
                            ToastUtil.showMsg("注册成功");
                        } else {
                            ToastUtil.showMsg(bean.getResult_msg());
                        }
                    }

                });

    }

    /**
     * Sends the trimmed mobile and code with the stored openid, and the reply goes to
     * loginCallBack just as in password login.
     */
    private void authCodeLogin() {
        HttpUtils.with(this)
                .post()
                .url(Api.USER_LOGIN_SMS.Value())
                .addParam("mobile", loginMobile.getText().toString().trim())
                .addParam("code", etAuthCode.getText().toString().trim())
                .addParam("openId", SharePreferenceUtil.getInstance().getString("openid"))
                .execute(loginCallBack);
    }

}
