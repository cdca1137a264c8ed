/*
 * Checks the two confirm screens that come before payment. LeaglOrderConfirmActivity builds a
 * single item from its intent extras, while OrderConfirmActivity offers a fixed list of four
 * member plans with one chosen. Both confirm with tv_sure, which finishes the screen and starts
 * PayActivity. The test then reads the extras PayActivity received and, for the legal order, what
 * PayActivity shows.
 */
package com.valrorex.lawyer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 29: an order confirmed with its price and choice, handed to PayActivity with the extras the code puts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OrderConfirmTest extends OrderTest {

    /** Which rows of a list show the chosen mark. */
    static List<Boolean> chosen(RecyclerView list) {
        // A row counts as chosen only when Robolectric's shadow says its iv_choose drawable was
        // created from R.drawable.tc_choose; any other resource gives false.
        List<Boolean> out = new ArrayList<>();
        rows(list).forEach(r -> out.add(shadowOf(((ImageView) r.findViewById(R.id.iv_choose)).getDrawable())
                .getCreatedFromResId() == R.drawable.tc_choose));
        return out;
    }

    @Test
    public void legalOrderShowsWhatIsBoughtAndHandsItOnToPay() throws Exception {
        freshUser();
        // as the lawyer pages' buy dialog opens it
        LeaglOrderConfirmActivity a = launch(LeaglOrderConfirmActivity.class, "name", "在线咨询", "price", "20",
                "type", "666", "tittle", "购买服务", "lawerId", "2", "userId", "102");
        assertEquals("确认订单", text(a, R.id.tv_common_tittle));
        assertEquals("购买服务", text(a, R.id.tv_type));
        assertEquals("20", text(a, R.id.tv_price));
        RecyclerView list = a.findViewById(R.id.rc_order);
        assertEquals(Arrays.asList("在线咨询"), texts(list, R.id.tv_name));
        // The one row shows the chosen mark with no tap.
        assertEquals(Arrays.asList(true), chosen(list));

        click(a, R.id.tv_sure);
        assertTrue(a.isFinishing());
        // price, type, lawerId and userId pass from the confirm screen to PayActivity unchanged.
        PayActivity pay = follow(a, PayActivity.class);
        Intent extras = pay.getIntent();
        assertEquals("20", extras.getStringExtra("price"));
        assertEquals("666", extras.getStringExtra("type"));
        assertEquals("2", extras.getStringExtra("lawerId"));
        assertEquals("102", extras.getStringExtra("userId"));
        assertEquals("选择支付方式", text(pay, R.id.tv_common_tittle));
        assertEquals("20", text(pay, R.id.tv_price));
    }

    @Test
    public void memberPlanConfirmShowsThePriceOfTheChosenPlan() throws Exception {
        freshUser();
        OrderConfirmActivity a = launch(OrderConfirmActivity.class);
        RecyclerView list = a.findViewById(R.id.rc_order);
        assertEquals(Arrays.asList("一个月会员", "三个月会员", "六个月会员", "年度会员"), texts(list, R.id.tv_name));
        assertEquals(Arrays.asList("¥ 25", "¥ 70", "¥ 130", "¥ 240"), texts(list, R.id.tv_price));
        // The first plan is chosen at launch, so tvPrice shows "25" before any tap. The "¥ "
        // prefix appears only in the list rows.
        assertEquals(Arrays.asList(true, false, false, false), chosen(list));
        assertEquals("25", a.tvPrice.getText().toString());  // the plan chosen at first has its price shown

        // Tapping row 3 moves the mark and clears the first row's, so only one plan is chosen at a
        // time.
        click(rows(list).get(3));
        assertEquals(Arrays.asList(false, false, false, true), chosen(list));
        assertEquals("240", a.tvPrice.getText().toString());
        click(a, R.id.tv_sure);
        assertTrue(a.isFinishing());
        Intent extras = follow(a, PayActivity.class).getIntent();
        assertEquals("240", extras.getStringExtra("price"));
        // The type extra is an empty string rather than absent. PayTest launches PayActivity this
        // way and gets the "会员类型不存在" toast from Alipay.
        assertEquals("", extras.getStringExtra("type"));
    }
}
