/*
 * Drives the home tab of the main screen against the local test servers and compares what it shows
 * with the server's store. Each test makes or logs in a user and opens MainActivity with
 * openHome(), which waits until the list ends in the lectures footer row. It then reads rows by
 * their adapter view type, clicks them, and checks the next started activity or shown dialog.
 * Tests that change stored rows or system properties put them back in a finally block, since the
 * store outlives each test.
 */
package com.valrorex.lawyer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.SearchActivity;
import com.valrorex.lawyer.contracttemplate.ContractTemplateActivity;
import com.valrorex.lawyer.fragment.FindLawerFragment;
import com.valrorex.lawyer.fragment.HomeFragment;
import com.valrorex.lawyer.fragment.QuestionAndAnswerFragment;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.lawlecture.ArticleInfoActivity;
import com.valrorex.lawyer.lawlecture.AudioInfoActivity;
import com.valrorex.lawyer.lawlecture.LawLectureActivity;
import com.valrorex.lawyer.legal.LeageVipActivity;
import com.valrorex.lawyer.message.MessageListActivity;
import com.valrorex.lawyer.message.SystemMessageListActivity;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.question.QuestionAnswerInfoActivity;
import com.valrorex.lawyer.telephoneconsulting.activity.TelephoneConsultingActivity;
import com.valrorex.lawyer.vedio.VedioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Job 9: the home tab — header, modules, the Q&A / lawyer tabs, the lectures tabs, statistics, the links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HomeFragmentTest extends HomeTest {

    /**
     * Both fields are set by openHome(), and every helper below reads rows from this activity's
     * rc_home list.
     */
    private MainActivity main;
    private RecyclerView list;

    /** Opens the main screen as after login and waits for the home chain to end with the lectures footer. */
    private void openHome() {
        main = launch(MainActivity.class);
        list = main.findViewById(R.id.rc_home);
        waitForFooter();
    }

    private void waitForFooter() {
        // More than two items with the footer layout last shows that the whole chain of home
        // requests has been answered and bound.
        waitUntil(() -> list.getAdapter().getItemCount() > 2
                && list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1) == R.layout.item_bottom);
    }

    private View header() {
        // The header is position 0 and may be recycled once the list scrolls, so the list scrolls
        // back first and the wait covers the layout pass that binds it again.
        list.scrollToPosition(0);
        waitUntil(() -> list.getLayoutManager().findViewByPosition(0) != null);
        return list.getLayoutManager().findViewByPosition(0);
    }

    /** The rows of one layout, in list order. */
    private List<View> rowsOf(int layout) {
        List<View> out = new ArrayList<>();
        List<View> all = rows(list);
        for (int i = 0; i < all.size(); i++) {
            // The index into rows(list) is used as an adapter position. This holds only while
            // rows(list) returns every row from position 0 in order, which the class's 3000dp-tall
            // screen allows by laying out the whole list.
            if (list.getAdapter().getItemViewType(i) == layout) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    private List<String> textsOf(int layout, int id) {
        List<String> out = new ArrayList<>();
        rowsOf(layout).forEach(row -> out.add(text(row, id)));
        return out;
    }

    private Intent started(Class<?> type) {
        Intent next = nextStarted(main);
        // Takes the next activity start recorded for main and fails if it targets another class;
        // the intent is returned so that callers can check its extras.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static List<String> titles(Iterable<JsonElement> rows, String key) {
        List<String> out = new ArrayList<>();
        rows.forEach(e -> out.add(e.getAsJsonObject().get(key).getAsString()));
        return out;
    }

    private static String lastKfChat() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("KfStartHelper");
        // This throws if nothing has been logged under the tag yet, so callers wait for a log
        // entry first.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void headerShowsBannersTheUsersNoticesAndTheMonthStatistics() throws Exception {
        // a question asked this month and a lawyer's reply to it
        UserInfoModel asker = freshUser();
        // The question is published as a fresh user, then found again by its text through search
        // to get the qid for the reply.
        post("user/question/publish", "token=" + asker.getToken() + "&title=加班费怎么算&context=周末加班没有调休&isFree=1&type=3");
        // The lawyer logs in through the API only; the screen itself is opened as the user logged
        // in below.
        String lawyerToken = post("auth/login/password", "mobile=13900000102&password=123456")
                .getAsJsonObject("result_data").get("token").getAsString();
        String qid = post("search/question", "param=周末加班没有调休&page=1&count=1").getAsJsonObject("result_data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("qid").getAsString();
        post("question/reply", "token=" + lawyerToken + "&qid=" + qid + "&context=按加班工资的两倍支付");

        login("13800000001", "123456");
        openHome();
        View header = header();
        ViewPager banners = (ViewPager) ((ViewGroup) header.findViewById(R.id.banner_view)).getChildAt(0);
        // The banner pager has one page for each stored banner.
        assertEquals(servers.store.table("banners").size(), banners.getAdapter().getCount());

        // user 1's own notice and those for everyone, newest first; another user's is not among them
        ViewGroup ticker = header.findViewById(R.id.auto_Vertical_View);
        List<String> notices = new ArrayList<>();
        for (int i = 0; i < ticker.getChildCount(); i++) {
            notices.add(text(ticker.getChildAt(i), R.id.title_tv1));
        }
        // The ticker's children are read in order, so this also checks the newest-first sorting.
        assertEquals(List.of("会员到期提醒", "合同模板上新", "平台公告"), notices);
        click(ticker.getChildAt(0).findViewById(R.id.rl));
        started(SystemMessageListActivity.class);

        // the counts of this month, the question and reply above among them
        JsonObject stats = post("statistics/data", "").getAsJsonObject("result_data");
        assertTrue(stats.get("question").getAsInt() > 0 && stats.get("reply").getAsInt() > 0 && stats.get("lawyer").getAsInt() > 0);
        View center = rowsOf(R.layout.item_center).get(0);
        // Calendar.MONTH counts from 0, so one is added: in March the field is 2 and the title
        // starts with 3.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月法律服务指数", text(center, R.id.tv_month_name));
        assertEquals(List.of(stats.get("question").getAsString(), stats.get("reply").getAsString(), stats.get("lawyer").getAsString()),
                List.of(text(center, R.id.tv_zxl), text(center, R.id.tv_jds), text(center, R.id.tv_hyls)));
    }

    @Test
    public void eachModuleDoesWhatItSays() throws Exception {
        UserInfoModel user = freshUser();
        openHome();
        RecyclerView modules = header().findViewById(R.id.rc_moudle);
        assertEquals(List.of("活动入口", "合同模板", "代写合同", "律师函", "案件委托", "企业法务", "个人法务", "推荐分享"),
                labels(modules));

        // 活动入口: while an activity runs, customer service with the user's id; else the "not begun" notice
        click(modules.getChildAt(0));
        // The customer-service start is only logged, so the test waits for the log before reading
        // its message.
        waitUntil(() -> !ShadowLog.getLogsForTag("KfStartHelper").isEmpty());
        assertTrue(lastKfChat().endsWith("userId=" + user.getUserId() + " (no customer-service SDK here)"));
        JsonObject activity = servers.store.table("activities").get(0).getAsJsonObject();
        String start = activity.get("startTime").getAsString();
        // A start time far in the future makes the entry count as not begun. The finally block
        // restores the stored value even if the dialog never shows.
        activity.addProperty("startTime", "2098-01-01 00:00:00");
        try {
            click(modules.getChildAt(0));
            click(waitForDialog("活动暂未开始，敬请期待！").findViewById(R.id.tv_close));
        } finally {
            activity.addProperty("startTime", start);
        }

        click(modules.getChildAt(1));
        started(ContractTemplateActivity.class);
        click(modules.getChildAt(2));
        // Module 2 also opens customer service, this time with the nickname and the getMoorId
        // value.
        assertTrue(lastKfChat().contains("userName=" + user.getNickName() + ", userId=" + user.getMoorId() + " "));
        // Module 3 is skipped; module 4 only shows the not-open dialog, which is closed with its
        // confirm button.
        click(modules.getChildAt(4));
        click(waitForDialog("功能暂未开放，敬请期待！").findViewById(R.id.tv_sure));
        // no plan yet: the plans for companies, then those for persons
        click(modules.getChildAt(5));
        // The company plans are told apart by the type extra "business"; the personal plans carry
        // none.
        assertEquals("business", started(LeageVipActivity.class).getStringExtra("type"));
        click(modules.getChildAt(6));
        assertEquals(null, started(LeageVipActivity.class).getStringExtra("type"));
        click(modules.getChildAt(7));
        // Sharing is only logged under ShareSDK, so the last log line shows which target was
        // picked and what was shared.
        click(waitForDialog("分享到").findViewById(R.id.ll_share_qq));
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareSDK");
        assertEquals("QQ share: 万律app https://share.example", shares.get(shares.size() - 1).msg);
    }

    @Test
    public void aCompanyPlanMemberGoesStraightToConsulting() throws Exception {
        UserInfoModel user = freshUser();
        JsonObject row = servers.store.find("users", "userId", user.getUserId() + "");
        // Both fields are set on the stored user row before the home screen loads, so the app sees
        // the membership from its first request.
        row.addProperty("vipType", 2001);
        row.addProperty("vipState", 1);
        openHome();
        RecyclerView modules = header().findViewById(R.id.rc_moudle);
        // Both legal modules, at index 5 and 6, and later the header's message card all go
        // straight to online consulting instead of offering the plans.
        for (int i : new int[]{5, 6}) {
            click(modules.getChildAt(i));
            assertEquals("online", started(TelephoneConsultingActivity.class).getStringExtra("type"));
        }
        click(header().findViewById(R.id.cv_message));
        assertEquals("online", started(TelephoneConsultingActivity.class).getStringExtra("type"));
    }

    @Test
    public void questionAndLawyerTabsListRowsAndLinkToTheirBottomTabs() throws Exception {
        freshUser();
        // The property is set before openHome so that the home location shows this code's
        // district, and it is cleared in finally so that it does not outlast the test.
        System.setProperty("amap.location.adCode", "110105");
        try {
            openHome();
            waitUntil(() -> text(header(), R.id.tv_location).equals("朝阳区"));
        } finally {
            System.clearProperty("amap.location.adCode");
        }
        List<String> newest = titles(servers.store.table("questions"), "title");
        // The question tab shows exactly four question rows.
        assertEquals(4, textsOf(R.layout.item_jlwd, R.id.tv_tittle).size());
        View question = rowsOf(R.layout.item_jlwd).get(0);
        // A search with an empty param and count 1 gives the newest question's qid, which the
        // first row is expected to open.
        String qid = post("search/question", "param=&page=1&count=1").getAsJsonObject("result_data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("qid").getAsString();
        assertTrue(newest.contains(text(question, R.id.tv_tittle)));
        click(question);
        assertEquals(qid, started(QuestionAnswerInfoActivity.class).getStringExtra("id"));

        // 金牌律师: the lawyers of the located region (朝阳区)
        tab(header().findViewById(R.id.tab_center), "金牌律师");
        waitUntil(() -> !rowsOf(R.layout.item_jpls).isEmpty());
        waitForFooter();
        // The expected names are the first four stored lawyers with region code 110105, matching
        // the rows shown.
        assertEquals(lawyers(l -> l.get("regionCode").getAsString().equals("110105")), textsOf(R.layout.item_jpls, R.id.tv_name));
        click(rowsOf(R.layout.item_jpls).get(1));
        assertEquals("2", started(LawerInfoActivity.class).getStringExtra("id"));
        View center = rowsOf(R.layout.item_center).get(0);
        // Under the lawyer tab, the statistics row hides its question block, and its more link
        // switches the bottom tab to the lawyer list fragment.
        assertEquals(View.GONE, center.findViewById(R.id.ll_jlwd).getVisibility());
        click(center.findViewById(R.id.tv_ls_more));
        assertTrue(!fragment(main, FindLawerFragment.class).isHidden() && fragment(main, HomeFragment.class).isHidden());

        // The first bottom tab brings the home fragment back before the question tab is picked.
        click(((ViewGroup) main.findViewById(R.id.tab_layout2)).getChildAt(0));
        tab(header().findViewById(R.id.tab_center), "金律问答");
        waitUntil(() -> !rowsOf(R.layout.item_jlwd).isEmpty());
        waitForFooter();
        // The center row is looked up again because switching tabs rebinds the rows.
        center = rowsOf(R.layout.item_center).get(0);
        assertEquals("查看全部咨询", text(center, R.id.tv_ls_more));
        click(center.findViewById(R.id.tv_ls_more));
        assertTrue(!fragment(main, QuestionAndAnswerFragment.class).isHidden() && fragment(main, HomeFragment.class).isHidden());
        // The fourth bottom tab's first child being selected shows that the bottom bar followed
        // the switch.
        assertTrue(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout2)).getChildAt(3)).getChildAt(0).isSelected());
    }

    /** The list is scrolled while the lawyer tab's answer is on its way (it waits for the stand-in's lock). */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void theListScrollsWhileATabLoads() throws Exception {
        freshUser();
        openHome();
        // The tab label is found by its text, then the loop climbs to the item view directly
        // inside the RecyclerView, which is the view that handles the click.
        View lawyers = views(header().findViewById(R.id.tab_center), TextView.class).stream()
                .filter(v -> v.getText().toString().equals("金牌律师")).findFirst().get();
        while (!(lawyers.getParent() instanceof RecyclerView)) {
            lawyers = (View) lawyers.getParent();
        }
        // Holding the store's lock keeps the server from answering, so the click and the 3000px
        // scroll both happen before the lawyer rows arrive.
        synchronized (servers.store) {
            lawyers.performClick();
            list.scrollBy(0, 3000);
        }
        // Even after being scrolled mid-load, the list must still fill with lawyer rows and end
        // with the footer.
        waitUntil(() -> !rowsOf(R.layout.item_jpls).isEmpty());
        waitForFooter();
    }

    @Test
    public void lectureTabsListTheirRowsAndOpenTheirScreens() throws Exception {
        freshUser();
        openHome();
        List<String> videos = titles(servers.store.table("videos"), "title");
        String firstVideo = servers.store.table("videos").get(0).getAsJsonObject().get("id").getAsString();
        // Videos are the default lecture tab, and every stored video is listed in store order.
        assertEquals(videos, textsOf(R.layout.item_xt, R.id.tv_name));
        click(rowsOf(R.layout.item_xt).get(0));
        assertEquals(firstVideo, started(VedioActivity.class).getStringExtra("id"));

        View center = rowsOf(R.layout.item_center).get(0);
        tab(center.findViewById(R.id.tab_xt), "音频");
        // The audio tab lists only the first four stored audios.
        List<String> audios = titles(servers.store.table("audios"), "title").subList(0, 4);
        waitUntil(() -> textsOf(R.layout.item_xt, R.id.tv_name).equals(audios));
        click(rowsOf(R.layout.item_xt).get(1));
        // Audio rows pass their voiceId, not their id, as the id extra.
        assertEquals(servers.store.table("audios").get(1).getAsJsonObject().get("voiceId").getAsString(),
                started(AudioInfoActivity.class).getStringExtra("id"));

        // Each tab switch rebinds the center row, so it is fetched fresh before use.
        tab(rowsOf(R.layout.item_center).get(0).findViewById(R.id.tab_xt), "图文");
        // Only articles of type "2" are listed under the 图文 tab, in store order.
        JsonElement[] articles = servers.store.filter("articles", a -> a.get("type").getAsString().equals("2")).asList()
                .toArray(new JsonElement[0]);
        waitUntil(() -> textsOf(R.layout.item_xt, R.id.tv_name).equals(titles(List.of(articles), "title")));
        click(rowsOf(R.layout.item_xt).get(0));
        assertEquals(articles[0].getAsJsonObject().get("id").getAsString(),
                started(ArticleInfoActivity.class).getStringExtra("id"));

        tab(rowsOf(R.layout.item_center).get(0).findViewById(R.id.tab_xt), "视频");
        waitUntil(() -> textsOf(R.layout.item_xt, R.id.tv_name).equals(videos));
        click(rowsOf(R.layout.item_xt).get(1));
        started(VedioActivity.class);
        // The footer's more link opens the full lectures screen.
        click(rowsOf(R.layout.item_bottom).get(0).findViewById(R.id.tv_more));
        started(LawLectureActivity.class);
    }

    @Test
    public void searchMessageAndConsultButtons() throws Exception {
        freshUser();
        openHome();
        click(header().findViewById(R.id.ll_search));
        started(SearchActivity.class);
        click(header().findViewById(R.id.iv_message));
        started(MessageListActivity.class);

        // not a member: each consult button offers the plans
        for (View button : new View[]{header().findViewById(R.id.cv_message), header().findViewById(R.id.cv_phone),
                rowsOf(R.layout.item_bottom).get(0).findViewById(R.id.rl_online)}) {
            click(button);
            click(waitForDialog("您还不是会员，开通会员后即可享受该服务").findViewById(R.id.tv_cz));
            started(LeageVipActivity.class);
        }
    }
}
