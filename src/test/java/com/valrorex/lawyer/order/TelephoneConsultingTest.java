/*
 * Checks the lawyer list screen in its two modes against the store's lawyers table. With the extra
 * type "online", each row offers tv_tw, which leads through a dialog to the legal order confirm
 * screen. Without it, each row offers tv_tel, which starts the dialer. Expected names are read
 * from the table in its own order, so the screen must list lawyers in that order, ten per page.
 */
package com.valrorex.lawyer.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.telephoneconsulting.activity.TelephoneConsultingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** Job 31: the lawyers to consult online (extra type "online") or by phone (no extra). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TelephoneConsultingTest extends OrderTest {

    /**
     * Takes the first count names in table order, which is the order the screen is expected to
     * show.
     */
    static List<String> lawyerNames(int count) {
        return servers.store.table("lawyers").asList().stream().limit(count)
                .map(e -> e.getAsJsonObject().get("lawyerName").getAsString()).collect(Collectors.toList());
    }

    static TelephoneConsultingActivity open(String... type) {
        TelephoneConsultingActivity a = launch(TelephoneConsultingActivity.class, type);
        RecyclerView list = a.findViewById(R.id.rc_consulting);
        // The first page holds exactly ten rows, so open waits for ten, not just any rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        return a;
    }

    @Test
    public void onlineListsTheLawyersAndAsksOneAfterTheOrder() throws Exception {
        freshUser();
        TelephoneConsultingActivity a = open("type", "online");
        assertEquals("在线咨询", text(a, R.id.tv_common_tittle));
        RecyclerView list = a.findViewById(R.id.rc_consulting);
        assertEquals(lawyerNames(10), texts(list, R.id.tv_name));
        assertEquals("北京市-北京市", text(rows(list).get(0), R.id.tv_address));
        assertEquals("北京正言律师事务所", text(rows(list).get(0), R.id.tv_company));
        assertEquals(View.GONE, rows(list).get(0).findViewById(R.id.tv_tel).getVisibility());
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        // One more page is loaded, so 20 rows at most, or fewer if the table holds fewer lawyers.
        int pages = Math.min(20, servers.store.table("lawyers").size());  // other tests add lawyers
        waitUntil(() -> list.getAdapter().getItemCount() == pages);
        assertEquals(lawyerNames(pages), texts(list, R.id.tv_name));

        // Row 1 is the second lawyer. Its lawerId "2" and userId "102" reach the order with type
        // "666" and name "在线咨询", the same extras OrderConfirmTest passes when it launches the
        // confirm screen directly.
        click(rows(list).get(1).findViewById(R.id.tv_tw));
        click(waitForDialog("确定").findViewById(R.id.tv_cz));
        Intent order = follow(a, LeaglOrderConfirmActivity.class).getIntent();
        assertEquals("666", order.getStringExtra("type"));
        assertEquals("在线咨询", order.getStringExtra("name"));
        assertEquals("2", order.getStringExtra("lawerId"));
        assertEquals("102", order.getStringExtra("userId"));

        // Tapping the row itself, not a button, opens the first lawyer's profile with id "1".
        click(rows(list).get(0));
        assertEquals("1", follow(a, LawerInfoActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void byPhoneDialsTheLawyer() throws Exception {
        freshUser();
        TelephoneConsultingActivity a = open();
        assertEquals("电话咨询", text(a, R.id.tv_common_tittle));
        View first = rows(a.findViewById(R.id.rc_consulting)).get(0);
        assertEquals(View.GONE, first.findViewById(R.id.tv_tw).getVisibility());
        click(first.findViewById(R.id.tv_tel));
        // nextStarted is used here because follow reads a component class name, which this dial
        // intent, built from an action and a tel: URI, does not carry.
        Intent dial = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getDataString());
    }
}
