/*
 * Covers the payment success paths. A subscriber registered on EventBus records each MessageEvent
 * as "name:path". A plan is ordered either from the home plan list or from the membership page.
 * payWithAlipay completes the payment by marking the stored order paid and posting an Alipay-style
 * result to PayActivity's handler. Each test then checks the single event posted and that every
 * screen along the way is finishing. Registering before and unregistering after each test keeps
 * one test's events out of another's list.
 */
package com.valrorex.lawyer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.legal.LeageVipActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.legal.LeaglProduceDetailActivity;
import com.valrorex.lawyer.legal.PersonalLeaglActivity;
import com.valrorex.lawyer.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Job 30, the success branches. The stand-ins never pay an order: here the test alone plays the user paying in
 * Alipay (the order marked paid in the store) and hands PayActivity Alipay's answer for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PaidTest extends OrderTest {

    public static class Events {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent e) {
            // A null path is appended as the text "null", which the membership test expects.
            seen.add(e.getName() + ":" + e.getPath());
        }
    }

    private final Events events = new Events();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(events);
    }

    /** From a plan's detail through the order to PayActivity. */
    static PayActivity order(LeaglProduceDetailActivity detail) {
        // The user must already have info on file for the plan's type. Otherwise join opens the
        // form or the agreement, and the follow below fails on the class name.
        click(detail, R.id.btn_join);
        LeaglOrderConfirmActivity confirm = follow(detail, LeaglOrderConfirmActivity.class);
        click(confirm, R.id.tv_sure);
        return follow(confirm, PayActivity.class);
    }

    /** Pays with Alipay: PayTask answers unpaid, then the user pays in Alipay and Alipay answers 9000. */
    static void payWithAlipay(PayActivity pay, UserInfoModel me) throws Exception {
        // Idling the main looper five seconds first and then clearing toasts means waitForToast
        // can match only a toast from this payment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowToast.reset();
        click(pay, R.id.tv_pay);
        // The order of steps matters: PayTask answers unpaid first, then the user's order is
        // marked paid in the store. get(0) takes the first of the user's payOrders rows, which
        // here is the order just made.
        payTaskAnswer();
        mine("payOrders", me).get(0).addProperty("paid", true);
        // mHandler is private, so reflection reads it. Message what 1 carries a map shaped like
        // Alipay's result, with resultStatus "9000".
        Field field = PayActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler alipayAnswer = (Handler) field.get(pay);
        alipayAnswer.sendMessage(alipayAnswer.obtainMessage(1, Map.of("resultStatus", "9000", "result", "{}", "memo", "")));
        waitForToast("支付成功");
    }

    @Test
    public void paidFromTheHomePlansUpdatesHomeAndClosesTheWay() throws Exception {
        UserInfoModel me = freshUser();
        // Personal info (type "1") is filed, so the personal monthly plan in row 0 goes straight
        // to the order.
        infoOnFile(me, "1");
        LeageVipActivity plans = LegalVipTest.plans();
        click(LegalVipTest.plan(plans, 0));
        LeaglProduceDetailActivity detail = follow(plans, LeaglProduceDetailActivity.class);
        PayActivity pay = order(detail);
        payWithAlipay(pay, me);
        // Exactly one event arrives, update_home with path "1001".
        assertEquals(Arrays.asList("update_home:1001"), events.seen);
        assertTrue(pay.isFinishing());
        assertTrue(detail.isFinishing());
        assertTrue(plans.isFinishing());
    }

    @Test
    public void paidFromTheMembershipPagePostsTheVipUpdateAndClosesTheWay() throws Exception {
        UserInfoModel me = freshUser();
        // Company info (type "2") is filed because a company plan is bought below.
        infoOnFile(me, "2");
        PersonalLeaglActivity page = launch(PersonalLeaglActivity.class);
        RecyclerView list = page.findViewById(R.id.rc_legal);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        click(page, R.id.tv_qiye);
        // Only after tv_qiye does row 0 hold the first company plan.
        click(rows(list).get(0).findViewById(R.id.btn_join));
        LeaglProduceDetailActivity detail = follow(page, LeaglProduceDetailActivity.class);
        PayActivity pay = order(detail);
        payWithAlipay(pay, me);
        // Paying from this page posts a different event, updateVipStatus with no path.
        assertEquals(Arrays.asList("updateVipStatus:null"), events.seen);
        assertTrue(pay.isFinishing());
        assertTrue(detail.isFinishing());
        assertTrue(page.isFinishing());
    }
}
