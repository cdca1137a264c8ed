/*
 * Exercises the search screen against the test server. Typing runs a search on the selected tab,
 * and the expected rows are built by posting the same queries to the server, so most checks follow
 * the server's data rather than fixed lists. find selects a tab and types, and tap clicks a row
 * and returns the started intent. The tests cover membership, paging, refresh and a lawyer's own
 * row. open must run before find or tap, because those use the search and list fields it sets.
 */
package com.valrorex.lawyer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.SearchActivity;
import com.valrorex.lawyer.contracttemplate.ContractTemplateInfoActivity;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.lawlecture.ArticleInfoActivity;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.question.QuestionAnswerInfoActivity;
import com.valrorex.lawyer.vedio.VedioActivity;
import com.valrorex.lawyer.view.EnhanceTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 11: the search screen — each tab searches what is typed, rows open their screens, paging, empty search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class SearchActivityTest extends HomeTest {

    private SearchActivity search;
    private RecyclerView list;

    private void open() {
        search = launch(SearchActivity.class);
        list = search.findViewById(R.id.rc_search);
    }

    /** Selects a tab (or stays) and types the words; waits for the rows the server has for them. */
    private void find(int tab, String words, int id, List<String> expected) {
        // A tab below zero keeps the tab already selected.
        if (tab >= 0) {
            ((EnhanceTabLayout) search.findViewById(R.id.tab_search)).getTabLayout().getTabAt(tab).select();
            // the tab searches the words it finds at once: its answer comes before the new words are typed
            waitUntil(() -> !dialog().isShowing());
        }
        ((EditText) search.findViewById(R.id.et_search)).setText(words);
        // Waits until both the row count and the row texts equal the expected list, in order.
        waitUntil(() -> list.getAdapter().getItemCount() == expected.size() && texts(list, id).equals(expected));
    }

    /** The titles (key) of an answer's list, as the server pages them. */
    private static List<String> answer(String path, String form, String key) throws Exception {
        List<String> out = new ArrayList<>();
        // Reads result_data.list from a direct server post and keeps one string field per entry,
        // in the server's order; with page=1&count=10 this is the first page the screen should
        // show.
        for (JsonElement e : post(path, form).getAsJsonObject("result_data").getAsJsonArray("list")) {
            out.add(e.getAsJsonObject().get(key).getAsString());
        }
        return out;
    }

    private Intent tap(int row) {
        click(rows(list).get(row));
        // Returns the next activity the search screen started, or null when the row click started
        // none.
        return nextStarted(search);
    }

    @Test
    public void typingSearchesTheChosenTabAndRowsOpenTheirScreens() throws Exception {
        freshUser();
        open();
        // The first search runs on the tab selected at start, whose rows carry tv_tittle; the
        // first row's qid must reach the detail screen as the id extra.
        find(-1, "房产", R.id.tv_tittle, answer("search/question", "param=房产&page=1&count=10", "title"));
        String qid = post("search/question", "param=房产&page=1&count=10").getAsJsonObject("result_data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("qid").getAsString();
        Intent next = tap(0);
        assertEquals(QuestionAnswerInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(qid, next.getStringExtra("id"));

        // Tab 1 finds lawyers by name; the 李华 row must open the lawyer page with id 2.
        find(1, "李华", R.id.tv_name, List.of("李华"));
        next = tap(0);
        assertEquals(LawerInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));

        // Tab 2 lists templates; the test user is not a member here, so no row is tapped.
        find(2, "租赁", R.id.tv_ct_name, List.of("房屋租赁合同", "商铺租赁合同"));
        find(3, "离婚", R.id.tv_law, answer("search/article", "param=离婚&page=1&count=10", "title"));
        next = tap(0);
        assertEquals(ArticleInfoActivity.class.getName(), next.getComponent().getClassName());
        find(4, "离婚", R.id.tv_name, List.of("三分钟看懂离婚财产分割"));
        next = tap(0);
        assertEquals(VedioActivity.class.getName(), next.getComponent().getClassName());
        // The video row must pass the id of the stored video with that title.
        assertEquals(servers.store.find("videos", "title", "三分钟看懂离婚财产分割").get("id").getAsString(),
                next.getStringExtra("id"));
    }

    /** Templates open for members only; a non-member's tap opens nothing. */
    @Test
    public void templateRowsOpenForMembers() throws Exception {
        UserInfoModel user = freshUser();
        open();
        find(2, "借款", R.id.tv_ct_name, List.of("个人借款合同"));
        // A fresh user is not a member, so the row click starts nothing.
        assertNull(tap(0));

        // The member flag is set in the server's store and the user logs in again, so the app
        // reads the new status; the screen is reopened before searching.
        servers.store.find("users", "userId", user.getUserId() + "").addProperty("vipStatus", 1);
        login(user.getMobile(), "123456");
        open();
        find(2, "借款", R.id.tv_ct_name, List.of("个人借款合同"));
        Intent next = tap(0);
        assertEquals(ContractTemplateInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(servers.store.find("templates", "tplName", "个人借款合同").get("id").getAsString(), next.getStringExtra("id"));
    }

    @Test
    public void loadMoreAndRefreshPageTheResultsAndAnEmptySearchStillAnswers() throws Exception {
        freshUser();
        open();
        // Every question title for empty words, fetched as one oversized page to compare against
        // the paged screen.
        List<String> all = answer("search/question", "param=&page=1&count=1000", "title");
        find(-1, "房产", R.id.tv_tittle, answer("search/question", "param=房产&page=1&count=10", "title"));
        // Empty words still run a search; the screen then lists the first ten of all questions.
        find(-1, "", R.id.tv_tittle, all.subList(0, 10));
        SmartRefreshLayout refresh = search.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // Load more appends page two, giving up to twenty titles; with 15 questions in all, for
        // example, this expects all 15.
        waitUntil(() -> texts(list, R.id.tv_tittle).equals(all.subList(0, Math.min(20, all.size()))));

        // refresh clears the words and lists page 1 of everything again
        find(-1, "房产", R.id.tv_tittle, answer("search/question", "param=房产&page=1&count=10", "title"));
        // After a filtered search, refresh must empty the input and show page 1 of the unfiltered
        // list.
        refresh.autoRefresh();
        waitUntil(() -> texts(list, R.id.tv_tittle).equals(all.subList(0, 10)));
        assertEquals("", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
    }

    /** After loading more, new words are searched from their first page. */
    @Test
    public void newWordsAfterLoadMoreStartFromTheFirstPage() throws Exception {
        freshUser();
        open();
        // Empty words on the lawyer tab; the expected list is every lawyer, taken from one large
        // page.
        find(1, "", R.id.tv_name, answer("lawyer/list", "page=1&count=1000", "lawyerName"));
        ((SmartRefreshLayout) search.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Loading more must end with every stored lawyer in the list, which moves the screen's
        // page past the first.
        waitUntil(() -> list.getAdapter().getItemCount() == servers.store.table("lawyers").size());
        // The new words must return 王芳 alone, which happens only if their search asks for page one
        // again.
        find(-1, "王芳", R.id.tv_name, List.of("王芳"));
    }

    /** A lawyer finds his own row without the ask and call buttons; others' rows keep them. */
    @Test
    public void aLawyerCannotAskHimself() throws Exception {
        // Logs in as the user record whose lawyerId is 3; that user's own row is the one named 王芳.
        JsonObject lawyer = servers.store.find("users", "lawyerId", "3");
        login(lawyer.get("mobile").getAsString(), "123456");
        open();
        find(1, "", R.id.tv_name, answer("lawyer/list", "page=1&count=1000", "lawyerName"));
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // Only the row named 王芳 expects GONE for both the ask and call buttons; every other
            // row expects VISIBLE.
            int shown = texts(list, R.id.tv_name).get(i).equals("王芳") ? View.GONE : View.VISIBLE;
            assertEquals(shown, rows.get(i).findViewById(R.id.tv_tw).getVisibility());
            assertEquals(shown, rows.get(i).findViewById(R.id.tv_tel).getVisibility());
        }
    }
}
