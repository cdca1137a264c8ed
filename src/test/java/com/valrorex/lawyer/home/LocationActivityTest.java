/*
 * Drives the city screen end to end under Robolectric. Each test launches the tab host, waits for
 * the home list, taps the location label and builds the activity from the intent the host asked a
 * result for. The checks cover the city list loaded from the app's json.json asset, the letter
 * bar, the lawyer rows and the 查看更多 link. The chosen city then goes back through the host's result
 * path so the home list can be checked. openFromHome and openCityScreen set main, home and
 * request, and handBack and the home helpers read them, so a screen must be opened before those
 * run.
 */
package com.valrorex.lawyer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valrorex.lawyer.LocationActivity;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.fragment.FindLawerFragment;
import com.valrorex.lawyer.fragment.HomeFragment;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.view.citySelect.bean.City;
import com.valrorex.lawyer.view.citySelect.widget.SideLetterBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Job 10: the city screen the home location label opens — cities, letter bar, located city, lawyers, the choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LocationActivityTest extends HomeTest {

    private MainActivity main;
    private RecyclerView home;
    /**
     * The start-for-result that opened the city screen; handBack replies to this request so the
     * host matches the result to it.
     */
    private ShadowActivity.IntentForResult request;

    /** Opens home as after login, taps its location label and opens the screen it asks for. */
    private LocationActivity openFromHome() {
        main = launch(MainActivity.class);
        home = main.findViewById(R.id.rc_home);
        // Waits until the home list holds more than two items, so the home content has arrived
        // before the label is tapped.
        waitUntil(() -> home.getAdapter().getItemCount() > 2);
        return openCityScreen();
    }

    private LocationActivity openCityScreen() {
        click(main.findViewById(R.id.tv_location));
        // Takes the intent the host queued for a result; the city activity is then built from it
        // by hand, because Robolectric only records the start.
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), request.intent.getComponent().getClassName());
        LocationActivity city = Robolectric.buildActivity(LocationActivity.class, request.intent).setup().get();
        ListView cities = city.findViewById(R.id.listview_all_city);
        // A count above the header count means at least one city row has been added below the list
        // headers; with 2 headers, for example, the count must reach 3.
        waitUntil(() -> cities.getAdapter().getCount() > cities.getHeaderViewsCount());
        return city;
    }

    /** Hands the screen's result back to home, as Android does when it finishes. */
    private void handBack(Activity city) {
        // The screen must already have called finish. The result code and intent it set are
        // delivered to the host against the original request, then the main looper runs so the
        // host's result handling and posted work complete.
        assertTrue(city.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> homeLawyers() {
        return homeTexts(R.layout.item_jpls, R.id.tv_name);
    }

    private List<String> homeTexts(int layout, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            // The adapter uses layout ids as view types, so this keeps only rows built from the
            // given layout. Each row is scrolled into place first because findViewByPosition
            // returns null for rows that are not laid out.
            if (home.getAdapter().getItemViewType(i) == layout) {
                home.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                out.add(text(home.getLayoutManager().findViewByPosition(i), id));
            }
        }
        return out;
    }

    /**
     * The shorter window keeps the city list taller than the screen, so the letter jump below
     * moves it rather than leaving every row visible.
     */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void listsTheAssetsCitiesWithTheLetterBarTheLocatedCityAndLawyers() throws Exception {
        freshUser();
        LocationActivity screen = openFromHome();
        assertEquals("选择城市", text(screen.getWindow().getDecorView(), R.id.tv_common_tittle));
        // The located-city label fills in after the screen opens, so it is waited for rather than
        // read at once.
        waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.tv_address).equals("北京市-北京市"));

        // every city of the asset once, in pinyin order, a letter heading over the first of each letter
        Set<String> expected = new HashSet<>();
        // Builds the expected names from the asset itself: every cList entry of every province
        // object, gathered in a set.
        try (InputStream in = screen.getAssets().open("json.json")) {
            for (JsonElement p : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cList")) {
                    expected.add(c.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        ListView cities = screen.findViewById(R.id.listview_all_city);
        int headers = cities.getHeaderViewsCount();
        List<City> shown = new ArrayList<>();
        for (int i = headers; i < cities.getAdapter().getCount(); i++) {
            shown.add((City) cities.getAdapter().getItem(i));
        }
        Set<String> names = new HashSet<>();
        shown.forEach(c -> names.add(c.getName()));
        // Equal sets prove the same names are shown; the equal sizes then rule out a city shown
        // twice, because a duplicate would make the shown list longer than the set.
        assertEquals(expected, names);
        assertEquals(expected.size(), shown.size());
        // Pinyin keys must never decrease from one row to the next; equal keys are allowed.
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.get(i - 1).getPinyin().compareTo(shown.get(i).getPinyin()) <= 0);
        }

        // touching "S" on the letter bar brings the first S city to the top
        SideLetterBar bar = screen.findViewById(R.id.side_letter_bar);
        // Touches the middle of slot 18 of 26 equal slots counted from 0, which the overlay check
        // expects to be S; for a bar 520 px high that is 520 × 18.5 / 26 = 370 px.
        float y = bar.getHeight() * (18 + 0.5f) / 26;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        assertEquals("S", ((TextView) screen.findViewById(R.id.tv_letter_overlay)).getText().toString());
        // The jump is read only after the up event and an idle loop, so the list's scroll has been
        // applied before the first visible row is read.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        City top = (City) cities.getItemAtPosition(cities.getFirstVisiblePosition());
        // Takes the first S city in adapter order, so the jump must land on the first city of its
        // letter, not on any S city.
        City firstS = shown.stream().filter(c -> c.getPinyin().toUpperCase().startsWith("S")).findFirst().get();
        assertEquals(firstS.getName(), top.getName());
        // The top child must also carry the letter heading, which the list shows only over the
        // first city of a letter.
        assertEquals("S", text(cities.getChildAt(0), R.id.tv_item_city_letter));

        // the recommended lawyers: the first four of the lawyer list; a row opens the lawyer
        ViewGroup lawyers = screen.findViewById(R.id.ll_add);
        // Exactly four rows are expected; their names must match the first four entries of the
        // server's lawyers table in table order.
        waitUntil(() -> lawyers.getChildCount() == 4);
        JsonArray first = servers.store.table("lawyers");
        for (int i = 0; i < 4; i++) {
            assertEquals(first.get(i).getAsJsonObject().get("lawyerName").getAsString(), text(lawyers.getChildAt(i), R.id.tv_name));
        }
        // Row index 2 must open the detail screen with that entry's lawyerId in the id extra.
        click(lawyers.getChildAt(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LawerInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.get(2).getAsJsonObject().get("lawyerId").getAsString(), next.getStringExtra("id"));

        // 查看更多: home switches to the find-lawyer tab
        click(screen.findViewById(R.id.tv_ls_more));
        // 查看更多 must finish the screen with a result; after handBack delivers it, the find-lawyer
        // fragment must be visible and home hidden.
        handBack(screen);
        assertTrue(!fragment(main, FindLawerFragment.class).isHidden() && fragment(main, HomeFragment.class).isHidden());
    }

    /** Taps the city of this name in the list and hands the choice back to home. */
    private void choose(LocationActivity screen, String name) {
        ListView cities = screen.findViewById(R.id.listview_all_city);
        // Each row whose name matches is clicked; if no name matches, nothing is clicked and the
        // result check below fails.
        for (int i = cities.getHeaderViewsCount(); i < cities.getAdapter().getCount(); i++) {
            if (((City) cities.getAdapter().getItem(i)).getName().equals(name)) {
                // setSelection brings the match to the top, and after the idle its child index is
                // its adapter position minus the first visible position; the name view inside that
                // row is clicked.
                cities.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                click(cities.getChildAt(i - cities.getFirstVisiblePosition()).findViewById(R.id.tv_item_city_name));
            }
        }
        // The chosen name must appear in the result intent's name extra and, after handBack, on
        // the home location label.
        assertEquals(name, shadowOf(screen).getResultIntent().getStringExtra("name"));
        handBack(screen);
        assertEquals(name, ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
    }

    /** The located region (东城区) gives way to the chosen city: the Q&A tab keeps its questions, the lawyer tab lists its lawyers. */
    @Test
    public void aChosenCityGoesOnTheHomeHeaderAndItsLawyersAreListed() throws Exception {
        freshUser();
        choose(openFromHome(), "深圳市");
        // The home list reloads for the new city; the test waits until its last item is the bottom
        // row, taken as the end of the reload.
        waitUntil(() -> home.getAdapter().getItemCount() > 1
                && home.getAdapter().getItemViewType(home.getAdapter().getItemCount() - 1) == R.layout.item_bottom);
        // With 深圳市 chosen, the Q&A tab must still show four questions, and the default tab must
        // show no lawyer rows.
        assertEquals(4, homeTexts(R.layout.item_jlwd, R.id.tv_tittle).size());
        assertTrue(homeLawyers().isEmpty());

        // Scrolls back to the top so the tab bar inside the list is laid out before switching to
        // 金牌律师.
        home.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tab(main.findViewById(R.id.tab_center), "金牌律师");
        // The lawyer rows must equal the server's lawyers whose cityCode is 440300, the list the
        // test ties to 深圳市. Choosing again from the same host then expects the lawyers with 330100
        // for 杭州市.
        waitUntil(() -> homeLawyers().equals(lawyers(l -> l.get("cityCode").getAsString().equals("440300"))));
        choose(openCityScreen(), "杭州市");
        waitUntil(() -> homeLawyers().equals(lawyers(l -> l.get("cityCode").getAsString().equals("330100"))));
    }
}
