/*
 * Exercises PayActivity on its own, launched with the extras the confirm screens pass. The type
 * extra decides which methods are offered: only the balance for "666" and "999", and Alipay and
 * WeChat for "9998" and "9999". Online payments are followed only until an unpaid payOrders row
 * exists in the store. The balance path runs through the pay PIN dialog and its checks, a balance
 * that is too low, and a purchase the test verifies in the balance, consultOrders and messages
 * tables. Stored user rows are edited directly to set the PIN and the balance between attempts.
 */
package com.valrorex.lawyer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.message.ChatActivity;
import com.valrorex.lawyer.message.SystemOrderListActivity;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.my.SettingPayPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.OrderRoutes;

/** Job 30: the payment methods per order type; Alipay and WeChat stay unpaid; the balance with the pay PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PayTest extends OrderTest {

    /**
     * The varargs are key, value pairs that become PayActivity's extras.
     */
    static PayActivity pay(String... extras) {
        return launch(PayActivity.class, extras);
    }

    static RecyclerView methods(PayActivity a) {
        return a.findViewById(R.id.rc_order);
    }

    /** Picks a method and taps 立即支付. */
    static void payWith(PayActivity a, int method) {
        // Index 0 is the first method listed: Alipay for the online types, and the balance for
        // "666".
        click(rows(methods(a)).get(method));
        click(a, R.id.tv_pay);
    }

    /** Waits for the pay PIN dialog, enters the PIN and confirms. */
    static void enterPin(String pin) {
        // The prompt text finds the dialog. The EditText and the button are looked up in the
        // dialog itself, not in the activity.
        Dialog d = waitForDialog("请输入支付密码");
        ((EditText) d.findViewById(R.id.et_input_monty)).setText(pin);
        click(d.findViewById(R.id.tv_sure));
    }

    @Test
    public void methodsDependOnTheOrderType() throws Exception {
        freshUser();
        // Unlike Alipay in the online list, the balance row is not preselected, so tapping pay
        // without a tap on a row only gives a toast.
        PayActivity balance = pay("type", "666", "price", "20");
        assertEquals(Arrays.asList("余额"), texts(methods(balance), R.id.tv_name));
        assertEquals(Arrays.asList(false), OrderConfirmTest.chosen(methods(balance)));
        click(balance, R.id.tv_pay);
        waitForToast("请选择一种支付方式！");
        // Type "999" with no price also offers only the balance.
        assertEquals(Arrays.asList("余额"), texts(methods(pay("type", "999")), R.id.tv_name));

        PayActivity online = pay("type", "9998", "vtype", "1001", "from", "home", "price", "99");
        assertEquals("99", text(online, R.id.tv_price));
        assertEquals(Arrays.asList("支付宝", "微信支付"), texts(methods(online), R.id.tv_name));
        assertEquals(Arrays.asList(true, false), OrderConfirmTest.chosen(methods(online)));
        click(rows(methods(online)).get(1));
        assertEquals(Arrays.asList(false, true), OrderConfirmTest.chosen(methods(online)));
    }

    @Test
    public void alipayGetsAnOrderStringButPayTaskAnswersUnpaid() throws Exception {
        UserInfoModel me = freshUser();
        PayActivity a = pay("type", "9998", "vtype", "1004", "from", "home", "price", "899");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));  // a phone on for a while
        // Old toasts are cleared so the check below sees only this payment's answer.
        ShadowToast.reset();
        payWith(a, 0);
        assertNotEquals("支付成功", payTaskAnswer());  // PayTask's memo
        assertFalse(a.isFinishing());
        // The failed payment leaves one unpaid Alipay order of kind buyVip for 899. The activity
        // stays open and the user's vipType is still 0.
        List<JsonObject> orders = mine("payOrders", me);
        assertEquals(1, orders.size());
        assertEquals("alipay", orders.get(0).get("channel").getAsString());
        assertEquals("buyVip", orders.get(0).get("kind").getAsString());
        assertEquals("899", orders.get(0).get("total").getAsString());
        assertFalse(orders.get(0).get("paid").getAsBoolean());
        assertEquals(0, row(me).get("vipType").getAsInt());

        // the fixed-price plans send no VIP type: the gateway has nothing to sell
        PayActivity plan = pay("type", "", "price", "25");
        payWith(plan, 0);
        waitForToast("会员类型不存在");
    }

    @Test
    public void wechatRequestIsSentAndNothingAnswers() throws Exception {
        UserInfoModel me = freshUser();
        PayActivity a = pay("type", "9999", "vtype", "2004", "from", "home", "price", "3980");
        ShadowToast.reset();
        payWith(a, 1);
        // The progress dialog is awaited along with the stored order, so the toast and finishing
        // checks below run after the client has handled the response.
        waitUntil(() -> mine("payOrders", me).size() == 1 && !a.mProgressDilog.isShowing());
        JsonObject order = mine("payOrders", me).get(0);
        assertEquals("wechat", order.get("channel").getAsString());
        assertEquals("3980", order.get("total").getAsString());
        // The order has a prepayId beginning with "wx" and stays unpaid.
        assertTrue(order.get("prepayId").getAsString().startsWith("wx"));
        assertFalse(order.get("paid").getAsBoolean());
        // After three more idle seconds no toast has appeared and the screen is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // the WeChat SDK got the PayReq; no WeChat app is here to take it
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed for wechat app")));
    }

    @Test
    public void balanceBuysTheConsultAfterThePinOrSaysItIsTooLow() throws Exception {
        UserInfoModel me = freshUser();
        PayActivity a = pay("type", "666", "price", "20", "lawerId", "2", "userId", "102");
        payWith(a, 0);
        // With no payPin stored, paying opens this dialog. Confirming it starts
        // SettingPayPwdActivity for a result with request code 288.
        Dialog noPin = waitForDialog("请先到个人中心设置支付密码！");
        click(noPin.findViewById(R.id.tv_sure));
        ShadowActivity.IntentForResult setPin = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SettingPayPwdActivity.class.getName(), setPin.intent.getComponent().getClassName());
        assertEquals(288, setPin.requestCode);

        // Once the row holds "135790", a four-digit entry and a wrong six-digit one give two
        // different toasts.
        row(me).addProperty("payPin", "135790");
        click(a, R.id.tv_pay);
        enterPin("1357");
        waitForToast("请输入正确的支付密码");
        // The short PIN leaves the dialog up, so the PIN is entered again without tapping pay.
        // After the wrong PIN, pay is tapped again at the next step.
        enterPin("135791");
        waitForToast("支付密码错误");
        click(a, R.id.tv_pay);
        enterPin("135790");
        // The right PIN with a zero balance opens the too-low dialog and stores no consult order.
        waitForDialog("您的账户余额不足，请充值后再试");
        assertTrue(mine("consultOrders", me).isEmpty());

        row(me).addProperty("balance", 50);  // the test alone funds the account
        click(a, R.id.tv_pay);
        enterPin("135790");
        waitForToast("购买成功！");
        // The purchase opens the chat with the lawyer's userId "102". After a second of idle,
        // PayActivity is finishing and the balance is 50 - 20 = 30.
        ChatActivity chat = follow(a, ChatActivity.class);
        assertEquals("102", chat.getIntent().getStringExtra("id"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        assertEquals(30, row(me).get("balance").getAsInt());
        assertEquals("2", mine("consultOrders", me).get(0).get("lawyerId").getAsString());
        // result_code "0" from chat/check/order shows the store now records a paid consult with
        // lawyer 2.
        assertEquals("0", post("chat/check/order", "token=" + me.getToken() + "&lawyerId=2").get("result_code").getAsString());
    }

    @Test
    public void systemOrderIsPaidFromTheBalance() throws Exception {
        UserInfoModel me = freshUser();
        row(me).addProperty("payPin", "246810");
        row(me).addProperty("balance", 30);
        // systemOrder puts a priced message for the user into the store and returns its chatId,
        // which is used below to read payState.
        String chatId = OrderRoutes.systemOrder(servers, me.getUserId() + "", "劳动合同审查", "审查意见已出，支付后可下载", "50",
                "http://127.0.0.1:10100/files/review.docx");
        SystemOrderListActivity list = launch(SystemOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rc_law);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The unpaid row's status reads "支付". Tapping it leads through the legal confirm screen,
        // showing 50, to PayActivity.
        assertEquals("支付", text(rows(rows).get(0), R.id.tv_status));
        click(rows(rows).get(0).findViewById(R.id.tv_status));
        LeaglOrderConfirmActivity confirm = follow(list, LeaglOrderConfirmActivity.class);
        assertEquals("50", text(confirm, R.id.tv_price));
        click(confirm, R.id.tv_sure);
        PayActivity a = follow(confirm, PayActivity.class);

        payWith(a, 0);
        enterPin("246810");
        // A balance of 30 below the price of 50 gives a toast here, not the dialog the consult
        // order showed. The later retry with 80 leaves 80 - 50 = 30 and sets the message's
        // payState to 1.
        waitForToast("余额不足，请先充值");
        row(me).addProperty("balance", 80);
        click(a, R.id.tv_pay);
        enterPin("246810");
        waitForToast("购买成功！");
        assertTrue(a.isFinishing());
        assertEquals(30, row(me).get("balance").getAsInt());
        assertEquals(1, servers.store.find("messages", "chatId", chatId).get("payState").getAsInt());
    }
}
