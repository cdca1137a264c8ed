/*
 * The lawyer detail page is tested in four cases: its loaded fields and tabs, the online consult,
 * the phone and case-entrust buttons, and an id that cannot be loaded. open launches the page with
 * a lawyer id and returns it once the name shows; LawerEvaluateActivityTest reuses it. of and
 * field pull a lawyer's rows from a store table and one column of them, in table order, to build
 * the expected lists. tab clicks a tab of the inner strip by position. The three tabs fill one
 * RecyclerView in turn: 0 for videos, 1 for articles, 2 for cases.
 */
package com.valrorex.lawyer.lawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.caseentrusted.CaseEntrustedActivity;
import com.valrorex.lawyer.lawlecture.ArticleInfoActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.message.ChatActivity;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.vedio.VedioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Jobs 13 and 14: the lawyer page (data, tabs, phone, case entrust) and asking a lawyer online. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LawerInfoActivityTest extends LawerTest {

    /**
     * The name appearing is the sign that the lawyer's data has arrived; callers read the other
     * fields only after that.
     */
    static LawerInfoActivity open(String lawyerId, String name) {
        LawerInfoActivity a = launch(LawerInfoActivity.class, "id", lawyerId);
        waitUntil(() -> text(a, R.id.tv_lawer_name).equals(name));
        return a;
    }

    /** A lawyer's rows of a seed table (the classroom's videos and articles, the lawyer's cases). */
    private static List<JsonObject> of(String table, String lawyerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : servers.store.table(table)) {
            // The lawyer id is compared as a string, whether the table stores it as a number or as
            // text.
            if (e.getAsJsonObject().get("lawyerId").getAsString().equals(lawyerId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<String> field(List<JsonObject> rows, String key) {
        List<String> out = new ArrayList<>();
        rows.forEach(r -> out.add(r.get(key).getAsString()));
        return out;
    }

    private static void tab(LawerInfoActivity a, int i) {
        // The tabs are items of a RecyclerView nested in tab_xt, so a tab is reached through the
        // layout manager by position.
        RecyclerView tabs = a.findViewById(R.id.tab_xt).findViewById(R.id.rc_view);
        click(tabs.getLayoutManager().findViewByPosition(i));
    }

    @Test
    public void showsTheLawyerAndHisVideosArticlesAndCases() throws Exception {
        freshUser();
        LawerInfoActivity a = open("1", "张明");
        // The star field shows the stored integer with ".0".
        assertEquals(lawyer("张明").get("star").getAsInt() + ".0星", text(a, R.id.tv_star));
        // Years of practice are the current year minus 2010, the year in tv_lawer_no, so the
        // expected text stays correct over time.
        assertEquals("执业" + (Calendar.getInstance().get(Calendar.YEAR) - 2010) + "年", text(a, R.id.tv_lawer_year));
        assertEquals("60", text(a, R.id.tv_lawer_help));
        assertEquals("18", text(a, R.id.tv_lawer_like));
        assertEquals("北京正言律师事务所", text(a, R.id.tv_lawer_company));
        assertEquals("2010", text(a, R.id.tv_lawer_no));
        assertEquals("法学硕士", text(a, R.id.tv_lawer_tel));
        assertEquals("lawyer1@law.example", text(a, R.id.tv_lawer_email));
        assertEquals("北京市-北京市", text(a, R.id.tv_word_address));
        assertEquals("北京市-北京市", text(a, R.id.tv_lawer_address));
        assertEquals("¥30", text(a, R.id.tv_dh_1));
        assertEquals("¥10", text(a, R.id.tv_dh_2));
        assertEquals("¥20", text(a, R.id.tv_zx_1));
        assertEquals(View.GONE, a.findViewById(R.id.tv_fxdl).getVisibility());
        assertEquals(List.of("婚姻家庭", "劳动纠纷"), labels(a.findViewById(R.id.tfl_lawer_info)));

        RecyclerView rows = a.findViewById(R.id.rc_lawer);
        List<JsonObject> videos = of("videos", "1");
        waitForRows(rows, R.id.tv_name, field(videos, "title"));
        // The video rows put each creation time in the address slot.
        assertEquals(field(videos, "createTime"), texts(rows, R.id.tv_address));
        click(rows(rows).get(0));
        Intent video = nextStarted(a);
        assertEquals(VedioActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(field(videos, "id").get(0), video.getStringExtra("id"));

        // After the tab switch the same list is reused; waitForRows waits until the video rows
        // have been replaced by the articles.
        tab(a, 1);
        List<JsonObject> articles = of("articles", "1");
        waitForRows(rows, R.id.tv_name, field(articles, "title"));
        click(rows(rows).get(0));
        Intent article = nextStarted(a);
        assertEquals(ArticleInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(field(articles, "id").get(0), article.getStringExtra("id"));

        tab(a, 2);
        List<JsonObject> cases = of("lawyerCases", "1");
        // Case rows show the case type as their title and the detail as their content.
        waitForRows(rows, R.id.tv_tittle, field(cases, "caseType"));
        assertEquals(field(cases, "detail"), texts(rows, R.id.tv_content));
    }

    @Test
    public void askOnlineOffersTheConsultUntilPaidThenOpensTheChat() throws Exception {
        UserInfoModel me = freshUser();
        LawerInfoActivity a = open("2", "李华");
        click(a, R.id.tv_online_ask);
        waitForDialog("在线咨询价格 20 元,是否发起在线咨询？");
        // Without a bought consult, the dialog's tv_cz button leads to the order confirmation for
        // the lawyer's online consult.
        click(dialog().findViewById(R.id.tv_cz));
        Intent order = nextStarted(a);
        assertEquals(LeaglOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("在线咨询", order.getStringExtra("name"));
        assertEquals("20", order.getStringExtra("price"));
        assertEquals("666", order.getStringExtra("type"));
        assertEquals("购买服务", order.getStringExtra("tittle"));
        assertEquals("2", order.getStringExtra("lawerId"));
        // Lawyer 2's own user account is 102; the chat below opens with that same id.
        assertEquals("102", order.getStringExtra("userId"));

        // the consult bought (as PayActivity buys it from the balance), asking opens the chat with the lawyer's user
        servers.store.find("users", "userId", me.getUserId() + "").addProperty("balance", 100);
        assertEquals("0", post("lawyer/product/buy", "userId=" + me.getUserId() + "&lawyerId=2&type=2&code=")
                .get("result_code").getAsString());
        // With the consult bought, the same button opens the chat after a round trip, hence the
        // polling.
        click(a, R.id.tv_lsxq_zxzx);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chat = nextStarted(a);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("102", chat.getStringExtra("id"));
    }

    @Test
    public void phoneShowsThePendingNoticeAndCaseEntrustIsForUsersOnly() throws Exception {
        freshUser();
        LawerInfoActivity a = open("3", "王芳");
        click(a, R.id.tv_tel_ask);
        waitForDialog("功能暂未开放，敬请期待！");
        // The dialog is closed so that the next tap reaches the page.
        click(dialog().findViewById(R.id.tv_sure));

        // A plain user's case button opens the entrust screen.
        click(a, R.id.ll_case);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(CaseEntrustedActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        login("13900000104", "123456");  // a lawyer entrusts no case
        LawerInfoActivity b = open("3", "王芳");
        click(b, R.id.ll_case);
        waitForDialog("功能暂未开放，敬请期待！");
        // For the lawyer account the button only shows the notice and starts nothing.
        assertNull(nextStarted(b));
    }

    @Test
    public void aLawyerWhoCouldNotBeLoadedLeavesTabsAndConsultButtonsIdle() throws Exception {
        freshUser();
        // Id 999 matches no lawyer, so the test waits for the progress dialog to close, not for a
        // name.
        LawerInfoActivity a = launch(LawerInfoActivity.class, "id", "999");
        waitUntil(() -> !a.mProgressDilog.isShowing());
        tab(a, 1);
        // The articles tab stays empty, and neither consult button starts a screen.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rc_lawer)).getAdapter().getItemCount());
        click(a, R.id.tv_online_ask);
        click(a, R.id.tv_lsxq_zxzx);
        assertNull(nextStarted(a));
    }
}
