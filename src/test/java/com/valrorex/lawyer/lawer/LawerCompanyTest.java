package com.valrorex.lawyer.lawer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.valrorex.lawyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 15: the partner law firms and a firm's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LawerCompanyTest extends LawerTest {

    @Test
    public void listsTheFirmsAndOpensOne() throws Exception {
        freshUser();
        LawerCompanyListActivity list = launch(LawerCompanyListActivity.class);
        assertEquals("合作律所", text(list.getWindow().getDecorView(), R.id.tv_common_tittle));
        List<String> firms = new ArrayList<>();
        for (JsonElement e : servers.store.table("firms")) {
            firms.add(e.getAsJsonObject().get("firmName").getAsString());
        }
        RecyclerView rows = list.findViewById(R.id.rc_law);
        waitForRows(rows, R.id.tv_name, firms);
        View first = rows(rows).get(0);
        assertEquals("北京市-北京市", text(first, R.id.tv_address));
        assertEquals(List.of("婚姻家庭", "劳动纠纷"), labels(first.findViewById(R.id.flow_layout)));
        click(first.findViewById(R.id.tv_tw));
        waitForDialog("功能暂未开放，敬请期待！");
        click(dialog().findViewById(R.id.tv_sure));

        click(rows(rows).get(1));
        Intent next = nextStarted(list);
        assertEquals(LawerCompanyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        LawerCompanyInfoActivity firm = Robolectric.buildActivity(LawerCompanyInfoActivity.class, next).setup().get();
        View page = firm.getWindow().getDecorView();
        waitUntil(() -> text(page, R.id.tv_firm_name).equals("深圳明理律师事务所"));
        assertEquals("律所地址： 广东省-深圳市", text(page, R.id.tv_firm_address));
        assertEquals("以合同与公司事务见长。", text(page, R.id.tv_firm_detail));
        assertEquals(List.of("合同纠纷", "债权债务"), labels(firm.findViewById(R.id.tag_company_info)));
        click(firm, R.id.tv_company_ask);
        waitForDialog("功能暂未开放，敬请期待！");
    }
}
