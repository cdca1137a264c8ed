/*
 * Drives the partner-firm screens under Robolectric. The expected firm names are read in table
 * order from the server store's firms table. From the home screen's location label the test
 * reaches the city screen, whose firm tab must list those names in that order. Its "more" link
 * opens the full firm list, where a row shows address and labels, the consult button shows a
 * not-yet-open dialog and a row tap passes the firm's id. Back on the city screen, which stays
 * alive throughout, tapping the second firm opens that firm's detail page. cityScreenFirms needs
 * the lawyer tab's rows to appear before it switches tabs.
 */
package com.valrorex.lawyer.lawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.valrorex.lawyer.LocationActivity;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 15: the partner law firms, from the city screen's tab, and a firm's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LawerCompanyTest extends LawerTest {

    /** The city screen the home label opens, on its 合作律所 tab. */
    private static LocationActivity cityScreenFirms() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.rc_home);
        // The label is only tapped once the home list has filled past two items, so the click
        // lands on a loaded screen.
        waitUntil(() -> home.getAdapter().getItemCount() > 2);
        click(main.findViewById(R.id.tv_location));
        // The intent MainActivity started for a result is taken from its shadow and replayed
        // through buildActivity, so the city screen gets exactly the extras MainActivity put in.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        LocationActivity city = Robolectric.buildActivity(LocationActivity.class, open).setup().get();
        // the 推荐律师 tab loads first; the firms are asked for once its lawyers are shown, as a user would
        ViewGroup shown = city.findViewById(R.id.ll_add);
        waitUntil(() -> shown.getChildCount() > 0);
        tab(city.findViewById(R.id.tab), "合作律所");
        return city;
    }

    @Test
    public void listsTheFirmsAndOpensOne() throws Exception {
        freshUser();
        List<String> firms = new ArrayList<>();
        for (JsonElement e : servers.store.table("firms")) {
            firms.add(e.getAsJsonObject().get("firmName").getAsString());
        }
        LocationActivity city = cityScreenFirms();
        ViewGroup shown = city.findViewById(R.id.ll_add);
        // ll_add held the lawyer rows of the first tab, so a count match alone could still be
        // those rows; the first name must also match a firm before rows are compared.
        waitUntil(() -> shown.getChildCount() == firms.size() && text(shown.getChildAt(0), R.id.tv_name).equals(firms.get(0)));
        for (int i = 0; i < firms.size(); i++) {
            assertEquals(firms.get(i), text(shown.getChildAt(i), R.id.tv_name));
        }

        // The "more" link starts the full list, which is then built by hand from the started
        // intent.
        click(city, R.id.tv_ls_more);
        Intent more = nextStarted(city);
        assertEquals(LawerCompanyListActivity.class.getName(), more.getComponent().getClassName());
        LawerCompanyListActivity list = Robolectric.buildActivity(LawerCompanyListActivity.class, more).setup().get();
        assertEquals("合作律所", text(list.getWindow().getDecorView(), R.id.tv_common_tittle));
        RecyclerView rows = list.findViewById(R.id.rc_law);
        // waitForRows checks both the row count and each name in order, so a partly loaded list
        // does not pass.
        waitForRows(rows, R.id.tv_name, firms);
        View first = rows(rows).get(0);
        // The first row shows its province and city joined by a dash, and its labels in the flow
        // layout.
        assertEquals("北京市-北京市", text(first, R.id.tv_address));
        assertEquals(List.of("婚姻家庭", "劳动纠纷"), labels(first.findViewById(R.id.flow_layout)));
        click(first.findViewById(R.id.tv_tw));
        waitForDialog("功能暂未开放，敬请期待！");
        // The dialog is dismissed so that the next row tap reaches the list and not the dialog.
        click(dialog().findViewById(R.id.tv_sure));
        click(rows(rows).get(1));
        // The second row's firm is sent to the detail screen by its id, here "2".
        assertEquals("2", nextStarted(list).getStringExtra("id"));

        click(shown.getChildAt(1));
        Intent next = nextStarted(city);
        assertEquals(LawerCompanyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        LawerCompanyInfoActivity firm = Robolectric.buildActivity(LawerCompanyInfoActivity.class, next).setup().get();
        View page = firm.getWindow().getDecorView();
        // The detail answer arrives asynchronously, so the firm name is polled before the other
        // fields are read.
        waitUntil(() -> text(page, R.id.tv_firm_name).equals("深圳明理律师事务所"));
        assertEquals("律所地址： 广东省-深圳市", text(page, R.id.tv_firm_address));
        assertEquals("以合同与公司事务见长。", text(page, R.id.tv_firm_detail));
        assertEquals(List.of("合同纠纷", "债权债务"), labels(firm.findViewById(R.id.tag_company_info)));
        click(firm, R.id.tv_company_ask);
        waitForDialog("功能暂未开放，敬请期待！");
    }
}
