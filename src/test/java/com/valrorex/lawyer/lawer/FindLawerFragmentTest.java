/*
 * Covers the find-lawyer tab inside the tab host. openTab launches the host, switches to tab 1 and
 * waits for the first page. The tests then check row content, load-more notifications, the filter
 * tabs and refresh, a view rebuilt on the kept fragment, an answer arriving after the fragment is
 * removed, and the row buttons. Expected lists come from seeded, which takes the server's lawyers
 * table in order through a filter and stops at ten, one page. tab reads the page field, so a test
 * must set page before calling tab.
 */
package com.valrorex.lawyer.lawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.fragment.FindLawerFragment;
import com.valrorex.lawyer.legal.LeageVipActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;


/** Job 12: the "找律师" tab of MainActivity — list, paging, filters, refresh, rows and their buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FindLawerFragmentTest extends LawerTest {

    private MainActivity main;
    /**
     * The fragment's root view, set when the tab is opened; tab and the row lookups search inside
     * it.
     */
    private View page;

    /** Opens MainActivity as after login and switches to tab 1, waiting for the first page of lawyers. */
    private RecyclerView openTab() {
        main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.tab_layout2)).getChildAt(1));
        // The fragment is found by type among the manager's fragments, and its view becomes the
        // page the helpers search.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindLawerFragment) {
                page = f.getView();
            }
        }
        RecyclerView list = page.findViewById(R.id.rc_law);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private View tab(int i) {
        // Returns the filter header item at position i, or null if it is not laid out.
        return ((RecyclerView) page.findViewById(R.id.rc_top)).getLayoutManager().findViewByPosition(i);
    }

    /** The seed lawyers in table order whose row passes the filter, their names only. */
    private static List<String> seeded(Predicate<JsonObject> keep) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : servers.store.table("lawyers")) {
            // Caps the list at ten names to match one page; later names that pass the filter are
            // skipped, so table order decides which ten are kept.
            if (keep.test(e.getAsJsonObject()) && out.size() < 10) {
                out.add(e.getAsJsonObject().get("lawyerName").getAsString());
            }
        }
        return out;
    }

    @Test
    public void listsPagesAndOpensALawyer() throws Exception {
        freshUser();
        RecyclerView list = openTab();
        assertEquals("找律师", text(page, R.id.tv_common_tittle));
        assertEquals(seeded(l -> true), texts(list, R.id.tv_name));
        View first = rows(list).get(0);
        // The first row's fields come from the first seeded lawyer: address, firm, two counts and
        // the field tags in order.
        assertEquals("北京市-北京市", text(first, R.id.tv_address));
        assertEquals("北京正言律师事务所", text(first, R.id.tv_company));
        assertEquals("60", text(first, R.id.tv_help_count));
        assertEquals("18", text(first, R.id.tv_link_count));
        assertEquals(List.of("婚姻家庭", "劳动纠纷"), labels(first.findViewById(R.id.flow_layout)));

        // the list is told of the appended rows as insertions after the rows it has
        List<String> told = new ArrayList<>();
        // Records only range-changed and range-inserted calls. A full notifyDataSetChanged goes to
        // onChanged, which is not recorded, so it would leave told empty and fail the check below.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }
        });
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Load more adds page two, so the list holds up to twenty rows; with 15 lawyers in the
        // table, for example, the expected record is inserted 10+5.
        int total = Math.min(20, servers.store.table("lawyers").size());
        waitUntil(() -> list.getAdapter().getItemCount() == total);
        assertEquals(List.of("inserted 10+" + (total - 10)), told);
        String eleventh = servers.store.table("lawyers").get(10).getAsJsonObject().get("lawyerName").getAsString();
        assertEquals(eleventh, texts(list, R.id.tv_name).get(10));

        // Row 2 must open the lawyer page with id 3.
        click(rows(list).get(2));
        Intent next = nextStarted(main);
        assertEquals(LawerInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
    }

    @Test
    public void filtersReloadTheListAndRefreshClearsThem() throws Exception {
        freshUser();
        RecyclerView list = openTab();

        click(tab(0));
        pick(5, 1, 2);  // 广东省 深圳市 南山区
        pickerButton("确定");
        // The list must reload to the lawyers with regionCode 440305, while the tab label shows
        // the city level of the pick.
        waitForRows(list, R.id.tv_name, seeded(l -> l.get("regionCode").getAsString().equals("440305")));
        assertEquals("深圳市", text(tab(0), R.id.tv_sel_name));

        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        // Refresh drops the place filter: the full first page returns and the label goes back to
        // 地点.
        refresh.autoRefresh();
        waitForRows(list, R.id.tv_name, seeded(l -> true));
        assertEquals("地点", text(tab(0), R.id.tv_sel_name));

        click(tab(3));
        pick(5);  // 房产纠纷
        click(dialog().findViewById(R.id.tv_finish));
        // Keeps lawyers whose tagIds JSON holds 6 as a whole number; the word boundaries stop 16
        // or 60 from matching, so [2,6] passes and [16] does not.
        List<String> withTag = seeded(l -> l.get("tagIds").toString().matches(".*\\b6\\b.*"));
        waitForRows(list, R.id.tv_name, withTag);
        assertEquals("房产纠纷", text(tab(3), R.id.tv_sel_name));

        // 好评: the first tap sorts by rating up (star "1"), the next one down ("2"); the tag filter stays
        List<String> up = new ArrayList<>(withTag);
        // List.sort is stable, so lawyers with equal stars keep table order in both expected
        // lists.
        up.sort(Comparator.comparing(name -> lawyer(name).get("star").getAsInt()));
        click(tab(1));
        waitForRows(list, R.id.tv_name, up);
        List<String> down = new ArrayList<>(withTag);
        // Sorting on the negated star gives the descending order the second tap must produce,
        // still within the tag filter.
        down.sort(Comparator.comparing(name -> -lawyer(name).get("star").getAsInt()));
        click(tab(1));
        waitForRows(list, R.id.tv_name, down);

        // Refresh clears the tag filter too, bringing back all lawyers and the 服务范围 label.
        refresh.autoRefresh();
        waitForRows(list, R.id.tv_name, seeded(l -> true));
        assertEquals("服务范围", text(tab(3), R.id.tv_sel_name));
    }

    @Test
    public void theScopePickerBeforeItsTagsCameAndAViewMadeAgain() throws Exception {
        freshUser();
        main = launch(MainActivity.class);
        FindLawerFragment fragment = null;
        // The tab opens and the scope picker is finished while the test holds the store's lock, so
        // no tag can be picked and the label must stay at 服务范围.
        synchronized (servers.store) {  // the stand-in answers nothing yet: no tags loaded
            click(((ViewGroup) main.findViewById(R.id.tab_layout2)).getChildAt(1));
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FindLawerFragment) {
                    fragment = (FindLawerFragment) f;
                }
            }
            page = fragment.getView();
            click(tab(3));
            click(dialog().findViewById(R.id.tv_finish));
            assertEquals("服务范围", text(tab(3), R.id.tv_sel_name));
        }
        // Once the lock is released, the first page arrives as usual.
        waitForRows(page.findViewById(R.id.rc_law), R.id.tv_name, seeded(l -> true));

        // the fragment kept while its view is made again: four tabs and the first page, once
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        page = fragment.getView();
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.rc_top)).getAdapter().getItemCount());
        waitForRows(page.findViewById(R.id.rc_law), R.id.tv_name, seeded(l -> true));
    }

    @Test
    public void theListsAnswerMayComeAfterItsViewIsGone() throws Exception {
        freshUser();
        main = launch(MainActivity.class);
        synchronized (servers.store) {  // the stand-in answers nothing yet
            click(((ViewGroup) main.findViewById(R.id.tab_layout2)).getChildAt(1));
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FindLawerFragment) {
                    // The fragment is removed while its first request is held, so that request's
                    // answer arrives with no view to fill.
                    main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
                }
            }
        }
        // The test passes if every pending answer is handled without an exception.
        waitForAnswers();
    }

    @Test
    public void rowButtonsAskOnlineCallAndOpenServiceChat() throws Exception {
        freshUser();
        MyApplication.userCenterInfoModel = null;  // the home tab loads this user's
        RecyclerView list = openTab();
        // Waits until the home tab has stored this user's center info, so the row buttons below
        // run with it present.
        waitUntil(() -> MyApplication.userCenterInfoModel != null);
        View row = rows(list).get(2);  // 王芳, lawyer 3 (user 103)

        click(row.findViewById(R.id.tv_tw));
        // The online-ask button asks for confirmation at a price of 20; confirming opens order
        // confirmation with that price and the lawyer and user ids of row 2.
        waitForDialog("在线咨询价格 20 元,是否发起在线咨询？");
        click(dialog().findViewById(R.id.tv_cz));
        Intent order = nextStarted(main);
        assertEquals(LeaglOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("在线咨询", order.getStringExtra("name"));
        assertEquals("20", order.getStringExtra("price"));
        assertEquals("666", order.getStringExtra("type"));
        assertEquals("购买服务", order.getStringExtra("tittle"));
        assertEquals("3", order.getStringExtra("lawerId"));
        assertEquals("103", order.getStringExtra("userId"));

        // not a member: the phone button offers membership
        click(row.findViewById(R.id.tv_tel));
        // The test user is not a member, so the phone button offers membership, and confirming
        // opens the membership screen.
        waitForDialog("您还不是会员，开通会员后即可享受该服务");
        click(dialog().findViewById(R.id.tv_cz));
        assertEquals(LeageVipActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        click(row.findViewById(R.id.tv_dxht));
        // The service-chat button is checked through its log output: the last KfStartHelper entry
        // must carry the configured access id.
        List<ShadowLog.LogItem> kf = ShadowLog.getLogsForTag("KfStartHelper");
        assertTrue(kf.get(kf.size() - 1).msg.contains("accessId=YOUR_KF_ACCESS_ID"));
    }

    @Test
    public void ownRowHidesTheContactButtons() throws Exception {
        // Logs in as the user behind lawyer 3, whose row is at index 2.
        login("13900000103", "123456");  // 王芳 herself
        RecyclerView list = openTab();
        List<View> rows = rows(list);
        // All three contact buttons must be hidden on row 2, the user's own, and shown on row 1,
        // another lawyer's.
        for (int id : new int[]{R.id.tv_tw, R.id.tv_tel, R.id.tv_dxht}) {
            assertEquals(View.GONE, rows.get(2).findViewById(id).getVisibility());
            assertEquals(View.VISIBLE, rows.get(1).findViewById(id).getVisibility());
        }
    }
}
