/*
 * Exercises the account screens and the exchange-code form against the stub server's store. Tests
 * set up the store first (balance, codes, failing routes, removed tokens) and then walk the
 * screens with tap, which clicks and expects a given toast, so each validation message is checked
 * in the order the form raises it. Effects are read back from store tables such as withdrawals,
 * payOrders and contracts, or from a fresh account call. Wherever the test writes to the store
 * directly, it does so inside a synchronized block on the store.
 */
package com.valrorex.lawyer.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.order.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/**
 * Job 40: my account — balance from the server, withdraw with its checks, bill history, top-up through payment.
 * Job 41: the exchange code — the contract form and its checks, then a code (none is valid unless a test adds it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AccountTest extends MyTest {

    @Test
    public void withdrawsAndShowsTheBill() throws Exception {
        UserInfoModel me = freshUser();
        setBalance(me, "1000");
        MyAccountActivity account = launch(MyAccountActivity.class);
        // The account screen loads the balance from the server after opening, so the test polls
        // until the formatted usable amount appears.
        waitUntil(() -> text(account, R.id.acountUsable).equals("1000.00"));
        assertEquals("0.00", text(account, R.id.accountFrozen));
        HositoryBillActivity none = open(account, R.id.ll_hository_bill, HositoryBillActivity.class);
        // With no bills yet, the refresh layout is hidden.
        waitUntil(() -> none.findViewById(R.id.refresh_layout).getVisibility() == View.GONE);

        RelfectActivity a = open(account, R.id.ll_relfect, RelfectActivity.class);
        assertEquals("可用余额1000.00元", text(a, R.id.tv_kyye));
        tap(a, R.id.tv_commit, "请输入支付宝账号");
        type(a, R.id.et_zhanghao, "pay@example.com");
        tap(a, R.id.tv_commit, "请输入提现金额");
        type(a, R.id.et_money, "199.9");
        // 199.9 is below the minimum of 200 and is refused before any confirmation.
        tap(a, R.id.tv_commit, "提现金额不能少于200");
        click(a, R.id.tv_all);
        // The all button copies the whole usable balance, formatted with two decimals.
        assertEquals("1000.00", text(a, R.id.et_money));
        type(a, R.id.et_money, "1000.01");
        click(a, R.id.tv_commit);
        // An amount over the balance passes the form checks; the confirmation dialog shows the
        // account, and the shortfall is only reported after confirming.
        assertEquals("pay@example.com", text(dialog().getWindow().getDecorView(), R.id.tv_content));
        click(dialog().findViewById(R.id.tv_sure));
        waitForToast("可用余额不足");
        // exactly the minimum may be withdrawn ("不能少于")
        type(a, R.id.et_money, "200");
        click(a, R.id.tv_commit);
        click(dialog().findViewById(R.id.tv_sure));
        waitForToast("提现成功！");
        assertTrue(a.isFinishing());
        // Back on the account screen, 200 has moved from usable to frozen while the total stays at
        // 1000.
        waitUntil(() -> text(account, R.id.acountUsable).equals("800.00"));
        assertEquals("200.00", text(account, R.id.accountFrozen));
        assertEquals("1000.00", text(account, R.id.accountTotal));
        assertEquals("pay@example.com", rowsOf("withdrawals", me).get(0).get("account").getAsString());

        RecyclerView list = open(account, R.id.ll_hository_bill, HositoryBillActivity.class).findViewById(R.id.rc_bill);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("提现"), texts(list, R.id.tv_name));
        // The bill shows the withdrawal with a minus sign and two decimals.
        assertEquals(List.of("- 200.00"), texts(list, R.id.tv_cost));
    }

    @Test
    public void aFailedWithdrawIsToldAndAFailedBillRefreshLeavesNoOldRows() throws Exception {
        UserInfoModel me = freshUser();
        setBalance(me, "1000");
        MyAccountActivity account = launch(MyAccountActivity.class);
        waitUntil(() -> text(account, R.id.acountUsable).equals("1000.00"));
        RelfectActivity a = open(account, R.id.ll_relfect, RelfectActivity.class);
        type(a, R.id.et_zhanghao, "pay@example.com");
        type(a, R.id.et_money, "200");
        // Only the next call to the withdraw route fails, so the same form is sent again
        // afterwards and succeeds.
        failNext("user/center/withdraw");
        click(a, R.id.tv_commit);
        click(dialog().findViewById(R.id.tv_sure));
        waitForToast("网络异常");
        // A failed withdrawal keeps the form open with its input, which is why the retry needs no
        // retyping.
        assertFalse(a.isFinishing());
        click(a, R.id.tv_commit);
        click(dialog().findViewById(R.id.tv_sure));
        waitForToast("提现成功！");

        // the session ends while the bill is shown: the refresh is refused, and the old row goes with the list
        HositoryBillActivity bills = open(account, R.id.ll_hository_bill, HositoryBillActivity.class);
        RecyclerView list = bills.findViewById(R.id.rc_bill);
        waitUntil(() -> list.getChildCount() == 1);
        // Removing the token is what makes the next bill request be refused; the store is changed
        // under its own lock, as everywhere the test writes to it.
        synchronized (servers.store) {
            servers.store.tokens.remove(me.getToken());
        }
        ((SmartRefreshLayout) bills.findViewById(R.id.refresh_layout)).autoRefresh();
        // The refresh is over once its progress dialog closes, and the list must then hold no
        // rows.
        waitUntil(() -> !bills.mProgressDilog.isShowing());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void topsUpThroughPaymentLeavingTheOrderUnpaid() throws Exception {
        UserInfoModel me = freshUser();
        DepositActivity a = open(launch(MyAccountActivity.class), R.id.ll_deposit, DepositActivity.class);
        tap(a, R.id.tv_commit, "请输入充值金额");
        type(a, R.id.et_money, "0");
        // Zero is refused as an amount.
        tap(a, R.id.tv_commit, "请输入正确的充值金额");
        type(a, R.id.et_money, "50");
        PayActivity pay = open(a, R.id.tv_commit, PayActivity.class);
        // The payment screen receives type 6006 for a top-up.
        assertEquals("6006", pay.getIntent().getStringExtra("type"));
        // Toasts are cleared so that no earlier toast is taken for this payment's result.
        ShadowToast.reset();
        click(pay, R.id.tv_pay);
        assertNotEquals("支付成功", payTaskAnswer());
        // A payment that does not succeed still leaves a stored pay order, marked deposit, for 50
        // and unpaid.
        waitUntil(() -> !rowsOf("payOrders", me).isEmpty());
        JsonObject order = rowsOf("payOrders", me).get(0);
        assertEquals("deposit", order.get("kind").getAsString());
        assertEquals("50", order.get("total").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
        // The balance read back from the account route stays at 0.00, so an unpaid top-up adds
        // nothing.
        assertEquals("0.00", post("user/center/account", "userId=" + me.getUserId())
                .getAsJsonObject("result_data").get("usable").getAsString());
    }

    /** Submits the form and gives the exchange-code dialog it opens. */
    private static Dialog exchangeDialog(ExchangeCodeActivity a) {
        click(a, R.id.tv_exchange);
        // The wait checks for the code field, so a different dialog that is still the latest one
        // is not mistaken for the exchange-code dialog.
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.et_exchange_code) != null);
        return dialog();
    }

    /**
     * Types a code into the exchange dialog and sends it with the dialog's commit button; the
     * result is seen only as a toast.
     */
    private static void enter(Dialog d, String code) {
        ((EditText) d.findViewById(R.id.et_exchange_code)).setText(code);
        click(d.findViewById(R.id.tv_commit));
    }

    /** A code the back office issued: of a type ("1" personal, "2" company) for a member plan. */
    private static String addCode(UserInfoModel me, String type, int vipType) {
        JsonObject row = new JsonObject();
        // The code is "VIP-" plus the type plus the user id, so type "2" for user 7 gives
        // "VIP-27"; the return value is rebuilt the same way.
        row.addProperty("code", "VIP-" + type + me.getUserId());
        row.addProperty("type", type);
        row.addProperty("vipType", vipType);
        synchronized (servers.store) {
            servers.store.table("exchangeCodes").add(row);
        }
        return "VIP-" + type + me.getUserId();
    }

    @Test
    public void fillsThePersonalFormAndExchangesACode() throws Exception {
        UserInfoModel me = freshUser();
        ExchangeCodeActivity a = launch(ExchangeCodeActivity.class);
        tap(a, R.id.tv_exchange, "请输入姓名");
        type(a, R.id.et_name, "王五");
        tap(a, R.id.tv_exchange, "请选择省市区");
        // The chooser indexes 0, 0 and 2 pick the province, city and district shown as
        // "北京市北京市朝阳区".
        choose(a, R.id.ll_choose_address, "确定", 0, 0, 2);
        assertEquals("北京市北京市朝阳区", text(a, R.id.tv_address));
        tap(a, R.id.tv_exchange, "请输入邮箱");
        type(a, R.id.et_email, "wang@example.com");
        tap(a, R.id.tv_exchange, "请输入手机号");
        type(a, R.id.et_phone, "1381234567");
        // A ten-digit number is refused; the eleven-digit one typed next passes.
        tap(a, R.id.tv_exchange, "请输入正确的手机号！");
        type(a, R.id.et_phone, "13812345678");
        tap(a, R.id.tv_exchange, "请输入验证码");
        tap(a, R.id.acv_write, "验证码已发出");
        // The SMS code is read from the store, where the stub server keeps the last one sent to
        // this number.
        type(a, R.id.et_code, servers.store.lastSms("13812345678"));
        Dialog d = exchangeDialog(a);
        // The contract row is stored when the form is submitted, before any code is entered.
        assertEquals("王五", rowsOf("contracts", me).get(0).get("target").getAsString());
        click(d.findViewById(R.id.tv_commit));
        waitForToast("请输入兑换码！");
        enter(d, "VIP-NONE");
        // An empty code and an unknown code are both refused, and the dialog stays usable.
        waitForToast("兑换码无效");

        String code = addCode(me, "1", 1001);
        // A new SMS code is requested and typed before the form is submitted again.
        tap(a, R.id.acv_write, "验证码已发出");
        type(a, R.id.et_code, servers.store.lastSms("13812345678"));
        enter(exchangeDialog(a), code);
        waitForToast("兑换成功！");
        // A successful exchange returns RESULT_OK, closes the screen, and sets the member state
        // and plan of the stored user.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals(1, user(me).get("vipState").getAsInt());
        assertEquals(1001, user(me).get("vipType").getAsInt());
    }

    @Test
    public void fillsTheCompanyFormWithItsLicence() throws Exception {
        UserInfoModel me = freshUser();
        ExchangeCodeActivity a = launch(ExchangeCodeActivity.class);
        // tv_qiye switches the form to the company fields, which ask for their items in a
        // different order.
        click(a, R.id.tv_qiye);
        tap(a, R.id.tv_exchange, "请输入企业名称");
        type(a, R.id.et_company_name, "某某科技有限公司");
        type(a, R.id.et_faren_name, "赵六");
        type(a, R.id.et_xs_address, "科技园1号");
        tap(a, R.id.tv_exchange, "请选择省市区");
        choose(a, R.id.ll_choose_address2, "确定", 1, 0, 0);
        tap(a, R.id.tv_exchange, "请输入联系人");
        type(a, R.id.et_contact, "钱七");
        type(a, R.id.et_phone2, "13812345679");
        tap(a, R.id.tv_exchange, "请输入验证码");
        tap(a, R.id.acv_write2, "验证码已发出");
        type(a, R.id.et_code2, servers.store.lastSms("13812345679"));
        tap(a, R.id.tv_exchange, "请输入邮箱");
        type(a, R.id.et_email2, "qian@example.com");
        // pickInto puts an image of width 19 into the licence slot, and that width is read back
        // from the stored licence image.
        pickInto(a, R.id.rl_ls_zj, 19);
        Dialog d = exchangeDialog(a);
        JsonObject contract = rowsOf("contracts", me).get(0);
        assertEquals("赵六", contract.get("legalPerson").getAsString());
        assertEquals(19, width(contract.get("licenseImg").getAsString()));
        enter(d, addCode(me, "2", 2004));
        waitForToast("兑换成功！");
        assertEquals(2004, user(me).get("vipType").getAsInt());

        // locked now: the company's data and its licence shown, not editable, no code asked
        ExchangeCodeActivity again = launch(ExchangeCodeActivity.class);
        click(again, R.id.tv_qiye);
        waitUntil(() -> text(again, R.id.et_company_name).equals("某某科技有限公司"));
        assertFalse(again.findViewById(R.id.et_company_name).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.ll_yzm2).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_ls_zj).getVisibility());
    }
}
