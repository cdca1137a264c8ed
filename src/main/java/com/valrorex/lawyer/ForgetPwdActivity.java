/*
 * Lets a user reset a forgotten password with a mobile number and an SMS code. Taps reach click,
 * which validates the fields with checkInput and then either requests a code through sendAuthCode
 * or submits the reset through resetPwd. Both requests go through HttpUtils and get a CommonBean
 * reply, where a result code of "0" means success. The shared progress dialog is shown before each
 * request and dismissed in every callback. The AuthCodeView countdown starts only after a code is
 * sent, and cacelTimer stops it after any reset reply.
 */
package com.valrorex.lawyer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.AuthRequestBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.AuthCodeView;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_change_login)
    TextView tvChangeLogin;
    @BindView(R.id.tv_change_register)
    TextView tvChangeRegister;
    @BindView(R.id.ll_auth_code)
    LinearLayout llAuthCode;
    @BindView(R.id.view_auth_code)
    View viewAuthCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.view_login_pwd)
    View viewLoginPwd;
    @BindView(R.id.loginMobile)
    EditText loginMobile;
    @BindView(R.id.loginPassword)
    EditText loginPassword;
    @BindView(R.id.acv_login)
    AuthCodeView acvLogin;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;
    private boolean isPhone = true;
    private boolean isRegister = false;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setActivityTransluctent(this);//透明状态栏
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initData() {

    }

    /**
     * 取消定时器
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
        // Stops the countdown so it does not keep ticking after the screen is gone. The null check
        // covers bindings that were already cleared.
        if (acvLogin != null) {
            acvLogin.cancel();
        }
    }

    @OnClick({R.id.tv_login, R.id.acv_login, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.acv_login:
                // Proceeds only when AppUtils.isClickAllowed() returns true; otherwise the tap is
                // dropped.
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // Type 0 checks only the mobile number. The button is disabled before the request
                // so a second code cannot be requested while one is in flight. sendAuthCode's
                // callbacks re-enable it whenever no countdown is started.
                if (checkInput(0)) {
                    mProgressDilog.show();
                    acvLogin.setEnabled(false);
                    sendAuthCode("check");
                }
                break;
            case R.id.tv_login:
                // Unlike the code button, this path has no isClickAllowed check; only the binder's
                // debounce applies.
                if (checkInput(1)) {
                    mProgressDilog.show();
                    resetPwd();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing its toast and
     * returning false. The mobile must be exactly 11 characters after trimming. For example, "
     * 13800000000 " passes, while "1380000000" (10 characters) gets the "correct number" toast.
     */
    private boolean checkInput(int type) {
        if (TextUtils.isEmpty(loginMobile.getText().toString().trim())) {
            ToastUtil.showMsg("请输入手机号码");
            return false;
        } else if (loginMobile.getText().toString().trim().length() != 11) {
            ToastUtil.showMsg("请输入正确的手机号码");
            return false;

        } else if (type == 1 && TextUtils.isEmpty(loginPassword.getText().toString().trim())) {
            ToastUtil.showMsg("请输入新密码");
            return false;
        } else if (type == 1 && TextUtils.isEmpty(etSurePwd.getText().toString().trim())) {
            ToastUtil.showMsg("请输入确认密码");
            return false;
        } else if (type == 1 && !loginPassword.getText().toString().trim().equals(etSurePwd.getText().toString().trim())) {
            ToastUtil.showMsg("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * Posts the mobile number and the given type as JSON with an empty token. A "0" reply starts
     * the countdown. Any other reply, or an error, leaves no countdown and re-enables the button,
     * and a non-zero reply also shows the server's message.
     */
    private void sendAuthCode(String type) {
        HttpUtils.with(this)
                .doJsonPost()
                .url(Api.SEND_SMS.Value())
                .setToken("")
                .setJson(initJson(type))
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
     * Serializes only the mobile number and the request type. The code and password fields stay
     * unset.
     */
    private String initJson(String type) {
        AuthRequestBean requestBean = new AuthRequestBean();
        requestBean.setMobile(loginMobile.getText().toString().trim());
        requestBean.setType(type);
        return gson.toJson(requestBean);
    }

    /**
     * Builds the reset body from the trimmed mobile, new password and SMS code. These are the same
     * three values that resetPwd also adds as form parameters.
     */
    private String initRestPwdJson() {
        AuthRequestBean requestBean = new AuthRequestBean();
        requestBean.setMobile(loginMobile.getText().toString().trim());
        requestBean.setPassword(loginPassword.getText().toString().trim());
        requestBean.setCode(etAuthCode.getText().toString().trim());
        return gson.toJson(requestBean);
    }

    /**
     * Every outcome, success, server failure or network error, cancels the countdown and dismisses
     * the dialog. On failure the user can request a fresh code right away.
     */
    private void resetPwd() {
        HttpUtils.with(this)
                .post()
                .url("auth/password/reset/sms")
                .addParam("mobile", loginMobile.getText().toString().trim())
                .addParam("code", etAuthCode.getText().toString().trim())
                .addParam("password", loginPassword.getText().toString().trim())
                .setJson(initRestPwdJson())
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        cacelTimer();
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean bean) {
                        cacelTimer();
                        mProgressDilog.dismiss();
                        if (bean.getResult_code().equals("0")) {
                            cacelTimer();
                            ToastUtil.showMsg("密码重置成功");
                            // Closing is deferred by 500 ms after the success toast, so the screen
                            // stays up briefly before finish runs.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        } else {
                            ToastUtil.showMsg(bean.getResult_msg());
                        }
                    }
                });
    }
}
