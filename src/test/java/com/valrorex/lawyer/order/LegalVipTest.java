/*
 * Drives the legal membership screens with Robolectric against the plan data in the server store:
 * the plan list for a personal or business type, a plan's detail, the agreement screen and the
 * membership page. Each test registers a new user, launches a screen and waits for its
 * asynchronous list to fill. It then taps through, using follow to check which activity each tap
 * starts and with which extras. The join button on the detail leads to an info form, to the
 * agreement, or straight to the order, depending on the plan type and on whether infoOnFile has
 * stored contract info for the user first.
 */
package com.valrorex.lawyer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.legal.LeageVipActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.legal.LeaglProduceDetailActivity;
import com.valrorex.lawyer.legal.PersonalLeaglActivity;
import com.valrorex.lawyer.legal.ServiceAgreementActivity;
import com.valrorex.lawyer.legal.WriteLeaglInfomationActivity;
import com.valrorex.lawyer.legal.WritePersonInfomationActivity;
import com.valrorex.lawyer.model.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Job 27: the legal VIP plans from the server, a plan's detail, the membership page, the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LegalVipTest extends OrderTest {

    /** The plan list once both its calls (plans, the user's VIP state) have answered. */
    static LeageVipActivity plans(String... type) {
        // With no arguments the personal plans load, while plans("type", "business") loads the
        // company ones, as the two tests below show.
        LeageVipActivity a = launch(LeageVipActivity.class, type);
        RecyclerView list = a.findViewById(R.id.rc_order);
        // The adapter can fill before the second call answers, so the hidden progress dialog is
        // awaited too. Reading titles or tapping rows sooner could see a half-loaded screen.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && !a.mProgressDilog.isShowing());
        return a;
    }

    /**
     * The index counts rows of rc_order in the order the rows helper lists them, so plan(a, 1) in
     * the personal list is the yearly 899 plan.
     */
    static View plan(LeageVipActivity a, int i) {
        return rows(a.findViewById(R.id.rc_order)).get(i);
    }

    @Test
    public void personalPlansLeadThroughTheDetailToTheInfoForm() throws Exception {
        // A new user has no VIP and no contract info. The detail's "暂未开通" and the jump to the
        // personal info form both rely on that.
        freshUser();
        LeageVipActivity a = plans();
        assertEquals("个人法务", text(a, R.id.tv_common_tittle));
        RecyclerView list = a.findViewById(R.id.rc_order);
        assertEquals(Arrays.asList("个人月度会员", "个人年度会员"), texts(list, R.id.tv_nd_name));
        assertEquals(Arrays.asList("月度价格：99", "年度价格：899"), texts(list, R.id.tv_nd_price));
        assertEquals(Arrays.asList("1个月", "12个月"), texts(list, R.id.tv_time));
        click(a, R.id.tv_sure);  // nothing selects a plan here: the detail is the way on
        waitForToast("请选择一项");

        // Row 1 is the yearly plan, so the detail's title and price come from it: "开通个人年度会员" and
        // "¥ 899元".
        click(plan(a, 1));
        LeaglProduceDetailActivity detail = follow(a, LeaglProduceDetailActivity.class);
        assertEquals("开通个人年度会员", text(detail, R.id.tv_title));
        assertEquals("¥ 899元", text(detail, R.id.tv_price));
        assertEquals("暂未开通", text(detail, R.id.tv_vip_time));
        // The expiry row tv_dqsj stays hidden for a non-member, while the membership page shows it
        // for a member.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_dqsj).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_geren).getVisibility());

        click(detail, R.id.btn_join);  // no personal info on file yet
        Intent form = follow(detail, WritePersonInfomationActivity.class).getIntent();
        // These extras pass from the detail to the form. vtype "1004" goes with the chosen yearly
        // plan, and type "9998" differs from the "9999" the company flow sends.
        assertEquals("1004", form.getStringExtra("vtype"));
        assertEquals("9998", form.getStringExtra("type"));
        assertEquals("home", form.getStringExtra("from"));
        assertEquals("个人法务", form.getStringExtra("tittle"));
    }

    @Test
    public void companyPlansLeadThroughTheAgreementOrStraightToTheOrder() throws Exception {
        UserInfoModel me = freshUser();
        // The same kind of new user has no company info yet, so the join button goes through the
        // agreement before any form.
        LeageVipActivity a = plans("type", "business");
        assertEquals("企业法务", text(a, R.id.tv_common_tittle));
        assertEquals(Arrays.asList("企业标准版", "企业高级版", "企业尊享版"), texts(a.findViewById(R.id.rc_order), R.id.tv_nd_name));
        // Row 2 is the third company plan. Its vtype "2006" reaches both the info form and, later,
        // the order.
        click(plan(a, 2));
        LeaglProduceDetailActivity detail = follow(a, LeaglProduceDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_qiye).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_geren).getVisibility());

        click(detail, R.id.btn_join);
        ServiceAgreementActivity agreement = follow(detail, ServiceAgreementActivity.class);
        assertEquals("服务协议", text(agreement, R.id.tv_common_tittle));
        // Agreeing finishes the agreement and starts the company info form, so follow is called on
        // the agreement, not on the detail.
        click(agreement, R.id.tv_agree);
        assertTrue(agreement.isFinishing());
        Intent form = follow(agreement, WriteLeaglInfomationActivity.class).getIntent();
        assertEquals("2006", form.getStringExtra("vtype"));
        assertEquals("9999", form.getStringExtra("type"));
        assertEquals("企业法务", form.getStringExtra("tittle"));

        // The detail is still open, so the same button opens a new agreement. Declining only
        // finishes it, and no form is followed.
        click(detail, R.id.btn_join);
        ServiceAgreementActivity declined = follow(detail, ServiceAgreementActivity.class);
        click(declined, R.id.tv_ungree);
        assertTrue(declined.isFinishing());

        // with the company's info on file the plan goes straight to the order
        infoOnFile(me, "2");
        // Info of type "2" matches the company flow (PaidTest files "1" for a personal plan), so
        // this tap skips both the agreement and the form.
        click(detail, R.id.btn_join);
        Intent order = follow(detail, LeaglOrderConfirmActivity.class).getIntent();
        assertEquals("2006", order.getStringExtra("vtype"));
    }

    @Test
    public void membershipPageShowsTheMemberAndBothKindsOfPlans() throws Exception {
        UserInfoModel me = freshUser();
        // The stored user row is edited directly, and the page reads it on launch. vipType 2005
        // sits between the first company plan's id "2004" and the third's "2006", and the page
        // shows the second plan's name for it.
        row(me).addProperty("vipType", 2005);
        row(me).addProperty("vipStatus", 1);
        row(me).addProperty("vipExpire", "2030-01-01");
        PersonalLeaglActivity a = launch(PersonalLeaglActivity.class);
        RecyclerView list = a.findViewById(R.id.rc_legal);
        // The page starts on the personal plans, hence two rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(me.getNickName(), text(a, R.id.tv_person_name));
        assertEquals("企业高级版", text(a, R.id.tv_vp_name));
        assertEquals("年度会员", text(a, R.id.tv_vip_code));
        assertEquals("2030-01-01", text(a, R.id.tv_vip_time));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_dqsj).getVisibility());
        assertEquals(Arrays.asList("个人月度会员", "个人年度会员"), texts(list, R.id.tv_nd_name));

        // tv_qiye refills the same RecyclerView with the three company plans, so the list
        // reference taken above stays valid.
        click(a, R.id.tv_qiye);
        assertEquals(Arrays.asList("企业标准版", "企业高级版", "企业尊享版"), texts(list, R.id.tv_nd_name));
        click(rows(list).get(0).findViewById(R.id.btn_join));
        LeaglProduceDetailActivity detail = follow(a, LeaglProduceDetailActivity.class);
        // The detail gets the first company plan's type "2" and id "2004" plus a serialized data
        // extra. It shows the member's current status instead of "暂未开通".
        assertEquals("2", detail.getIntent().getStringExtra("type"));
        assertEquals("2004", detail.getIntent().getStringExtra("id"));
        assertNotNull(detail.getIntent().getSerializableExtra("data"));
        assertEquals("开通企业标准版", text(detail, R.id.tv_title));
        assertEquals("年度会员", text(detail, R.id.tv_vip_code));
        assertEquals("2030-01-01", text(detail, R.id.tv_vip_time));
    }
}
