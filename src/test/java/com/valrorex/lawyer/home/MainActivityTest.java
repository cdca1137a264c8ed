/*
 * Checks the logged-in tab host: which fragments are visible as tabs are tapped, the first-run
 * notice shown once per user, the back-key exit, and the home location label filled once a
 * location arrives. The shown helper reads visibility straight from the fragment manager, so each
 * check sees exactly which fragments the host hides and shows.
 */
package com.valrorex.lawyer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.fragment.FindLawerFragment;
import com.valrorex.lawyer.fragment.HomeFragment;
import com.valrorex.lawyer.fragment.MyFragment;
import com.valrorex.lawyer.fragment.QuestionAndAnswerFragment;
import com.valrorex.lawyer.fragment.ReleaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 8: the tab host after login — five tabs, the first-run dialog, back twice to leave, the located region. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MainActivityTest extends HomeTest {

    /**
     * Returns the classes of the fragments that are not hidden, in fragment-manager order; a
     * correct tab switch leaves exactly one.
     */
    private static List<Class<?>> shown(MainActivity main) {
        List<Class<?>> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                out.add(f.getClass());
            }
        }
        return out;
    }

    @Test
    public void fiveTabsShowTheirFragmentsAndTheFirstRunDialogShowsOnce() throws Exception {
        freshUser();
        MainActivity main = launch(MainActivity.class);
        click(waitForDialog("温馨提示").findViewById(R.id.tv_close));
        assertFalse(dialog().isShowing());
        assertEquals(List.of(HomeFragment.class), shown(main));

        ViewGroup bar = main.findViewById(R.id.tab_layout2);
        assertEquals(List.of("首页", "找律师", "发布", "金律问答", "个人中心"), labels(bar));
        Class<?>[] tabs = {HomeFragment.class, FindLawerFragment.class, ReleaseFragment.class,
                QuestionAndAnswerFragment.class, MyFragment.class};
        // Visits every tab, goes back to home and then repeats tab 3, so showing a tab again after
        // it was hidden is checked too. Each step expects one visible fragment and the tab's first
        // child selected.
        for (int i : new int[]{1, 2, 3, 4, 0, 3}) {
            click(bar.getChildAt(i));
            assertEquals(List.of(tabs[i]), shown(main));
            assertTrue(((ViewGroup) bar.getChildAt(i)).getChildAt(0).isSelected());
        }

        // Clears the record of shown dialogs, then launches again for the same user without
        // freshUser; no dialog from the second launch may contain the notice.
        ShadowDialog.reset();
        launch(MainActivity.class);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(labels(d.getWindow().getDecorView()).contains("温馨提示"));
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() throws Exception {
        freshUser();
        MainActivity main = launch(MainActivity.class);
        // The same down event is sent twice with no clock advance, so the second press falls
        // inside the exit window; the first press only shows the toast.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        waitForToast("再按一次退出程序");
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    /** The location fix, a moment after the start, puts the located district on the home header. */
    @Test
    public void theLocationFixPutsTheRegionOnTheHomeHeader() throws Exception {
        freshUser();
        MainActivity main = launch(MainActivity.class);
        TextView location = main.findViewById(R.id.tv_location);
        // The label holds its default text until the location arrives; the test then waits for the
        // located district.
        assertEquals("选择地区", location.getText().toString());
        waitUntil(() -> "东城区".equals(location.getText().toString()));
    }
}
