/*
 * Covers setting and changing the six-digit pay PIN with an SMS code. setPin fills both PIN
 * fields, asks for the code, reads it from servers.store.lastSms, commits, and checks that the
 * activity sets RESULT_OK and finishes after a delay; ReleaseFragmentTest reuses it. checkPin asks
 * the server whether a PIN matches, with result_code "0" for a match and "1" otherwise. checkState
 * gives "1" before a PIN is set and "0" after.
 */
package com.valrorex.lawyer.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.my.AccountSecurityActivity;
import com.valrorex.lawyer.my.SettingPayPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Job 39: set and change the six-digit pay PIN with an SMS code; the PIN then passes the pay check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SettingPayPwdActivityTest extends QuestionTest {

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Enters the PIN twice, gets a code sent to the user's mobile, enters it and confirms. */
    static void setPin(SettingPayPwdActivity a, String mobile, String pin) {
        // The page shows the logged-in user's mobile, which is the number the code is sent to.
        assertEquals(mobile, text(a.getWindow().getDecorView(), R.id.tv_pay_phone));
        fill(a, R.id.et_pay_pwd, pin);
        fill(a, R.id.et_sure_pay_pwd, pin);
        click(a, R.id.acv_login);
        waitForToast("验证码已发出");
        fill(a, R.id.et_yzm, servers.store.lastSms(mobile));
        click(a, R.id.tv_commit);
        waitForToast("支付密码设置成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Finishing is delayed, so the looper is advanced by 500 ms before isFinishing can be
        // true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(a.isFinishing());
    }

    private static String checkPin(UserInfoModel user, String pin) throws Exception {
        return post("user/pin/checkPIN", "userId=" + user.getUserId() + "&pin=" + pin).get("result_code").getAsString();
    }

    @Test
    public void setsThenChangesThePin() throws Exception {
        UserInfoModel me = freshUser();
        // "1" means no PIN has been set yet.
        assertEquals("1", post("user/pin/checkState", "userId=" + me.getUserId()).get("result_code").getAsString());
        SettingPayPwdActivity a = launch(SettingPayPwdActivity.class);
        assertEquals("设置支付密码", text(a.getWindow().getDecorView(), R.id.tv_common_tittle));
        setPin(a, me.getMobile(), "112233");
        assertEquals("0", post("user/pin/checkState", "userId=" + me.getUserId()).get("result_code").getAsString());
        assertEquals("0", checkPin(me, "112233"));

        // changing it: 账户安全 (AccountSecurityActivity, from the personal center) → 支付密码
        AccountSecurityActivity security = launch(AccountSecurityActivity.class);
        // The pay-password entry in account security opens the same activity, now titled 修改
        // because a PIN exists.
        click(security, R.id.ll_pay_pwd);
        a = Robolectric.buildActivity(SettingPayPwdActivity.class, nextStarted(security)).setup().get();
        assertEquals("修改支付密码", text(a.getWindow().getDecorView(), R.id.tv_common_tittle));
        setPin(a, me.getMobile(), "908070");
        assertEquals("0", checkPin(me, "908070"));
        // The old PIN no longer matches after the change.
        assertEquals("1", checkPin(me, "112233"));
    }

    @Test
    public void inputMistakesShowTheirMessages() throws Exception {
        UserInfoModel me = freshUser();
        SettingPayPwdActivity a = launch(SettingPayPwdActivity.class);
        // Asking for a code with no PIN entered is refused first, with the PIN message.
        click(a, R.id.acv_login);
        waitForToast("请输入六位数字支付密码");
        fill(a, R.id.et_pay_pwd, "123");
        click(a, R.id.tv_commit);
        // The commit checks run in this order: PIN entered, confirmation entered, six digits, both
        // equal, then the code.
        waitForToast("请再次输入支付密码");
        fill(a, R.id.et_sure_pay_pwd, "123");
        click(a, R.id.tv_commit);
        waitForToast("支付密码必须为六位数字！");
        fill(a, R.id.et_pay_pwd, "123456");
        fill(a, R.id.et_sure_pay_pwd, "123457");
        click(a, R.id.tv_commit);
        waitForToast("两次输入的密码不一致!");
        fill(a, R.id.et_sure_pay_pwd, "123456");
        click(a, R.id.tv_commit);
        waitForToast("请输入验证码");

        click(a, R.id.acv_login);
        waitForToast("验证码已发出");
        String code = servers.store.lastSms(me.getMobile());
        // Chooses a code that is sure to differ from the one sent.
        fill(a, R.id.et_yzm, code.equals("000000") ? "000001" : "000000");
        click(a, R.id.tv_commit);
        waitForToast("验证码错误");
        // The wrong code leaves no PIN stored, so "123456" does not match.
        assertEquals("1", checkPin(me, "123456"));
    }
}
