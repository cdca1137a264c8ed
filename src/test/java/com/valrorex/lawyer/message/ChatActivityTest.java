/*
 * Covers ChatActivity and the TCP chat link run by HeartService against the local servers: login
 * and heartbeat, a free I/O thread, a dropped link, event-loop shutdown, sending text, pictures,
 * files and voice notes, paged history with pull to refresh, and live messages with their
 * notifications. Tests call main so HeartService logs the user in, then use a Peer on the same
 * server as the other side and read each relayed frame with next. The static helpers answer result
 * requests, make picked pictures, touch views and download uploaded files.
 */
package com.valrorex.lawyer.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.socket.HeartService;
import com.valrorex.lawyer.view.chat.RecordButton;

import io.netty.channel.nio.NioEventLoopGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;

/** Job 32: the chat link (HeartService), the history with a peer, sending every kind of message, receiving live. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChatActivityTest extends MessageTest {

    @Test
    public void heartServiceLogsTheSavedUserInAndItsHeartbeatKeepsTheLink() throws Exception {
        UserInfoModel me = appUser();
        main(me);
        String id = me.getUserId() + "";
        // No heartbeat is counted right after login; each ten seconds of main-looper time lets one
        // more go out, and it reaches the server on another thread, hence waitUntil after each
        // idle.
        assertNull(servers.chat.beats.get(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> servers.chat.beats.getOrDefault(id, 0) >= 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> servers.chat.beats.getOrDefault(id, 0) >= 2);
        assertTrue(servers.chat.isOnline(id));
    }

    @Test
    public void theChatLinkLogsInWithoutHoldingUpItsIoThreadAndEndsWithItsService() throws Exception {
        UserInfoModel me = appUser();
        String id = me.getUserId() + "";
        shadowOf(MyApplication.cache()).clearStartedServices();
        open(MainActivity.class);
        // Started without main, which would wait for the login; the instance is kept so its wake
        // lock can be read later.
        HeartService heart = (HeartService) runServices().stream().filter(s -> s instanceof HeartService).findFirst().get();
        waitUntil(() -> MyApplication.mChannel != null);
        long start = System.nanoTime(); // the login waits 2 s; the link's I/O thread answers meanwhile
        // An empty task submitted to the channel's event loop and awaited shows how soon that loop
        // is free; under one second means the two-second login wait runs off it.
        MyApplication.mChannel.eventLoop().submit(() -> { }).sync();
        assertTrue(System.nanoTime() - start < Duration.ofSeconds(1).toNanos());
        waitUntil(() -> servers.chat.isOnline(id));
        // wakeLock is private, so it is read by reflection; it must be held while the link is up
        // and released once the service is unbound and destroyed.
        Field lock = HeartService.class.getDeclaredField("wakeLock");
        lock.setAccessible(true);
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lock.get(heart);
        assertTrue(wakeLock.isHeld());

        endServices();
        waitUntil(() -> !servers.chat.isOnline(id));
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void aDroppedChatLinkNeitherStopsTheHeartbeatNorTheSending() throws Exception {
        UserInfoModel me = appUser();
        main(me);
        Peer lawyer = peer();
        ChatActivity chat = open(ChatActivity.class, "id", lawyer.id);
        MyApplication.mChannel.close().sync(); // the network drops the link
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // a heartbeat is due
        chat.mEtContent.setText("还在吗");
        click(chat, R.id.btn_send);
        // The text still shows as sent after the channel was closed, so sending does not stop with
        // the link.
        assertEquals("还在吗", text(row(chat.mRvChat, 0), R.id.tv_me_content));
    }

    @Test
    public void aClosedChatScreenShutsItsEventLoopsDown() throws Exception {
        appUser();
        Intent intent = new Intent(MyApplication.cache(), ChatActivity.class).putExtra("id", "1");
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // The screen's own netty event loop group; destroying the screen must start its shutdown.
        NioEventLoopGroup group = screen.get().group;
        screen.pause().stop().destroy();
        assertTrue(group.isShuttingDown());
    }

    @Test
    public void textGoesThroughTheChatLinkToThePeerAndIntoTheHistory() throws Exception {
        UserInfoModel me = appUser();
        main(me);
        Peer lawyer = peer();
        ChatActivity chat = open(ChatActivity.class, "id", lawyer.id);
        chat.mEtContent.setText("你好，律师");
        click(chat, R.id.btn_send);

        JsonObject got = lawyer.next();
        assertEquals("NS:TEXT", got.get("type").getAsString());
        assertEquals("你好，律师", got.get("context").getAsString());
        assertEquals(me.getUserId() + "", got.getAsJsonObject("from").get("userId").getAsString());
        assertEquals("你好，律师", text(row(chat.mRvChat, 0), R.id.tv_me_content));
        assertEquals("", chat.mEtContent.getText().toString());

        // A second screen for the same peer loads its history from the server, so the text shows
        // there only once stored, hence waiting for the count.
        ChatActivity again = open(ChatActivity.class, "id", lawyer.id);
        waitUntil(() -> again.mRvChat.getAdapter().getItemCount() == 1);
        assertEquals("你好，律师", text(row(again.mRvChat, 0), R.id.tv_me_content));
    }

    @Test
    public void historyShowsTheNewestPageAndAPullLoadsTheOlderOne() throws Exception {
        UserInfoModel me = appUser();
        UserInfoModel lawyer = user(account());
        String peer = lawyer.getUserId() + "";
        // Odd messages go from the lawyer to me and even ones from me to the lawyer, so m1 and m25
        // are the lawyer's and m6 is mine.
        for (int i = 1; i <= 25; i++) {
            UserInfoModel from = i % 2 == 0 ? me : lawyer;
            String to = i % 2 == 0 ? peer : me.getUserId() + "";
            servers.chat.deliver(from.getUserId() + "", message(from, to, "NS:TEXT", "m" + i));
        }
        ChatActivity chat = open(ChatActivity.class, "id", peer);
        RecyclerView list = chat.mRvChat;
        // A page holds the newest 20 of the 25, m6 to m25 with the oldest on top; the pull adds m1
        // to m5 above them.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("m6", text(row(list, 0), R.id.tv_me_content));
        assertEquals("m25", text(row(list, 19), R.id.tv_other_content));

        chat.mSwipeRefresh.autoRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("m1", text(row(list, 0), R.id.tv_other_content));
        assertEquals("m6", text(row(list, 5), R.id.tv_me_content));
        assertEquals("m25", text(row(list, 24), R.id.tv_other_content));
    }

    @Test
    public void aPullThatFailsKeepsTheChatAndTheNextPullLoadsTheOlderPage() throws Exception {
        UserInfoModel me = appUser();
        UserInfoModel lawyer = user(account());
        for (int i = 1; i <= 21; i++) {
            servers.chat.deliver(lawyer.getUserId() + "", message(lawyer, me.getUserId() + "", "NS:TEXT", "m" + i));
        }
        ChatActivity chat = open(ChatActivity.class, "id", lawyer.getUserId() + "");
        RecyclerView list = chat.mRvChat;
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Twenty-one messages make pages of 20 and 1; failNext makes the next history request
        // fail, and the first pull must leave the 20 rows in place.
        failNext("chat/history/target");
        chat.mSwipeRefresh.autoRefresh();
        // waitUntil repeats autoRefresh until it returns true, that is, until a new refresh
        // starts.
        waitUntil(() -> chat.mSwipeRefresh.autoRefresh()); // the failed pull has ended: the user pulls again
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("m1", text(row(list, 0), R.id.tv_other_content));
        assertEquals("m21", text(row(list, 20), R.id.tv_other_content));
    }

    @Test
    public void galleryImagesAreUploadedAndSentAsImages() throws Exception {
        UserInfoModel me = appUser();
        main(me);
        Peer lawyer = peer();
        ChatActivity chat = open(ChatActivity.class, "id", lawyer.id);

        click(chat.mIvAdd);
        click(chat, R.id.rlPhoto);
        // answer checks that the picker was started with request code 188, then returns the two
        // pictures in the picker's result format.
        answer(chat, 188, PictureSelector.putIntentResult(new ArrayList<>(List.of(media("a"), media("b")))));
        waitUntil(() -> chat.mRvChat.getAdapter().getItemCount() == 2);
        // Each picture gets its own image row and its own NS:IMAGE frame whose context is the
        // uploaded file's URL, checked by downloading it.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, row(chat.mRvChat, i).findViewById(R.id.iv_me_image).getVisibility());
            JsonObject got = lawyer.next();
            assertEquals("NS:IMAGE", got.get("type").getAsString());
            assertTrue(download(got.get("context").getAsString()).length > 0);
        }
    }

    @Test
    public void cameraPhotoFileAndVoiceNoteAreUploadedAndSentAndTheirMistakesShown() throws Exception {
        UserInfoModel me = appUser();
        main(me);
        Peer lawyer = peer();
        ChatActivity chat = open(ChatActivity.class, "id", lawyer.id);
        RecyclerView list = chat.mRvChat;

        click(chat.mIvAdd);
        click(chat, R.id.rlVideo);
        // The camera result uses the same picture format under code 909 and is sent as an image
        // too.
        answer(chat, 909, PictureSelector.putIntentResult(new ArrayList<>(List.of(media("c")))));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("NS:IMAGE", lawyer.next().get("type").getAsString());

        click(chat, R.id.rlFile);
        // No provider answers this URI, so the file cannot be read: only the toast appears and no
        // row is added.
        answer(chat, 10001, new Intent().setData(Uri.parse("content://nobody.here/doc/7")));
        waitForToast("文件未找到");
        File doc = new File(chat.getCacheDir(), "contract.doc");
        Files.write(doc.toPath(), "合同正文".getBytes(StandardCharsets.UTF_8));
        click(chat, R.id.rlFile);
        answer(chat, 10001, new Intent().setData(Uri.fromFile(doc)));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 follows the camera picture; the frame carries the file name apart from the
        // context, which is the uploaded file's URL.
        assertEquals("contract.doc", text(row(list, 1), R.id.tv_file_name));
        JsonObject got = lawyer.next();
        assertEquals("NS:DOC", got.get("type").getAsString());
        assertEquals("contract.doc", got.get("fileName").getAsString());
        assertEquals("合同正文", new String(download(got.get("context").getAsString()), StandardCharsets.UTF_8));

        click(chat.mIvAudio);
        assertEquals(View.VISIBLE, chat.mBtnAudio.getVisibility());
        // A press released at once is rejected as too short, with a toast and no message.
        touch(chat.mBtnAudio, MotionEvent.ACTION_DOWN);
        touch(chat.mBtnAudio, MotionEvent.ACTION_UP);
        waitForToast("录音时间太短");
        touch(chat.mBtnAudio, MotionEvent.ACTION_DOWN);
        // mFile is the path RecordButton chose for the second press; three bytes are written there
        // so the upload has content.
        Field recording = RecordButton.class.getDeclaredField("mFile");
        recording.setAccessible(true);
        // the recorder writes nothing here; the button is held over a second (timed by the wall clock)
        Files.write(Path.of((String) recording.get(chat.mBtnAudio)), new byte[]{1, 2, 3});
        Thread.sleep(1100);
        touch(chat.mBtnAudio, MotionEvent.ACTION_UP);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Held about 1.1 seconds, the note shows as 1s and is sent with voiceSize 1, so duration
        // counts whole seconds; the download returns the three bytes.
        assertEquals("1s", text(row(list, 2), R.id.tvDuration));
        got = lawyer.next();
        assertEquals("NS:VOICE", got.get("type").getAsString());
        assertEquals(1, got.get("voiceSize").getAsInt());
        assertEquals(3, download(got.get("context").getAsString()).length);
    }

    @Test
    public void thePeersMessageShowsInTheOpenChatWithItsNotificationAndOthersOnlyNotify() throws Exception {
        UserInfoModel me = appUser();
        String id = me.getUserId() + "";
        main(me);
        Peer lawyer = peer();
        Peer other = peer();
        ChatActivity chat = open(ChatActivity.class, "id", lawyer.id);
        RecyclerView list = chat.mRvChat;

        // The open peer's message shows in the chat and posts notification 1, titled with the
        // sender's nick name, whose tap opens this chat.
        lawyer.say(id, "NS:TEXT", "您好，请讲");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("您好，请讲", text(row(list, 0), R.id.tv_other_content));
        Notification n = notification();
        assertEquals(lawyer.user.getNickName(), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您好，请讲", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(lawyer.id, opens(n).getStringExtra("id"));

        // The helper reads notification id 1, so the other peer's message replaces it instead of
        // adding one, and the open chat keeps its single row.
        other.say(id, "NS:TEXT", "另一个会话");
        waitUntil(() -> "另一个会话".equals(notification().extras.getString(Notification.EXTRA_TEXT)));
        assertEquals(other.id, opens(notification()).getStringExtra("id"));
        assertEquals(1, list.getAdapter().getItemCount());
        // An image from the open peer appends a row showing the other side's image view.
        lawyer.say(id, "NS:IMAGE", Store.BASE_URL + "files/avatar.png");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_other_image).getVisibility());
    }

    /** Answers the screen the chat started for a result (picker, camera, file chooser) as the user would. */
    static void answer(Activity activity, int request, Intent data) {
        // Each call consumes the next result request, so answers must follow the clicks in order;
        // a wrong request code fails here.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(request, asked.requestCode);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /** A picture the user picks or takes. */
    static LocalMedia media(String name) throws Exception {
        // A real 40 by 30 PNG in the cache directory, so the app can read and upload it.
        File file = new File(MyApplication.cache().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        return m;
    }

    static void touch(View view, int action) {
        // The event goes straight to the view, then the main looper is idled so work the touch
        // posted runs before the caller checks.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] download(String url) throws Exception {
        // Reads the whole body, which is how the tests check what an upload stored.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
