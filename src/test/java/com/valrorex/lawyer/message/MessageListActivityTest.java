/*
 * Tests MessageListActivity against the local chat server: rows built from the history show each
 * peer's last message, unread count and the system row, taps open the chat or the system order
 * list, and new messages or order notices refresh the open screen. Messages are stored on the
 * server with say or sent live by a Peer, and assertRow checks one row's name, preview and badge.
 */
package com.valrorex.lawyer.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.OrderRoutes;
import stubserver.Store;

/** Job 33: the conversation list (chat/history/list), its system row, and its refresh on new messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MessageListActivityTest extends MessageTest {

    @Test
    public void conversationsShowTheirLastMessageByTypeAndUnreadCountAndOpenTheChatWithThePeer() throws Exception {
        UserInfoModel me = appUser();
        String id = me.getUserId() + "";
        UserInfoModel a = user(account());
        UserInfoModel b = user(account());
        UserInfoModel c = user(account());
        say(a, id, "NS:TEXT", "第一句");
        say(a, id, "NS:IMAGE", Store.BASE_URL + "files/avatar.png");
        say(me, b.getUserId() + "", "NS:VOICE", Store.BASE_URL + "files/avatar.png");
        say(c, id, "NS:DOC", Store.BASE_URL + "files/avatar.png");
        ActivityController<MessageListActivity> screen = screen(MessageListActivity.class);
        MessageListActivity list = screen.get();
        RecyclerView rows = list.rcLaw;
        // Four rows: the system row first, then conversations newest first, c, b, a.
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);

        assertEquals("消息", list.tvCommonTittle.getText().toString());
        assertRow(row(rows, 0), "系统通知", "暂无", null);
        assertRow(row(rows, 1), c.getNickName(), "[文件]", "1");
        assertRow(row(rows, 2), b.getNickName(), "[语音]", null);
        assertRow(row(rows, 3), a.getNickName(), "[图片]", "2");

        click(row(rows, 3));
        assertEquals(a.getUserId() + "", nextStarted(list).getStringExtra("id"));
        click(row(rows, 2));
        assertEquals(b.getUserId() + "", nextStarted(list).getStringExtra("id"));
        click(row(rows, 0));
        assertEquals(SystemOrderListActivity.class.getName(), nextStarted(list).getComponent().getClassName());

        ChatActivity chat = open(ChatActivity.class, "id", a.getUserId() + "");
        waitUntil(() -> chat.mRvChat.getAdapter().getItemCount() == 2);
        // Opening a's chat reads its two messages; bringing the list back reloads it, and a's
        // badge is hidden.
        screen.pause().stop().restart().start().resume();
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertRow(row(rows, 3), a.getNickName(), "[图片]", null);
    }

    @Test
    public void newMessagesAndOrderNoticesRefreshTheList() throws Exception {
        UserInfoModel me = appUser();
        String id = me.getUserId() + "";
        main(me);
        Peer lawyer = peer();
        MessageListActivity list = open(MessageListActivity.class);
        RecyclerView rows = list.rcLaw;
        // Only the system row exists before any message.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        lawyer.say(id, "NS:TEXT", "在吗");
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertRow(row(rows, 1), lawyer.user.getNickName(), "在吗", "1");

        // An order notice changes the system row's title and time, adds no row, and posts
        // notification 1 whose tap opens SystemOrderListActivity.
        OrderRoutes.systemOrder(servers, id, "合同审查", "合同审查服务已开通，请支付", "99.00", "");
        waitUntil(() -> text(row(rows, 0), R.id.tv_address).equals("合同审查"));
        assertEquals(2, rows.getAdapter().getItemCount());
        // The time has a four-digit year, month and day, then hours, minutes and seconds.
        assertTrue(text(row(rows, 0), R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        Notification n = notification();
        assertEquals("合同审查", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("合同审查服务已开通，请支付", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SystemOrderListActivity.class.getName(), opens(n).getComponent().getClassName());
    }

    @Test
    public void aMessageArrivingWhileTheListReloadsShowsEachConversationOnce() throws Exception {
        UserInfoModel me = appUser();
        String id = me.getUserId() + "";
        UserInfoModel a = user(account());
        say(a, id, "NS:TEXT", "第一句");
        ActivityController<MessageListActivity> screen = screen(MessageListActivity.class);
        RecyclerView rows = screen.get().rcLaw;
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        screen.pause().stop().restart().start().resume(); // back on the screen: the list reloads
        // Stored on the server before the event below, so both the reload and the event carry a's
        // new message.
        say(a, id, "NS:TEXT", "第二句");
        // the chat link hands the new message to the app before the reload has answered
        EventBus.getDefault().post(new MessageEvent("im", message(a, id, "NS:TEXT", "第二句").toString()));
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2);
        for (int i = 0; i < 50; i++) { // both answers are in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Two rows, the system row and a's, mean the event and the reload merged into one
        // conversation rather than showing a twice.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /**
     * Puts a message into the server's history as sent by from, without any live link.
     */
    static void say(UserInfoModel from, String to, String type, String context) {
        servers.chat.deliver(from.getUserId() + "", message(from, to, type, context));
    }

    /** A row's name and preview, and its unread badge (null: hidden). */
    static void assertRow(View row, String name, String preview, String unread) {
        assertEquals(name, text(row, R.id.tv_name));
        assertEquals(preview, text(row, R.id.tv_address));
        View badge = row.findViewById(R.id.tv_msg_num);
        // A hidden badge must be GONE, not just INVISIBLE.
        assertEquals(unread == null ? View.GONE : View.VISIBLE, badge.getVisibility());
        if (unread != null) {
            assertEquals(unread, text(row, R.id.tv_msg_num));
        }
    }
}
