/*
 * Checks the personal center tab and the screens it leads to against the stub server's store: the
 * user and lawyer state it shows, the activity each entry starts, the user's own cases and
 * questions, and the poster pages. Tests change the store or post to its routes before launching a
 * screen, because each screen fetches on open, and then poll with waitUntil. The poster tests also
 * touch process state (external storage, the default uncaught exception handler, the shared
 * posters table), and the last of them restores what it changed.
 */
package com.valrorex.lawyer.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.legal.PersonalLeaglActivity;
import com.valrorex.lawyer.fragment.MyFragment;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.question.QuestionAnswerInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 37: the personal center (tab 4) — the user from the user-center call, its entries, lawyer entries.
 * Job 44: my entrusted cases and questions as stored. Job 47: promotion posters, saved and shared; the commission page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CenterTest extends MyTest {

    /**
     * Set by openCenter and used afterwards to read which activity an entry started.
     */
    private MainActivity main;

    /** Opens tab 4 and gives its view (the home tab holds views of the same ids). */
    private View openCenter() {
        main = launch(MainActivity.class);
        // Clicking the fifth child of the tab strip switches to the center; the fragment is then
        // found by type rather than by view id.
        click(((ViewGroup) main.findViewById(R.id.tab_layout2)).getChildAt(4));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        // Fails the test at once when no center fragment is attached after the click.
        throw new AssertionError("no personal center");
    }

    @Test
    public void showsTheUserFromTheServerAndOpensEachEntry() throws Exception {
        UserInfoModel me = freshUser();
        // The stored user is changed after login, so the nickname and VIP label can only come from
        // the user-center call, not from the user model obtained at login.
        synchronized (servers.store) {
            user(me).addProperty("nickName", "新昵称");
            user(me).addProperty("vipState", 1);
        }
        View center = openCenter();
        waitUntil(() -> text(center, R.id.tv_vip).equals("VIP会员"));
        assertEquals("新昵称", text(center, R.id.tv_name));
        assertEquals(me.getMobile(), text(center, R.id.tv_phone));
        // An ordinary user does not get the lawyer manager entry.
        assertEquals(View.GONE, center.findViewById(R.id.ll_lawer_manager).getVisibility());
        int[] rows = {R.id.ll_user_info, R.id.ll_my_account, R.id.ll_my_question, R.id.ll_my_case, R.id.ll_exchange_code,
                R.id.ll_publicity, R.id.ll_lawer_locate, R.id.ll_lawer_join, R.id.ll_account_security,
                R.id.ll_feed_back, R.id.ll_about_us, R.id.tv_vip};
        // screens[i] is the activity expected from rows[i], so both arrays must keep the same
        // order and length; the VIP label opens PersonalLeaglActivity.
        Class<?>[] screens = {EditPersonInfoActivity.class, MyAccountActivity.class, MyQuestionActivity.class,
                MyCaseEntrustedActivity.class, ExchangeCodeActivity.class, PublicityActivity.class,
                LawerLocateActivity.class, LawerJoinActivity.class, AccountSecurityActivity.class,
                FeedBackActivity.class, AboutUsActivity.class, PersonalLeaglActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(center.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void aNewLawyerGetsTheLawyerMenuFromTheServer() throws Exception {
        UserInfoModel me = freshUser();
        // Binding makes the fresh user a lawyer on the server, with the given name and region,
        // before the center is opened.
        post("lawyer/bind", "userId=" + me.getUserId() + "&username=郑律师&province=440000&city=440300&region=440305");
        View center = openCenter();
        waitUntil(() -> center.findViewById(R.id.ll_lawer_manager).getVisibility() == View.VISIBLE);
        assertEquals("郑律师", text(center, R.id.tv_name));
        // For a lawyer, the join entry is hidden and the manager entry is shown.
        assertEquals(View.GONE, center.findViewById(R.id.ll_lawer_join).getVisibility());
        click(center.findViewById(R.id.ll_lawer_manager));
        assertEquals(LawerManagerActivity.class.getName(), started(main));
    }

    @Test
    public void listsTheUsersOwnCasesAndQuestions() throws Exception {
        UserInfoModel other = freshUser();
        // This user posts only a case, so their question list is empty and its refresh layout is
        // hidden.
        post("user/case/publish", "userId=" + other.getUserId() + "&caseType=1&realName=甲");
        MyQuestionActivity none = launch(MyQuestionActivity.class);
        waitUntil(() -> none.findViewById(R.id.refresh_layout).getVisibility() == View.GONE);

        // A second fresh user takes over, so the lists below must hold only this user's one case
        // and one question.
        UserInfoModel me = freshUser();
        post("user/case/publish", "userId=" + me.getUserId() + "&caseType=2&realName=乙&detail=拖欠工资");
        post("user/question/publish", "userId=" + me.getUserId() + "&type=2&isFree=1&title=加班费怎么算&context=每天两小时");
        MyCaseEntrustedActivity cases = launch(MyCaseEntrustedActivity.class);
        RecyclerView caseList = cases.findViewById(R.id.rc_case);
        waitUntil(() -> caseList.getAdapter().getItemCount() == 1);
        // The case time shown is the stored createTime of that case.
        assertEquals(List.of(rowsOf("cases", me).get(0).get("createTime").getAsString()),
                texts(caseList, R.id.tv_case_time));

        MyQuestionActivity a = launch(MyQuestionActivity.class);
        RecyclerView list = a.findViewById(R.id.rc_bill);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("加班费怎么算"), texts(list, R.id.tv_tittle));
        click(list.getLayoutManager().findViewByPosition(0));
        // Tapping a question opens its detail screen with the stored qid as the id extra.
        assertEquals(rowsOf("questions", me).get(0).get("qid").getAsString(),
                next(a, QuestionAnswerInfoActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void sharesAPosterFromTheList() throws Exception {
        freshUser();
        PublicityActivity menu = launch(PublicityActivity.class);
        assertEquals("佣金计算", text(open(menu, R.id.ll_commission_reckon, CommissionReckonActivity.class),
                R.id.tv_common_tittle));
        SharePublicityAdverstingActivity posters = open(menu, R.id.ll_share_adversting,
                SharePublicityAdverstingActivity.class);
        RecyclerView grid = posters.findViewById(R.id.rc_adversting);
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        // Position 1 is the second of the three posters; the detail waits for its bitmap before
        // saving or sharing.
        click(grid.getLayoutManager().findViewByPosition(1));
        SharePublicityAdverstingDetailActivity a = next(posters, SharePublicityAdverstingDetailActivity.class);
        waitUntil(() -> a.bitmap != null);

        // long press: save into the gallery; share (storage mounted): the poster's address goes to the platform
        a.findViewById(R.id.iv_info_poster).performLongClick();
        ((AlertDialog) dialog()).getListView().performItemClick(null, 0, 0);
        waitForToast("图片已保存到相册");
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "lawyer")
                .list().length > 0);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(a, R.id.iv_common_right);
        click(dialog().findViewById(R.id.ll_share_wx));
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareSDK");
        // The last message under the share log tag must hold the poster's share text and image
        // address.
        assertEquals("Wechat share: 法律咨询，找律师 http://127.0.0.1:10100/files/cover.png", shares.get(shares.size() - 1).msg);
    }

    @Test
    public void aPosterWithoutAnAddressOpensWithoutACrash() throws Exception {
        freshUser();
        JsonObject poster = new JsonObject();
        poster.addProperty("id", 90);
        poster.addProperty("title", "无图海报");
        // The poster is stored without an image address.
        poster.addProperty("imgUrl", "");
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are collected instead of ending the run, so a crash
        // during loading shows up as an entry in crashes.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        synchronized (servers.store) {
            servers.store.table("posters").add(poster);
        }
        try {
            SharePublicityAdverstingDetailActivity a = launch(SharePublicityAdverstingDetailActivity.class, "id", "90");
            waitUntil(() -> !a.mProgressDilog.isShowing());
            // The half-second wait lets work that ends after the progress dialog closes still
            // report a crash.
            Thread.sleep(500);
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
            synchronized (servers.store) {
                servers.store.table("posters").remove(poster);
            }
        }
    }
}
