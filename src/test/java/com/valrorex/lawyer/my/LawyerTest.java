/*
 * Drives the lawyer screens under Robolectric against the local server whose data sits in
 * servers.store. Each test makes a fresh user, or a lawyer bound through the server API. It fills
 * a form one field at a time, tapping submit before each field so that the toast for the first
 * missing field pins the order of the screen's checks, then reads back what the server stored.
 * Uploaded pictures get distinct widths, so each stored image URL is matched to its form slot by
 * reading the image's width. Payment and the later screens are reached by following the intents
 * each screen starts.
 */
package com.valrorex.lawyer.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.order.PayActivity;
import com.valrorex.lawyer.utils.GetJsonDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import stubserver.Store;

/**
 * Job 45: a lawyer joins a firm (ID pictures uploaded); a lawyer registers, paying the region's yearly fee first.
 * Job 46: lawyer management — profile and prices, orders, the earnings chart, earnings withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LawyerTest extends MyTest {

    /**
     * Every form in this file submits through tv_commit; the tap is followed by a wait for the
     * given toast.
     */
    private static void commit(Activity a, String toast) {
        tap(a, R.id.tv_commit, toast);
    }
    /**
     * Asserts the server marked the user as a lawyer before following the user's lawyerId into the
     * lawyers table, so a registration that never took effect fails on this check first.
     */
    private static JsonObject lawyerOf(UserInfoModel me) {
        JsonObject user = user(me);
        assertEquals(1, user.get("isLawyer").getAsInt());
        return servers.store.find("lawyers", "lawyerId", user.get("lawyerId").getAsString());
    }

    @Test
    public void joinsAFirm() throws Exception {
        UserInfoModel me = freshUser();
        LawerJoinActivity a = launch(LawerJoinActivity.class);
        // Each commit before a field is filled checks the message for the first field still
        // missing, in the order name, ID front, ID back, address, department, field of practice,
        // work start, licence number, licence picture; reordering the screen's checks breaks this
        // sequence.
        commit(a, "请输入姓名");
        type(a, R.id.et_join_name, "孙律师");
        commit(a, "请上传身份证正面照片");
        pickInto(a, R.id.rl_zfz_zm, 11);
        commit(a, "请上传身份证反面照片");
        pickInto(a, R.id.rl_zfz_fm, 12);
        commit(a, "请选择省市区");
        choose(a, R.id.ll_choose_address, "确定", 2, 1, 0);
        commit(a, "请选择所属部门");
        choose(a, R.id.ll_choose_ssbm, "完成", 1);
        commit(a, "请选择擅长领域");
        choose(a, R.id.ll_choose_zhuanye2, "完成", 2);
        commit(a, "请输入就业时间");
        // With no positions, choose only taps the date picker's confirm button, so the work start
        // is whatever date the picker opens on.
        choose(a, R.id.ll_choose_jysj, "确定");
        commit(a, "请输入执照号");
        type(a, R.id.et_join_zzh, "13201201810000001");
        commit(a, "请上传律师证件照片");
        pickInto(a, R.id.rl_ls_zj, 13);
        commit(a, "提交成功");
        // A successful submit leaves RESULT_OK as the screen's result.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        JsonObject lawyer = lawyerOf(me);
        assertEquals("孙律师", lawyer.get("lawyerName").getAsString());
        // The department and field wheels were set to positions 1 and 2; the server is expected to
        // store them as firmId 2 and tag 3.
        assertEquals(2, lawyer.get("firmId").getAsInt());
        assertEquals(3, lawyer.getAsJsonArray("tagIds").get(0).getAsInt());
        // Widths 11, 12 and 13 were picked into the ID front, ID back and licence slots, so each
        // stored URL's image width shows which upload landed in which field.
        assertEquals(11, width(lawyer.get("idCardFront").getAsString()));
        assertEquals(12, width(lawyer.get("idCardBack").getAsString()));
        assertEquals(13, width(lawyer.get("licenseImg").getAsString()));
        assertEquals("13201201810000001", Store.str(lawyer, "licenseNo"));
    }

    @Test
    public void anImpreciseCityOrRegionIsNoAddress() throws Exception {
        freshUser();
        // region data with an entry for no exact city under Beijing, coded "-1" as the pickers mark an imprecise choice
        GetJsonDataUtil.RegionBean any = new Gson().fromJson(
                "{code: '-1', name: '全部', children: [{code: '-1', name: '全部'}]}", GetJsonDataUtil.RegionBean.class);
        // The added city sits at index 1 of the first province's city list only if that list held
        // one entry before, and its districts sit at index 1 of the first district list only if
        // that list held one too; picking positions 0, 1, 0 below relies on both to land on the -1
        // entries.
        GetJsonDataUtil.options2Items.get(0).add(any);
        GetJsonDataUtil.options3Items.get(0).add(any.getChildren());
        LawerLocateActivity a = launch(LawerLocateActivity.class);
        type(a, R.id.et_locate_name, "周律师");
        choose(a, R.id.ll_choose_address, "确定", 0, 1, 0);
        type(a, R.id.et_locate_address, "中关村大街1号");
        // With name, address wheels and street filled, submit still reports the address as
        // unpicked, so a -1 city or district is not taken as a chosen address.
        commit(a, "请选择省市区");
        // The exchange-code screen uses the same address picker and the same rule; its submit
        // button is tv_exchange.
        ExchangeCodeActivity e = launch(ExchangeCodeActivity.class);
        type(e, R.id.et_name, "王五");
        choose(e, R.id.ll_choose_address, "确定", 0, 1, 0);
        tap(e, R.id.tv_exchange, "请选择省市区");
    }

    @Test
    public void registersAfterPayingTheYearlyFee() throws Exception {
        UserInfoModel me = freshUser();
        LawerLocateActivity a = launch(LawerLocateActivity.class);
        // The commits trace the checks in order: name, address, the education certificate (after
        // the four other pictures, filled without commits), education level, the voice price, and
        // last the agreement tick.
        commit(a, "请输入姓名");
        type(a, R.id.et_locate_name, "周律师");
        commit(a, "请选择省市区");
        choose(a, R.id.ll_choose_address, "确定", 0, 0, 3);
        type(a, R.id.et_locate_address, "中关村大街1号");
        int[] slots = {R.id.iv_photo, R.id.iv_sfz_zm, R.id.iv_nsy, R.id.iv_lszyz};
        for (int i = 0; i < slots.length; i++) {
            // Slots get widths 21 to 24 in this order and the education certificate gets 25; the
            // final check pairs them by index with headImg, idCardImg, licenseAnnualImg,
            // licenseImg and certificateImg, so for i = 2 the iv_nsy picture of width 23 must come
            // back as licenseAnnualImg.
            pickInto(a, slots[i], 21 + i);
        }
        commit(a, "请上传学历证书照片");
        pickInto(a, R.id.iv_xlzz, 25);
        commit(a, "请选择学历");
        choose(a, R.id.ll_locate_xl, "完成", 1);
        click(a, R.id.ll_fxdl_yes);
        choose(a, R.id.ll_choose_zhuanye, "完成", 0);
        choose(a, R.id.ll_locate_cysj, "确定");
        type(a, R.id.et_locate_ssys, "北京正言律师事务所");
        commit(a, "请输入语音通话半小时收费");
        type(a, R.id.et_locate_yyje, "40");
        type(a, R.id.et_locate_yycsje, "15");
        type(a, R.id.et_locate_twjg, "25");
        type(a, R.id.et_locate_gwjg, "3000");
        type(a, R.id.et_locate_zwpj, "执业十年，擅长婚姻家庭");
        commit(a, "请阅读协议并选择！");
        click(a, R.id.iv_xieyi);

        // Beijing asks a yearly fee of 1000: the dialog leads to the order page and payment (unpaid here)
        click(a, R.id.tv_commit);
        // The fee dialog appears only after the server answers, so the wait requires a showing
        // dialog that holds the tv_cz button and passes over any dialog without it.
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_cz) != null);
        assertEquals("该地区入驻需要缴纳服务年费，服务年费金额为 1000 元，是否入驻？",
                text(dialog().getWindow().getDecorView(), R.id.tv_content));
        // Tapping tv_cz accepts the fee; the form then starts the order confirmation page, whose
        // tv_sure opens PayActivity.
        click(dialog().findViewById(R.id.tv_cz));
        PayActivity pay = open(next(a, LeaglOrderConfirmActivity.class), R.id.tv_sure, PayActivity.class);
        assertEquals("777", pay.getIntent().getStringExtra("type"));
        // Drops the toasts recorded so far, before payment begins.
        ShadowToast.reset();
        click(pay, R.id.tv_pay);
        payTaskAnswer();
        // The payment order row for this user appears once the server has handled the pay request;
        // its total matches the 1000 quoted in the dialog.
        waitUntil(() -> !rowsOf("payOrders", me).isEmpty());
        JsonObject deposit = rowsOf("payOrders", me).get(0);
        assertEquals("1000", deposit.get("total").getAsString());

        // the platform reports the deposit paid, and PayActivity tells the form (as on Alipay's "9000")
        synchronized (servers.store) {
            // The row is marked paid under the store's lock, as every other write to the shared
            // store in these tests is.
            deposit.addProperty("paid", true);
        }
        // Posting this event lets the waiting form go on to submit the registration; the success
        // toast shows that it did.
        EventBus.getDefault().post(new MessageEvent("baozhengjin"));
        waitForToast("提交成功");
        JsonObject lawyer = lawyerOf(me);
        // The voice price is stored inside a nested voice object, while the product price is a
        // top-level field.
        assertEquals("40", lawyer.getAsJsonObject("voice").get("price").getAsString());
        assertEquals("3000", lawyer.get("productPrice").getAsString());
        String[] pictures = {"headImg", "idCardImg", "licenseAnnualImg", "licenseImg", "certificateImg"};
        for (int i = 0; i < pictures.length; i++) {
            // The field name is the assertion message, so a failure tells which picture slot was
            // mismatched.
            assertEquals(pictures[i], 21 + i, width(lawyer.get(pictures[i]).getAsString()));
        }
    }

    /** A new user registered as a lawyer in Shenzhen (no yearly fee there), logged in again as that lawyer. */
    private static UserInfoModel freshLawyer() throws Exception {
        UserInfoModel me = freshUser();
        // Binds the lawyer straight through the server API instead of the form, with a Shenzhen
        // region, voice, timeout, consult and product prices of 30, 10, 20 and 2000, and no agent.
        post("lawyer/bind", "userId=" + me.getUserId() + "&username=吴律师&province=440000&city=440300&region=440305"
                + "&workTime=2015-06-01&firmName=深圳明理律师事务所&voicePrice=30&voiceTimeoutPrice=10"
                + "&consultPrice=20&productPrice=2000&educational=本科&hasAgent=0");
        // The model from freshUser was made before the binding; the second login returns one that
        // carries the lawyer state, such as the lawyerId used when buying from this lawyer.
        return login(me.getMobile(), "123456");
    }

    @Test
    public void editsThePricesAndThePortrait() throws Exception {
        UserInfoModel me = freshLawyer();
        LawerManagerActivity menu = launch(LawerManagerActivity.class);
        LawerDataManager2Activity a = open(menu, R.id.ll_data, LawerDataManager2Activity.class);
        // The fields fill only after the profile request returns, so waiting on the name puts
        // every later read after the load.
        waitUntil(() -> text(a, R.id.et_locate_name).equals("吴律师"));
        assertEquals("广东省深圳市", text(a, R.id.tv_address));
        assertEquals("深圳明理律师事务所", text(a, R.id.et_locate_ssys));
        // The four price fields show the bound prices in the order voice, timeout, consult,
        // product.
        assertEquals(List.of("30", "10", "20", "2000"), List.of(text(a, R.id.et_locate_yyje),
                text(a, R.id.et_locate_yycsje), text(a, R.id.et_locate_twjg), text(a, R.id.et_locate_gwjg)));
        // The fields stay read-only until edit mode is on.
        assertFalse(a.findViewById(R.id.et_locate_yyje).isEnabled());

        // The right-hand title button switches the screen into edit mode, relabels itself as save
        // and enables the fields; a later tap saves.
        click(a, R.id.tv_common_right);
        assertEquals("保存", text(a, R.id.tv_common_right));
        assertTrue(a.findViewById(R.id.et_locate_yyje).isEnabled());
        type(a, R.id.et_locate_twjg, "");
        // An emptied consult price blocks the save with its own message.
        tap(a, R.id.tv_common_right, "请输入单人每日提问价格");
        type(a, R.id.et_locate_twjg, "35");
        type(a, R.id.et_locate_yyje, "45");
        // Width 17 marks the new portrait, checked against headImg below.
        pickInto(a, R.id.iv_photo, 17);
        tap(a, R.id.tv_common_right, "提交成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        JsonObject lawyer = servers.store.find("lawyers", "userId", me.getUserId() + "");
        // Voice and consult prices each live in a nested object with a price field.
        assertEquals("45", lawyer.getAsJsonObject("voice").get("price").getAsString());
        assertEquals("35", lawyer.getAsJsonObject("consult").get("price").getAsString());
        assertEquals(17, width(lawyer.get("headImg").getAsString()));
        // A new screen loads the saved values back from the server, so it shows 45 once the load
        // finishes.
        LawerDataManager2Activity again = launch(LawerDataManager2Activity.class);
        waitUntil(() -> text(again, R.id.et_locate_yyje).equals("45"));

        // the older profile screen reads its own fields of the same answer
        LawerDataManagerActivity old = launch(LawerDataManagerActivity.class);
        // Waiting on the name again puts the date and firm reads after the load.
        waitUntil(() -> text(old, R.id.et_date_name).equals("吴律师"));
        assertEquals("2015-06-01", text(old, R.id.tv_jysj));
        assertEquals("深圳明理律师事务所", text(old, R.id.et_date_firm));
    }

    @Test
    public void showsOrdersEarningsAndWithdraws() throws Exception {
        UserInfoModel buyer = freshUser();
        // The buyer gets 100, enough for both purchases below, which come to 20 + 30 = 50 at the
        // bound consult and voice prices.
        setBalance(buyer, "100");
        // The lawyer is created last; the management screens launched below show its two orders,
        // its earnings and its balance.
        UserInfoModel me = freshLawyer();
        for (String type : new String[]{"2", "1"}) {
            // Buys type 2, then type 1, from this lawyer through the server API, as the buyer.
            post("lawyer/product/buy", "userId=" + buyer.getUserId() + "&lawyerId=" + me.getLawyerId() + "&type=" + type);
        }
        LawerManagerActivity menu = launch(LawerManagerActivity.class);
        LawerOrderManagerActivity orders = open(menu, R.id.ll_order, LawerOrderManagerActivity.class);
        RecyclerView list = orders.findViewById(R.id.rc_bill);
        // Waits for both orders to load before reading the rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row texts are read from laid-out views, which the tall screen set in the Config provides
        // for every row.
        assertEquals(List.of("电话咨询", "在线咨询"), texts(list, R.id.tv_order_num));

        // a month up to today: one point a day, today's 20 + 30 the last; the 今天 tab charts today's 50
        LawerEarningsManagerActivity earnings = open(menu, R.id.ll_cost, LawerEarningsManagerActivity.class);
        LineChart chart = earnings.findViewById(R.id.lineChart);
        waitUntil(() -> chart.getData() != null);
        ILineDataSet line = chart.getData().getDataSets().get(0);
        LocalDate today = LocalDate.now();
        // The default range has one point per day from a month ago to today, both ends included;
        // for example, when 30 days lie between the two dates, the chart holds 31 points.
        assertEquals(ChronoUnit.DAYS.between(today.minusMonths(1), today) + 1, line.getEntryCount());
        // The last point is today, holding the 50 earned from the two orders.
        assertEquals(50f, line.getEntryForIndex(line.getEntryCount() - 1).getY(), 0f);
        // The 7 tab redraws with seven points and the 1 tab with a single point, today's 50.
        click(earnings, R.id.tv_7);
        waitUntil(() -> chart.getData().getDataSets().get(0).getEntryCount() == 7);
        click(earnings, R.id.tv_1);
        waitUntil(() -> chart.getData().getDataSets().get(0).getEntryCount() == 1);
        assertEquals(50f, chart.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0f);

        // The balance is set before the cash screen opens, since that screen reads it when it
        // loads.
        setBalance(me, "600");
        EarningPresentationActivity cash = open(menu, R.id.ll_cpsy, EarningPresentationActivity.class);
        // The balance is shown with two decimals.
        waitUntil(() -> text(cash, R.id.acountUsable).equals("600.00"));
        // The right title icon opens the withdrawal explanation; open fails if any other screen
        // starts.
        open(cash, R.id.iv_common_right, EarningPresentationExplainActivity.class);
        RelfectActivity relfect = open(cash, R.id.ll_relfect, RelfectActivity.class);
        type(relfect, R.id.et_zhanghao, "lawyer@example.com");
        assertEquals("可用余额600.00元", text(relfect, R.id.tv_kyye));
        type(relfect, R.id.et_money, "499");
        // 499 falls below the 500 minimum, so the commit is refused with that message.
        tap(relfect, R.id.tv_commit, "提现金额不能少于500");
    }
}
