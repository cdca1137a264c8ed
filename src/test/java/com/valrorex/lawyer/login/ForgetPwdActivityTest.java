/*
 * Resets a registered user's password through the screen reached from the login page's
 * forgot-password link, then logs in with the new password. It also checks the toast shown for
 * each kind of wrong input. Each test first registers a fresh number by posting straight to the
 * SMS and register endpoints. It opens the reset screen from the intent the login screen starts,
 * so it gets whatever extras login puts there.
 */
package com.valrorex.lawyer.login;

import static com.valrorex.lawyer.login.LoginActivityTest.getCode;
import static com.valrorex.lawyer.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.ForgetPwdActivity;
import com.valrorex.lawyer.LoginActivity;
import com.valrorex.lawyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: reset the password by SMS from "忘记密码", then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest extends AppTest {

    /** A user registered on the stand-in with this password. */
    private static String registered(String password) throws Exception {
        String mobile = LoginActivityTest.freshMobile();
        // Registration needs a register-type SMS code first. That code is then read back as the
        // store's last SMS for the number.
        post("auth/sms/send", "type=register&mobile=" + mobile);
        post("auth/register", "phone=" + mobile + "&password=" + password + "&code=" + servers.store.lastSms(mobile));
        return mobile;
    }

    private static ForgetPwdActivity open() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        Intent intent = nextStarted(login);
        // Built from the started intent so that the activity sees the same extras as in the app.
        return Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
    }

    @Test
    public void resetsThePasswordThenLogsInWithIt() throws Exception {
        String mobile = registered("old123");
        ForgetPwdActivity activity = open();
        type(activity, R.id.loginMobile, mobile);
        // getCode taps the code button and returns the code the store issued.
        type(activity, R.id.et_auth_code, getCode(activity, mobile));
        type(activity, R.id.loginPassword, "new456");
        type(activity, R.id.et_sure_pwd, "new456");
        click(activity, R.id.tv_login);
        waitForToast("密码重置成功");
        waitUntil(activity::isFinishing);
        // The new password is checked in the store's user record before it is used to log in.
        assertEquals("new456", servers.store.find("users", "mobile", mobile).get("password").getAsString());

        LoginActivity login = launch(LoginActivity.class);
        // The agreement box must be ticked, or login is refused.
        click(login, R.id.iv_xieyi);
        type(login, R.id.loginMobile, mobile);
        type(login, R.id.loginPassword, "new456");
        LoginActivityTest.loginOpensMain(login);
    }

    @Test
    public void mistakesShowTheirMessages() throws Exception {
        String mobile = registered("old123");
        ForgetPwdActivity activity = open();
        // Asking for a code with the mobile field empty is refused before any request.
        click(activity, R.id.acv_login);
        waitForToast("请输入手机号码");
        type(activity, R.id.loginMobile, mobile);
        type(activity, R.id.loginPassword, "new456");
        type(activity, R.id.et_sure_pwd, "new457");
        click(activity, R.id.tv_login);
        waitForToast("两次输入的密码不一致");
        // a code never issued is refused by the server, and the password stays
        type(activity, R.id.et_sure_pwd, "new456");
        // A code of 000000 was never issued for this number.
        type(activity, R.id.et_auth_code, "000000");
        click(activity, R.id.tv_login);
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertEquals("old123", servers.store.find("users", "mobile", mobile).get("password").getAsString());
        // an unknown number is refused too
        type(activity, R.id.loginMobile, LoginActivityTest.freshMobile());
        click(activity, R.id.tv_login);
        waitForToast("该手机号未注册");
    }
}
