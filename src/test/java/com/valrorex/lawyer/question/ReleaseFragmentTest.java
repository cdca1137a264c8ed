/*
 * Drives the question-publishing tab (tab 2): a type picker, title and content with a
 * 100-character counter, free or paid with a reward amount, the pay-PIN dialog and the balance
 * deduction. pickType, fill and submit all act on the page view that openTab sets. The tests check
 * the order of the validation toasts, that a published question is stored in servers.store with
 * the chosen fields, and that the form then resets.
 */
package com.valrorex.lawyer.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.fragment.ReleaseFragment;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.my.SettingPayPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 18: "发布问题" (tab 2) — type picker, title and content, free or paid with the pay PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ReleaseFragmentTest extends QuestionTest {

    /**
     * Set by openTab, so each test calls openTab before using these fields.
     */
    private MainActivity main;
    private View page;

    private void openTab() {
        main = launch(MainActivity.class);
        page = openTab(main, 2, ReleaseFragment.class);
    }

    /** Opens the type picker, turns its wheel to this position and taps 完成. */
    private void pickType(int position) {
        click(page.findViewById(R.id.ll_choose));
        View picker = dialogView();
        // The wheel is the first child of the options picker. Waiting for a non-zero maximum makes
        // sure its options have loaded before setValue.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(0);
        waitUntil(() -> wheel.getMaxValue() > 0);
        wheel.setValue(position);
        click(picker.findViewById(R.id.tv_finish));
    }

    private void fill(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private void submit() {
        click(page.findViewById(R.id.tv_question_sure));
    }

    @Test
    public void publishesAFreeQuestionAndResetsTheForm() throws Exception {
        UserInfoModel me = freshUser();
        openTab();
        assertEquals("发布问题", text(page, R.id.tv_common_tittle));
        // Wheel position 2 gives "债权债务", as the next line checks. Position 0, used later, gives
        // "婚姻家庭".
        pickType(2);
        assertEquals("债权债务", text(page, R.id.tv_choose));
        fill(R.id.et_question_title, "邻居占用楼道怎么办");
        fill(R.id.et_question_content, "邻居长期在楼道堆放杂物");
        // The counter counts content characters: the eleven-character text gives "11/100".
        assertEquals("11/100", text(page, R.id.tv_question_nums));
        submit();

        waitForDialog("问题发布成功，请耐心等待律师解答！");
        JsonObject q = storedQuestion("邻居占用楼道怎么办");
        assertEquals(me.getUserId() + "", q.get("userId").getAsString());
        assertEquals("邻居长期在楼道堆放杂物", q.get("context").getAsString());
        assertEquals("债权债务", q.get("type").getAsString());
        // A free question is stored with isFree 1.
        assertEquals(1, q.get("isFree").getAsInt());
        // After a successful publish, the title, content, type and counter are all reset.
        assertEquals("", text(page, R.id.et_question_title));
        assertEquals("", text(page, R.id.et_question_content));
        assertEquals("", text(page, R.id.tv_choose));
        assertEquals("0/100", text(page, R.id.tv_question_nums));
    }

    @Test
    public void inputMistakesShowTheirMessages() throws Exception {
        freshUser();
        openTab();
        // The checks run in this order: title, content, the reward amount (only when paid), then
        // type. The type is never picked here, so a valid amount leads to the type message.
        submit();
        waitForToast("请输入问题标题");
        fill(R.id.et_question_title, "合同纠纷");
        submit();
        waitForToast("请输入问题内容");
        // A 103-character input is cut to 100 with a toast.
        fill(R.id.et_question_content, "字".repeat(103));
        waitForToast("已达到最大限制字数！");
        assertEquals(100, text(page, R.id.et_question_content).length());
        assertEquals("100/100", text(page, R.id.tv_question_nums));

        assertFalse(page.findViewById(R.id.cv_price).isShown());
        click(page.findViewById(R.id.tv_unfree));
        assertTrue(page.findViewById(R.id.cv_price).isShown());
        submit();
        waitForToast("请设置红包金额");
        fill(R.id.et_money, "4.9");
        submit();
        // An amount of 4.9 is below the minimum of 5.
        waitForToast("红包金额不能低于5元");
        fill(R.id.et_money, "5");
        submit();
        waitForToast("请选择问题类型");
        // A bare "." is refused with the same below-5 message.
        fill(R.id.et_money, ".");
        submit();
        waitForToast("红包金额不能低于5元");
        // Switching back to free hides the price card and clears the amount.
        click(page.findViewById(R.id.tv_free));
        assertFalse(page.findViewById(R.id.cv_price).isShown());
        assertEquals("", text(page, R.id.et_money));
        // The type message has already been shown once, so toasts are reset to make sure the wait
        // sees a new one.
        ShadowToast.reset();
        submit();
        waitForToast("请选择问题类型");
    }

    /** Paid: no PIN yet → set it on SettingPayPwdActivity; then the PIN dialog, the balance check, the publish. */
    @Test
    public void paidQuestionNeedsThePinAndTheBalance() throws Exception {
        UserInfoModel me = freshUser();
        openTab();
        pickType(0);
        fill(R.id.et_question_title, "彩礼能要回来吗");
        fill(R.id.et_question_content, "订婚后分手，彩礼能要回来吗");
        click(page.findViewById(R.id.tv_unfree));
        fill(R.id.et_money, "10");
        submit();

        // With no PIN set, the dialog's confirm button opens SettingPayPwdActivity for a result.
        click(waitForDialog("请先到个人中心设置支付密码！").findViewById(R.id.tv_sure));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingPayPwdActivity.class.getName(), started.intent.getComponent().getClassName());
        SettingPayPwdActivity set = Robolectric.buildActivity(SettingPayPwdActivity.class, started.intent).setup().get();
        // Reuses the PIN-setting flow from SettingPayPwdActivityTest on the activity built from
        // the captured intent.
        SettingPayPwdActivityTest.setPin(set, me.getMobile(), "246810");
        // Gives main the RESULT_OK the PIN page would return, so the form can go on to the PIN
        // dialog.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);

        submit();
        View pin = waitForDialog("请输入支付密码");
        EditText input = pin.findViewById(R.id.et_input_monty);
        // Digits are appended one at a time and each appears in its own box: after five, tv_5
        // holds "9" and tv_6 is still empty.
        for (char c : "13579".toCharArray()) {
            input.append(String.valueOf(c));
        }
        assertEquals("9", text(pin, R.id.tv_5));
        assertEquals("", text(pin, R.id.tv_6));
        click(pin.findViewById(R.id.tv_sure));
        // Fewer than six digits are refused before any server check.
        waitForToast("请输入正确的支付密码");
        input.append("1");
        assertEquals("1", text(pin, R.id.tv_6));
        click(pin.findViewById(R.id.tv_sure));
        // Six digits that do not match the PIN are refused by the server, and the dialog closes.
        waitForToast("支付密码错误");
        assertFalse(dialog().isShowing());

        // the right PIN, but a new user's balance is 0: balance only comes from payments
        submit();
        pin = waitForDialog("请输入支付密码");
        ((EditText) pin.findViewById(R.id.et_input_monty)).setText("246810");
        click(pin.findViewById(R.id.tv_sure));
        // The right PIN with a balance of 0 leads to the recharge dialog, and nothing is stored.
        waitForDialog("您的账户余额不足，请充值后再试");
        assertNull(storedQuestion("彩礼能要回来吗"));

        // a paid deposit of 100 (the billing stand-in marks no payment paid by itself)
        servers.store.find("users", "userId", me.getUserId() + "").addProperty("balance", 100);
        submit();
        pin = waitForDialog("请输入支付密码");
        ((EditText) pin.findViewById(R.id.et_input_monty)).setText("246810");
        click(pin.findViewById(R.id.tv_sure));
        waitForDialog("问题发布成功，请耐心等待律师解答！");
        JsonObject q = storedQuestion("彩礼能要回来吗");
        assertEquals(0, q.get("isFree").getAsInt());
        assertEquals("10", q.get("price").getAsString());
        assertEquals("婚姻家庭", q.get("type").getAsString());
        // The reward of 10 is deducted from the balance of 100, leaving 90.
        assertEquals(90, servers.store.find("users", "userId", me.getUserId() + "").get("balance").getAsInt());
        // the form is back to a free question
        assertFalse(page.findViewById(R.id.cv_price).isShown());
        assertFalse(page.findViewById(R.id.et_money).isEnabled());
    }
}
