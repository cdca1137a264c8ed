/*
 * Exercises the login screen's modes: password login, SMS-code login, registration and WeChat. It
 * also covers the AuthCodeView countdown and the toasts for bad input or server refusals. The
 * static helpers freshMobile, type, getCode and loginOpensMain are shared with the password-reset
 * tests. Most tests first tick the agreement box through agreed, because
 * inputMistakesShowTheirMessages shows that a login is refused without it. Results are read back
 * from servers.store, SharePreferenceUtil and MyApplication.userInfoModel.
 */
package com.valrorex.lawyer.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.LoginActivity;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.view.AuthCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Random;

/** Jobs 2–5 on the login screen: register, password login, SMS-code login, WeChat login, and the input mistakes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    static String freshMobile() {
        // "137" followed by eight zero-padded digits, for example 42 gives "13700000042". The
        // prefix keeps these numbers apart from the fixed 138 and 139 accounts used below.
        return String.format("137%08d", new Random().nextInt(100000000));
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps "获取验证码", waits for it to be sent and gives back the code the stand-in issued. */
    static String getCode(Activity activity, String mobile) {
        click(activity, R.id.acv_login);
        waitForToast("验证码已发出");
        return servers.store.lastSms(mobile);
    }

    /** Taps "登录" and waits for MainActivity to be started in place of the login screen. */
    static void loginOpensMain(LoginActivity activity) {
        // Granted up front, so login goes on without the permission request that
        // aDeniedPermissionStillOpensMain answers by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        click(activity, R.id.tv_login);
        // The login screen finishes itself, and the next started intent must be MainActivity.
        waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    private LoginActivity agreed() {
        LoginActivity activity = launch(LoginActivity.class);
        // Ticks the agreement box, without which login and registration are refused.
        click(activity, R.id.iv_xieyi);
        return activity;
    }

    @Test
    public void registersWithSmsCodePasswordAndInviteCode() {
        String mobile = freshMobile();
        LoginActivity activity = agreed();
        // Register mode reveals the invite-code row.
        click(activity, R.id.tv_change_register);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_yqm).getVisibility());
        type(activity, R.id.loginMobile, mobile);
        String code = getCode(activity, mobile);
        type(activity, R.id.et_auth_code, code);
        type(activity, R.id.loginPassword, "pw2024");
        type(activity, R.id.etYqm, "U001");
        click(activity, R.id.tv_login);
        waitForToast("注册成功");

        JsonObject user = servers.store.find("users", "mobile", mobile);
        assertEquals("pw2024", user.get("password").getAsString());
        // The invite code entered is stored on the new user as invitedBy.
        assertEquals("U001", user.get("invitedBy").getAsString());
        // After a successful registration the screen returns to login mode, so the code row is
        // hidden and the button reads as login again.
        assertEquals("登录", ((TextView) activity.findViewById(R.id.tv_login)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_auth_code).getVisibility());
    }

    @Test
    public void passwordLoginOpensMainWithTheUserSaved() {
        LoginActivity activity = agreed();
        type(activity, R.id.loginMobile, "13800000001");
        type(activity, R.id.loginPassword, "123456");
        loginOpensMain(activity);

        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance();
        assertEquals("1", prefs.getString("userId"));
        assertEquals("13800000001", prefs.getString("userName"));
        // The saved token must map to user "1" in the store's token table.
        assertEquals("1", servers.store.tokens.get(prefs.getString("token")));
        assertEquals("小王", MyApplication.userInfoModel.getNickName());
        // the next start fills the form with the number; the password is not kept on the device
        assertNull(prefs.getString("pwd"));
        // A fresh launch refills the mobile number from the saved data and leaves the password
        // field empty.
        LoginActivity again = launch(LoginActivity.class);
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.loginMobile)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.loginPassword)).getText().toString());
    }

    @Test
    public void aDeniedPermissionStillOpensMain() {
        LoginActivity activity = agreed();
        type(activity, R.id.loginMobile, "13800000001");
        type(activity, R.id.loginPassword, "123456");
        click(activity, R.id.tv_login);
        // The permission request comes after the login answer, so the test polls for it before
        // answering it by hand.
        waitUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so only the last
        // permission is answered as denied.
        int[] answers = new int[asked.requestedPermissions.length];
        answers[answers.length - 1] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        waitForToast("未授权权限，部分功能不能使用");
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** A code asked for again just after the last countdown ended gets its own full countdown. */
    @Test
    public void aNewCountdownRightAfterTheLastOneRunsOn() {
        AuthCodeView code = launch(LoginActivity.class).findViewById(R.id.acv_login);
        code.timeStart();
        // Sixty-one seconds of main-looper time run the first countdown out, and the label returns
        // to its idle text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", code.getText().toString());
        code.timeStart();
        // 3.5 s into the second countdown the label must show 57 s left, so the restart counts
        // from its own start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("57s后重新获取", code.getText().toString());
    }

    @Test
    public void smsCodeLoginOpensMain() {
        LoginActivity activity = agreed();
        // Switching to SMS-code login hides the password row.
        click(activity, R.id.tv_login_type);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login_pwd).getVisibility());
        type(activity, R.id.loginMobile, "13900000101");
        type(activity, R.id.et_auth_code, getCode(activity, "13900000101"));
        loginOpensMain(activity);
        // Account 101 is marked as a lawyer in the saved user model.
        assertEquals(1, MyApplication.userInfoModel.getIsLawyer());
        assertEquals("101", SharePreferenceUtil.getInstance().getString("userId"));
    }

    @Test
    public void wechatLoginNeedsWechatInstalled() {
        LoginActivity activity = launch(LoginActivity.class);
        click(activity, R.id.iv_wx_login);
        // Without WeChat installed, a toast is shown and no activity is started.
        waitForToast("请先安装微信客户端！");
        assertNull(nextStarted(activity));
    }

    @Test
    public void inputMistakesShowTheirMessages() {
        LoginActivity activity = launch(LoginActivity.class);
        // The checks run in order: an empty number, then a 10-digit number, then the unticked
        // agreement. Each fix reveals the next message.
        click(activity, R.id.tv_login);
        waitForToast("请输入手机号码");
        type(activity, R.id.loginMobile, "1380000000");
        click(activity, R.id.tv_login);
        waitForToast("请输入正确的手机号码");
        type(activity, R.id.loginMobile, "13800000001");
        type(activity, R.id.loginPassword, "123456");
        click(activity, R.id.tv_login);
        waitForToast("请仔细阅读并同意隐私政策和用户协议！");

        click(activity, R.id.iv_xieyi);
        // With the agreement ticked, a wrong password is refused and nothing is started.
        type(activity, R.id.loginPassword, "wrong");
        click(activity, R.id.tv_login);
        waitForToast("手机号或密码错误");
        assertNull(nextStarted(activity));
    }

    @Test
    public void serverRefusalsShowTheirMessages() {
        LoginActivity activity = agreed();
        click(activity, R.id.tv_change_register);
        // a registered number gets no register code
        type(activity, R.id.loginMobile, "13800000001");
        // In register mode, asking for a code for an already registered number is refused.
        click(activity, R.id.acv_login);
        waitForToast("该手机号已注册");
        // a wrong code or an unknown invite code is refused
        String mobile = freshMobile();
        type(activity, R.id.loginMobile, mobile);
        String code = getCode(activity, mobile);
        type(activity, R.id.loginPassword, "pw");
        type(activity, R.id.etYqm, "NOSUCH");
        type(activity, R.id.et_auth_code, code);
        click(activity, R.id.tv_login);
        // An unknown invite code rejects the registration, so no user record is created for the
        // number.
        waitForToast("邀请码不存在");
        assertNull(servers.store.find("users", "mobile", mobile));
        // SMS login with a code never issued
        click(activity, R.id.tv_login_type);
        type(activity, R.id.loginMobile, "13800000001");
        // Picks a code that differs from the last one the store issued for that number, so the
        // login is sure to use a wrong code.
        type(activity, R.id.et_auth_code, "000000".equals(servers.store.lastSms("13800000001")) ? "111111" : "000000");
        click(activity, R.id.tv_login);
        waitForToast("验证码错误");
    }
}
