/*
 * Screen where the logged-in user sets a six-digit payment password, confirmed by an SMS code sent
 * to their stored mobile number. Every click arrives at click(View). The code button validates
 * both password fields and requests an SMS, while the commit button validates again, also
 * requiring the code, and posts user id, phone, password and code. Before each request the
 * progress dialog is shown, and sending a code also disables the code view. Every callback
 * dismisses the dialog, and the failure paths re-enable the code view. After a successful save the
 * activity reports RESULT_OK and closes shortly after.
 */
package com.valrorex.lawyer.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.AuthRequestBean;
import com.valrorex.lawyer.qbean.PayPwdReqBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.AuthCodeView;

public class SettingPayPwdActivity extends BaseActivity {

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
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;
    @BindView(R.id.ll_zhaq)
    LinearLayout llZhaq;
    @BindView(R.id.et_sure_pay_pwd)
    EditText etSurePayPwd;
    @BindView(R.id.ll_zfmm)
    LinearLayout llZfmm;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.acv_login)
    AuthCodeView acvLogin;
    @BindView(R.id.ll_xgzfmm)
    LinearLayout llXgzfmm;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_pay_phone)
    TextView tvPayPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pay_pwd;
    }

    @Override
    public void initData() {
        // Any non-null "from" extra, even an empty one, selects the first title; only a missing
        // extra selects the second.
        if (getIntent().getStringExtra("from") != null) {
            tvCommonTittle.setText("修改支付密码");
        } else {
            tvCommonTittle.setText("设置支付密码");
        }
        // The number comes from the shared user model, which must be loaded before this screen
        // opens; the validation and both requests later read it back from this TextView.
        tvPayPhone.setText(MyApplication.userInfoModel.getMobile());
    }
    @OnClick({R.id.ll_back, R.id.ll_zhaq, R.id.acv_login,R.id.tv_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_zhaq:
                // Opens ModifyPwdActivity without waiting for a result; this screen stays on the
                // back stack.
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.acv_login:
                // Returns without sending when AppUtils.isClickAllowed() is false.
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                if (!checkInput(0)) {
                    return;
                }
                mProgressDilog.show();
                // Disabled before the request so the view cannot start a second send while one is
                // pending; both failure paths in sendAuthCode turn it back on.
                acvLogin.setEnabled(false);
                // Clearing the field means a code typed for an earlier SMS cannot be submitted
                // after a resend.
                etYzm.setText("");
                sendAuthCode("check");
                break;
            case R.id.tv_commit:
                if (!checkInput(1)) {
                    return;
                }
                // Dismissed in both callbacks of commit, whatever the server answers.
                mProgressDilog.show();
                commit();
                break;

        }
    }

    /**
     * 发送验证码
     */
    private void sendAuthCode(String type) {
        // Posts a JSON body built by initJson, carrying the phone from tvPayPhone and the given
        // type.
        HttpUtils.with(this).doJsonPost()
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
                    public void onSuccess(CommonBean comonBean) {
                        mProgressDilog.dismiss();
                        // Only result_code "0" counts as sent: the countdown starts and the view
                        // is not re-enabled here; any other code re-enables it and shows the
                        // server's message.
                        if (comonBean.getResult_code().equals("0")) {
                            acvLogin.timeStart();
                            ToastUtil.showMsg("验证码已发出");
                        } else {
                            acvLogin.setEnabled(true);
                            ToastUtil.showMsg(comonBean.getResult_msg());
                        }
                    }
                });
    }

    /**
     * 发送验证码时 Json
     */
    private String initJson(String type) {
        AuthRequestBean authRequestBean = new AuthRequestBean();
        authRequestBean.setMobile(tvPayPhone.getText().toString().trim());
        authRequestBean.setType(type);

        // Uses the gson instance inherited from BaseActivity.
        return gson.toJson(authRequestBean);
    }

    /**
     * 检查输入内容的合法性 type=1 需要检查验证码 type=0 不需要检查验证码
     */
    private boolean checkInput(int type) {
        // Checks run in order and stop at the first failure, so only one toast is shown. For an
        // empty password field the field's own hint text becomes the message.
        if (TextUtils.isEmpty(tvPayPhone.getText().toString().trim())) {
            ToastUtil.showMsg("手机号为空!");
            return false;
        }
        if (TextUtils.isEmpty(etPayPwd.getText().toString().trim())) {
            ToastUtil.showMsg(etPayPwd.getHint().toString().trim());
            return false;
        }
        if (TextUtils.isEmpty(etSurePayPwd.getText().toString().trim())) {
            ToastUtil.showMsg(etSurePayPwd.getHint().toString().trim());
            return false;
        }

        // Only the trimmed confirmation's length is tested, and the equality test below carries
        // the limit over to the first field. Example: "12345" twice fails here because 5 != 6,
        // while "123456" and "123457" pass here and fail the next check.
        if (etSurePayPwd.getText().toString().trim().length() != 6) {
            ToastUtil.showMsg("支付密码必须为六位数字！");
            return false;
        }

        if (!etSurePayPwd.getText().toString().trim().equals(etPayPwd.getText().toString().trim())) {
            ToastUtil.showMsg("两次输入的密码不一致!");
            return false;
        }

        // Type 0, used when sending a code, skips this check; any other type also requires a
        // non-empty code.
        if (type != 0) {
            if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
                ToastUtil.showMsg(etYzm.getHint().toString().trim());
                return false;
            }
        }
        return true;
    }

    /**
     * 设置支付密码时 Json
     */
    private String initRegisterJson() {
        PayPwdReqBean payPwdReqBean = new PayPwdReqBean();
        payPwdReqBean.setUserId(MyApplication.userInfoModel.getUserId() + "");
        payPwdReqBean.setMobile(tvPayPhone.getText().toString().trim());
        payPwdReqBean.setPin(etPayPwd.getText().toString().trim());
        payPwdReqBean.setCode(etYzm.getText().toString().trim());

        return gson.toJson(payPwdReqBean);
    }


    /**
     * 提交
     */
    private void commit() {
        // Sends form parameters rather than JSON. The user id is concatenated with "" so it is
        // sent as a string whatever its type.
        HttpUtils.with(this)
                .post()
                .url("user/pin/setPIN")
                .addParam("userId", MyApplication.userInfoModel.getUserId() + "")
                .addParam("mobile", tvPayPhone.getText().toString().trim())
                .addParam("pin", etPayPwd.getText().toString().trim())
                .addParam("code", etYzm.getText().toString().trim())
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        // Both callbacks stop the countdown and re-enable the code view, so a new
                        // code can be requested after any attempt.
                        cacelTimer();
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean comonBean) {
                        cacelTimer();
                        mProgressDilog.dismiss();
                        if (comonBean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("支付密码设置成功");
                            // The result is set before the delayed finish so the caller receives
                            // RESULT_OK. finish then runs 500 ms later through a Handler on the
                            // current thread's looper.
                            setResult(RESULT_OK);
                            new Handler().postDelayed(() -> finish(), 500);
                        } else {
                            ToastUtil.showMsg(comonBean.getResult_msg());
                        }
                    }
                });
    }

    /**
     * 取消验证码倒计时
     */
    private void cacelTimer() {
        // acvLogin is nulled when the bindings are released, so a callback that arrives afterwards
        // skips the view instead of throwing.
        if (acvLogin != null) {
            acvLogin.setEnabled(true);
            acvLogin.cancel();
        }
    }
}
