/*
 * Drives the question-list tab of MainActivity under Robolectric and checks what it shows against
 * what the server returns from search/question for the same page. openTab launches the main
 * activity, switches to bottom tab 3 and waits for the first ten rows. served and titles fetch a
 * server page and reduce it to titles for comparison. The tests cover paging by load-more, a
 * pull-to-refresh that brings a newly asked question to the top, a refresh answered after the
 * fragment is gone, and the list reloading when the detail activity returns its result.
 */
package com.valrorex.lawyer.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.fragment.QuestionAndAnswerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;


/** Job 19: "金律问答" (tab 3) — the question list, paging, refresh; a row opens the detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class QuestionAndAnswerFragmentTest extends QuestionTest {

    /**
     * Set only by openTab, so each test calls openTab before touching these fields.
     */
    private MainActivity main;
    private View page;
    private RecyclerView list;

    private void openTab() {
        main = launch(MainActivity.class);
        page = openTab(main, 3, QuestionAndAnswerFragment.class);
        list = page.findViewById(R.id.rc_law);
        // Ten is one full page, the same count=10 that served asks the server for.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    /** The stand-in's page of the whole list, newest first. */
    private static JsonArray served(int page) throws Exception {
        // Sends the same parameters the list sends (empty search, ten per page), so page 1 should
        // match the rows one for one.
        return post("search/question", "param=&count=10&page=" + page)
                .getAsJsonObject("result_data").getAsJsonArray("list");
    }

    /**
     * Keeps the server's order, which is newest first, so the list can be compared with it
     * directly.
     */
    private static List<String> titles(JsonArray rows) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : rows) {
            out.add(e.getAsJsonObject().get("title").getAsString());
        }
        return out;
    }

    @Test
    public void listsPagesRefreshesAndOpensAQuestion() throws Exception {
        // The tab needs a logged-in app, so a new user is registered and logged in before opening
        // it.
        freshUser();
        openTab();
        assertEquals("金律问答", text(page, R.id.tv_common_tittle));
        JsonArray first = served(1);
        assertEquals(titles(first), texts(list, R.id.tv_tittle));
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject q = first.get(i).getAsJsonObject();
            assertEquals(q.get("username").getAsString(), text(rows.get(i), R.id.tv_name));
            assertEquals(q.get("type").getAsString(), text(rows.get(i), R.id.tv_tw));
            assertEquals("解答" + q.get("count").getAsInt(), text(rows.get(i), R.id.tv_count));
            // The reward icon must be visible exactly when isFree is 0, that is, for a paid
            // question.
            assertEquals(q.get("isFree").getAsInt() == 0, rows.get(i).findViewById(R.id.iv_hb).isShown());
        }

        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        // Load-more appends page 2 after the first ten rows. Page 2 may hold fewer than ten, so
        // the expected count is 10 + second.size().
        refresh.autoLoadMore();
        JsonArray second = served(2);
        waitUntil(() -> list.getAdapter().getItemCount() == 10 + second.size());
        // Only the appended slice, from row 10 on, is checked against page 2.
        assertEquals(titles(second), texts(list, R.id.tv_tittle).subList(10, 10 + second.size()));

        // The question is asked by another new user through the server. Since the list is newest
        // first, a refresh should put it in row 0 and cut the list back to one page of ten.
        String qid = askedQuestion("物业费可以拒交吗");
        refresh.autoRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && text(rows(list).get(0), R.id.tv_tittle).equals("物业费可以拒交吗"));

        click(rows(list).get(0));
        // The detail is started for a result, which is what lets the third test feed a result back
        // to the list.
        ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QuestionAnswerInfoActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(qid, detail.intent.getStringExtra("id"));
    }

    @Test
    public void aRefreshClearsTheRowsAndItsAnswerMayComeAfterTheViewIsGone() throws Exception {
        freshUser();
        openTab();
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        // While this thread holds the store's monitor, the refresh request stays pending. Idling
        // the main looper therefore shows the state between the start of the refresh and its
        // answer, when the old rows are already cleared.
        synchronized (servers.store) {  // the stand-in answers nothing yet
            refresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, list.getChildCount());
        }
        // Once the monitor is released, the pending answer arrives and fills the ten rows again.
        waitUntil(() -> list.getChildCount() == 10);

        synchronized (servers.store) {
            refresh.autoRefresh();
            // The fragment is removed with commitNow while the request is still held back, so its
            // answer can only land after the view is gone.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof QuestionAndAnswerFragment) {
                    main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
                }
            }
        }
        // Lets that late answer be delivered. The test passes if handling it after the fragment's
        // removal throws nothing.
        waitForAnswers();
    }

    @Test
    public void aReplyMadeInTheDetailReloadsTheListOnReturn() throws Exception {
        // The time-based suffix keeps titles apart between runs, because storedQuestion picks the
        // last question stored with a given title.
        String title = "欠薪可以找谁" + System.nanoTime() % 1000;
        askedQuestion(title);
        // Only a lawyer may reply (the detail test shows a non-lawyer refused), so the app logs in
        // as one.
        login("13900000103", "123456");  // lawyer 3, 王芳
        // The question just asked is the newest, so it is row 0 and has no answers yet ("解答0").
        openTab();
        View row = rows(list).get(0);
        assertEquals(title, text(row, R.id.tv_tittle));
        assertEquals("解答0", text(row, R.id.tv_count));

        click(row);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric records the started intent without creating the activity, so the detail is
        // built from that intent here.
        QuestionAnswerInfoActivity detail = Robolectric.buildActivity(QuestionAnswerInfoActivity.class, started.intent)
                .setup().get();
        RecyclerView replies = detail.findViewById(R.id.rc_contract);
        // The detail list holds the question itself as item 0, so a count of 1 means no replies
        // yet.
        waitUntil(() -> replies.getAdapter().getItemCount() == 1);
        ((EditText) detail.findViewById(R.id.et_send_content)).setText("可以向劳动监察大队投诉");
        click(detail, R.id.tv_send);
        waitUntil(() -> replies.getAdapter().getItemCount() == 2);
        detail.finish();
        // Passes the detail's own result code back to main as the answer to its request. The
        // reload to "解答1" depends on that code, which the reply sets to RESULT_OK.
        shadowOf(main).receiveResult(started.intent, shadowOf(detail).getResultCode(), null);

        waitUntil(() -> list.getAdapter().getItemCount() == 10 && text(rows(list).get(0), R.id.tv_count).equals("解答1"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
