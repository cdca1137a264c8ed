/*
 * Drives the law-classroom screens through Robolectric against the data in servers.store: the
 * three-tab lecture list, article details, audio details with playback, and video details. Each
 * test starts logged in through the @Before hook, then builds or launches an activity and polls
 * with waitUntil until rows arrive. It reads the results back with the static helpers rows,
 * dialogWith, list and tab. Several tests hold the servers.store monitor while they act, so that
 * their taps and page changes happen before the server's answers come back. One test adds a row to
 * the shared articles table and removes it again at the end.
 */
package com.valrorex.lawyer.lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseFragment;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.lawlecture.ArticleInfoActivity;
import com.valrorex.lawyer.lawlecture.AudioInfoActivity;
import com.valrorex.lawyer.lawlecture.LawLectureActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.telephoneconsulting.activity.TelephoneConsultingActivity;
import com.valrorex.lawyer.vedio.VedioActivity;
import com.valrorex.lawyer.view.vedioview.CustomMedia.JZMediaExo;
import com.valrorex.lawyer.view.vedioview.MyJzvdStd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 21–24: the law classroom tabs, article, audio and video details, against the stand-in API. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LawLectureTest extends AppTest {

    /**
     * Each test therefore opens its screens as the account with this mobile number and password.
     */
    @Before
    public void logIn() throws Exception {
        login("13800000001", "123456");
    }

    /** The texts of view {@code id} in the rows a list shows. */
    static List<String> rows(RecyclerView list, int id) {
        // Only rows currently laid out as children are read. A row that lacks view id, or where it
        // is not a TextView, is skipped, so the result can be shorter than getChildCount.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The showing dialog that holds view {@code id}. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the most recently shown dialog backwards, so when several showing dialogs
        // hold the view the newest one is returned. Dismissed dialogs fail isShowing and are
        // passed over. Returns null when none matches, which tests use to assert that no dialog
        // came up.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static RecyclerView list(Fragment f, int id) {
        // getView is null once the pager has destroyed that page, so callers check getView before
        // this wherever that can happen.
        return f.getView().findViewById(id);
    }

    /** The page of the classroom's pager at a position (FragmentPagerAdapter tags them so). */
    static Fragment tab(LawLectureActivity activity, int position) {
        // For position 2 the tag is "android:switcher:" followed by the pager's id and ":2".
        // findFragmentByTag returns null if that page's fragment has not been added yet.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_law_lecture + ":" + position);
    }

    static String started(Activity activity) {
        // Throws NullPointerException when nothing was started, because nextStarted returns null
        // in that case, as other tests assert.
        return nextStarted(activity).getComponent().getClassName();
    }

    /**
     * Opens the classroom and checks the video tab's tags and lectures. It then switches tag,
     * opens a video, checks the other two tabs, picks up a new article by pull-to-refresh, and
     * confirms that the pages survive recreation.
     */
    @Test
    public void classroomTabsListByTagRefreshAndOpenRows() {
        ActivityController<LawLectureActivity> screen = Robolectric.buildActivity(LawLectureActivity.class).setup();
        LawLectureActivity activity = screen.get();
        assertEquals("法律讲堂", text(activity.getWindow().getDecorView(), R.id.tv_common_tittle));
        Fragment videos = tab(activity, 0);
        // The list fills asynchronously, so the test polls for the first tag's two rows before
        // reading them.
        waitUntil(() -> list(videos, R.id.rc_law).getChildCount() == 2);
        assertEquals(Arrays.asList("婚姻家庭", "劳动用工", "合同纠纷", "刑事辩护"), rows(list(videos, R.id.rc_top), R.id.tv_law));
        assertEquals(Arrays.asList("三分钟看懂离婚财产分割", "婚前财产公证有必要吗"), rows(list(videos, R.id.rc_law), R.id.tv_name));

        // Tapping the second tag reloads the lecture list. Waiting for one of the new titles keeps
        // the test from reading the old rows while they are being swapped.
        click(list(videos, R.id.rc_top).getChildAt(1));
        waitUntil(() -> rows(list(videos, R.id.rc_law), R.id.tv_name).contains("被辞退如何拿到经济补偿"));
        assertEquals(Arrays.asList("被辞退如何拿到经济补偿", "工伤认定的流程"), rows(list(videos, R.id.rc_law), R.id.tv_name));
        click(list(videos, R.id.rc_law).getChildAt(1));
        Intent video = nextStarted(activity);
        assertEquals(VedioActivity.class.getName(), video.getComponent().getClassName());
        // The video screen gets the row's id as a string, together with the image URL that the
        // store holds for video 4.
        assertEquals("4", video.getStringExtra("id"));
        assertEquals(servers.store.find("videos", "id", "4").get("imgUrl").getAsString(), video.getStringExtra("imageUrl"));

        // tab "文章案件" lists type "2", tab "法律知识" type "3"; a refresh reads what the server has now
        ViewPager pager = activity.findViewById(R.id.vp_law_lecture);
        pager.setCurrentItem(1);
        Fragment cases = tab(activity, 1);
        // A page's view may not exist yet right after the switch, so getView is checked before the
        // list is looked up.
        waitUntil(() -> cases.getView() != null && list(cases, R.id.rc_law).getChildCount() == 2);
        assertEquals(Arrays.asList("离婚时夫妻共同财产如何分割", "抚养权纠纷案例：孩子跟谁更合适"), rows(list(cases, R.id.rc_law), R.id.tv_name));
        pager.setCurrentItem(2);
        Fragment knowledge = tab(activity, 2);
        waitUntil(() -> knowledge.getView() != null && list(knowledge, R.id.rc_law).getChildCount() == 1);
        assertEquals(Arrays.asList("结婚登记需要准备哪些材料"), rows(list(knowledge, R.id.rc_law), R.id.tv_name));
        // The copy keeps every other field of article 5, so it is listed wherever article 5's kind
        // is listed. Only id, title and lawyerId are overwritten.
        JsonObject added = servers.store.find("articles", "id", "5").deepCopy();
        added.addProperty("id", 9005);
        added.addProperty("title", "彩礼返还的情形");
        added.addProperty("lawyerId", 11);
        servers.store.table("articles").add(added);
        ((SmartRefreshLayout) knowledge.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        // The refresh reads the table again, so the list grows from 1 row to 2, with the added
        // title last.
        waitUntil(() -> list(knowledge, R.id.rc_law).getChildCount() == 2);
        assertEquals(Arrays.asList("结婚登记需要准备哪些材料", "彩礼返还的情形"), rows(list(knowledge, R.id.rc_law), R.id.tv_name));
        click(list(knowledge, R.id.rc_law).getChildAt(1));
        Intent article = nextStarted(activity);
        assertEquals(ArticleInfoActivity.class.getName(), article.getComponent().getClassName());
        // The id was stored as the number 9005 but reaches the intent as the string "9005".
        assertEquals("9005", article.getStringExtra("id"));

        // turned (the activity made again): the pages come back with their own kinds
        LawLectureActivity turned = screen.recreate().get();
        waitUntil(() -> tab(turned, 2).getView() != null && list(tab(turned, 2), R.id.rc_law).getChildCount() == 2);
        assertEquals("彩礼返还的情形", rows(list(tab(turned, 2), R.id.rc_law), R.id.tv_name).get(1));
        // Takes the added row out of the shared table again, so other tests see the articles they
        // expect.
        servers.store.table("articles").remove(added);
    }

    /**
     * Checks that a tab whose view is destroyed while its request is in flight shows the loaded
     * rows once the pager brings it back.
     */
    @Test
    public void tabsLeftWhileTheirListsLoadShowThemWhenBack() {
        // Declared outside the synchronized block so the rest of the test can use them.
        LawLectureActivity activity;
        ViewPager pager;
        // the stand-in answers once let go; the pager keeps one page either side, so the video tab's view goes
        synchronized (servers.store) {
            activity = Robolectric.buildActivity(LawLectureActivity.class).setup().get();
            pager = activity.findViewById(R.id.vp_law_lecture);
            // Passing false skips the page animation, so the move to page 2 takes effect at once.
            pager.setCurrentItem(2, false);
        }
        BaseFragment videos = (BaseFragment) tab(activity, 0);
        BaseFragment knowledge = (BaseFragment) tab(activity, 2);
        assertNull(videos.getView());
        // The video tab's loading dialog closing shows that its answer has been handled with no
        // view present, and the knowledge tab must meanwhile show its single row.
        waitUntil(() -> !videos.mProgressDilog.isShowing() && list(knowledge, R.id.rc_law).getChildCount() == 1);
        // the knowledge tab's lectures of tag 劳动用工 are on their way when its view goes
        synchronized (servers.store) {
            // The tag tap and the page change both happen before the server can answer the new tag
            // request.
            click(list(knowledge, R.id.rc_top).getChildAt(1));
            pager.setCurrentItem(0, false);
        }
        assertNull(knowledge.getView());
        // Back on page 0, the video tab's view is rebuilt, and its tags and lectures must appear
        // again.
        waitUntil(() -> !knowledge.mProgressDilog.isShowing() && list(videos, R.id.rc_law).getChildCount() == 2);
        assertEquals(Arrays.asList("婚姻家庭", "劳动用工", "合同纠纷", "刑事辩护"), rows(list(videos, R.id.rc_top), R.id.tv_law));
        assertEquals(Arrays.asList("三分钟看懂离婚财产分割", "婚前财产公证有必要吗"), rows(list(videos, R.id.rc_law), R.id.tv_name));
        pager.setCurrentItem(2, false);
        waitUntil(() -> list(knowledge, R.id.rc_law).getChildCount() == 1);
        // The lecture of the second tag, loaded while the view was gone, replaces the first tag's
        // row once page 2 is rebuilt.
        assertEquals(Arrays.asList("试用期最长可以约定多久"), rows(list(knowledge, R.id.rc_law), R.id.tv_name));
    }

    /**
     * Taps the online-consult button on both detail screens before their details arrive. No buy
     * dialog may appear then. Once loading is done, a tap on the audio screen does open it.
     */
    @Test
    public void onlineAskBeforeTheLawyerIsKnownDoesNothing() {
        ArticleInfoActivity article;
        AudioInfoActivity audio;
        synchronized (servers.store) {  // the details come once the stand-in is let go
            // launch takes the extras as alternating key and value arguments.
            article = launch(ArticleInfoActivity.class, "id", "1");
            click(article, R.id.rl_online);
            audio = launch(AudioInfoActivity.class, "id", "2");
            click(audio, R.id.rl_online);
        }
        // tv_cz is the view that marks the buy dialog, as in the article test below.
        assertNull(dialogWith(R.id.tv_cz));
        RecyclerView articleRows = article.findViewById(R.id.rc_contract);
        RecyclerView audioRows = audio.findViewById(R.id.rc_contract);
        // Two article rows and five audio rows show that both detail requests have been handled.
        waitUntil(() -> articleRows.getChildCount() == 2 && audioRows.getChildCount() == 5);
        click(audio, R.id.rl_online);
        waitUntil(() -> dialogWith(R.id.tv_cz) != null);
    }

    @Test
    public void articleShowsItsLawyerAndOtherArticlesAsksAndShares() {
        ArticleInfoActivity activity = launch(ArticleInfoActivity.class, "id", "1");
        RecyclerView rows = activity.findViewById(R.id.rc_contract);
        waitUntil(() -> rows.getChildCount() == 2);
        View top = rows.getChildAt(0);
        assertEquals("离婚时夫妻共同财产如何分割", text(top, R.id.tv_article_title));
        assertEquals("时间：2024-03-01 10:00", text(top, R.id.tv_article_time));
        assertEquals("来源：法律讲堂", text(top, R.id.tv_article_from));
        assertEquals("张明", text(top, R.id.tv_lawer_name));
        assertEquals("5.0星", text(top, R.id.tv_star));
        assertEquals("北京市北京市", text(top, R.id.tv_lawer_address));
        assertEquals("北京正言律师事务所", text(top, R.id.tv_lawer_company));
        assertEquals("张明", text(activity.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("抚养权纠纷案例：孩子跟谁更合适", text(rows.getChildAt(1), R.id.tv_law));

        // Tapping the lawyer card opens that lawyer's profile with the lawyer's id.
        click(top.findViewById(R.id.cv_article));
        Intent lawyer = nextStarted(activity);
        assertEquals(LawerInfoActivity.class.getName(), lawyer.getComponent().getClassName());
        assertEquals("1", lawyer.getStringExtra("id"));

        // 在线咨询 without a paid consultation: the buy dialog at the lawyer's price, then the order page
        click(activity, R.id.rl_online);
        waitUntil(() -> dialogWith(R.id.tv_cz) != null);
        assertEquals("在线咨询价格 30 元 ,是否发起在线咨询？", text(dialogWith(R.id.tv_cz).getWindow().getDecorView(), R.id.tv_content));
        // Confirming in the dialog moves on to the order page, which is given the article lawyer's
        // id.
        click(dialogWith(R.id.tv_cz).findViewById(R.id.tv_cz));
        Intent order = nextStarted(activity);
        assertEquals(LeaglOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("lawerId"));

        click(activity, R.id.iv_common_right);
        Dialog share = dialogWith(R.id.ll_share_wx);
        assertNotNull(share);
        click(share.findViewById(R.id.ll_share_wx));
        // Choosing a share target closes the share dialog.
        assertTrue(!share.isShowing());

        click(rows.getChildAt(1));
        Intent other = nextStarted(activity);
        assertEquals(ArticleInfoActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("4", other.getStringExtra("id"));
        // Opening another article finishes this screen, so detail screens replace each other
        // instead of piling up.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void audioPlaysAndPausesWithProgressAndListsOthers() {
        String url = servers.store.find("audios", "voiceId", "2").get("voiceUrl").getAsString();
        // Robolectric's MediaInfo takes a 10000 ms duration and a 0 ms preparation delay here, so
        // preparing completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        AudioInfoActivity activity = launch(AudioInfoActivity.class, "id", "2");
        RecyclerView rows = activity.findViewById(R.id.rc_contract);
        // Five rows, of which only three carry tv_name titles. Row 1 is the player row.
        waitUntil(() -> rows.getChildCount() == 5);
        assertEquals("劳动仲裁前要准备什么", text(rows.getChildAt(0), R.id.tv_audio_title));
        assertEquals("86次收听", text(rows.getChildAt(0), R.id.tv_audio_people));
        View player = rows.getChildAt(1);
        // Times are shown as minutes and seconds without zero padding: 0 ms played of 10000 ms
        // gives "0:0/0:10".
        assertEquals("0:0/0:10", text(player, R.id.tv_audio_duration));
        assertEquals("李华", text(player, R.id.tv_lawer_name));
        assertEquals(Arrays.asList("离婚冷静期详解", "租房合同的常见陷阱", "民间借贷的利息上限"),
                rows(rows, R.id.tv_name));

        click(player.findViewById(R.id.iv_audio_play));
        // the progress ticks come from a thread the tap starts
        waitUntil(() -> !text(rows.getChildAt(1), R.id.tv_audio_duration).equals("0:0/0:10"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MediaPlayer media = mediaPlayer(activity);
        assertTrue(media.isPlaying());
        View playing = rows.getChildAt(1);
        int progress = ((SeekBar) playing.findViewById(R.id.seek_bar)).getProgress();
        // Three seconds of a 10 s track is 30 on a 0–100 bar. The upper bound of 50 allows for
        // time already played before idling and for tick timing.
        assertTrue("progress " + progress, progress >= 30 && progress <= 50);

        // Pausing must also stop the ticks: three more seconds later the time label is unchanged.
        click(playing.findViewById(R.id.iv_audio_play));
        assertTrue(!media.isPlaying());
        String time = text(rows.getChildAt(1), R.id.tv_audio_duration);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(time, text(rows.getChildAt(1), R.id.tv_audio_duration));

        // Row 3 is an "other audio" row and opens audio 3 in a new detail screen.
        click(rows.getChildAt(3));
        Intent other = nextStarted(activity);
        assertEquals(AudioInfoActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("3", other.getStringExtra("id"));

        click(activity, R.id.rl_online);
        waitUntil(() -> dialogWith(R.id.tv_cz) != null);
        assertEquals("在线咨询价格 30 元 ,是否发起在线咨询？", text(dialogWith(R.id.tv_cz).getWindow().getDecorView(), R.id.tv_content));
    }

    /**
     * Checks that the rows appear, and that play is ignored, while the sound is still preparing.
     */
    @Test
    public void audioRowsShowWhileTheSoundIsStillPreparing() {
        String url = servers.store.find("audios", "voiceId", "2").get("voiceUrl").getAsString();
        // A 60000 ms preparation delay keeps the player preparing until a minute of looper time
        // has passed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 60000));
        AudioInfoActivity activity = launch(AudioInfoActivity.class, "id", "2");
        RecyclerView rows = activity.findViewById(R.id.rc_contract);
        waitUntil(() -> rows.getChildCount() == 5);
        // a minute of buffering: the screen is up meanwhile, its play button waits for the sound
        assertEquals("0:0/0:0", text(rows.getChildAt(1), R.id.tv_audio_duration));
        click(rows.getChildAt(1).findViewById(R.id.iv_audio_play));
        assertTrue(!mediaPlayer(activity).isPlaying());
        // Running the main looper for the full delay completes preparation, after which the label
        // shows the 10 s length and play works.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("0:0/0:10", text(rows.getChildAt(1), R.id.tv_audio_duration));
        click(rows.getChildAt(1).findViewById(R.id.iv_audio_play));
        assertTrue(mediaPlayer(activity).isPlaying());
    }

    /**
     * Reads the activity's private field mediaPlayer by reflection. If that field is renamed or
     * removed, the lookup fails and the test ends with an AssertionError wrapping the cause.
     */
    static MediaPlayer mediaPlayer(AudioInfoActivity activity) {
        try {
            java.lang.reflect.Field f = AudioInfoActivity.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            return (MediaPlayer) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void videoSetsUpPlayerRelatedVideosReplayShareAndConsulting() {
        // Launched with the id and image URL extras that a list row passes.
        VedioActivity activity = launch(VedioActivity.class, "id", "3", "imageUrl",
                servers.store.find("videos", "id", "3").get("imgUrl").getAsString());
        RecyclerView rows = activity.findViewById(R.id.rc_vedio);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("被辞退如何拿到经济补偿", text(activity.getWindow().getDecorView(), R.id.tv_vedio_tittle));
        assertEquals("2024-03-06 10:00", text(activity.getWindow().getDecorView(), R.id.tv_vedio_time));
        MyJzvdStd player = activity.findViewById(R.id.jz_video);
        // The player is set up with the store's video URL for id 3 and uses the JZMediaExo engine.
        assertEquals(servers.store.find("videos", "id", "3").get("videoUrl").getAsString(), player.jzDataSource.getCurrentUrl());
        assertEquals(JZMediaExo.class, player.mediaInterfaceClass);
        assertEquals("工伤认定的流程", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("2024-03-08 10:00", text(rows.getChildAt(0), R.id.tv_address));

        // Calls the completion callback directly instead of playing to the end, to bring up the
        // end panel.
        player.onStateAutoComplete();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_play_end).getVisibility());
        click(activity, R.id.ll_replayer);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_play_end).getVisibility());

        click(activity, R.id.iv_share);
        assertNotNull(dialogWith(R.id.ll_share_qq));
        // The phone-consult screen gets no type extra, while the online button's intent carries
        // type "online".
        click(activity, R.id.rl_tel);
        Intent tel = nextStarted(activity);
        assertEquals(TelephoneConsultingActivity.class.getName(), tel.getComponent().getClassName());
        assertNull(tel.getStringExtra("type"));
        click(activity, R.id.rl_online);
        assertEquals("online", nextStarted(activity).getStringExtra("type"));
        // The "more" link in row 1 opens the classroom list.
        click(rows.getChildAt(1).findViewById(R.id.tv_more));
        assertEquals(LawLectureActivity.class.getName(), started(activity));

        click(rows.getChildAt(0));
        Intent related = nextStarted(activity);
        assertEquals(VedioActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("4", related.getStringExtra("id"));
        // Opening a related video finishes the current video screen.
        assertTrue(activity.isFinishing());
    }
}
