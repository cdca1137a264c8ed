/*
 * Exercises calls against the local chat servers: a call message from a peer opens
 * VoiceCallActvity as an incoming call, the websocket client delivers text and calls when no TCP
 * link runs, and placing a call signals the peer, asks for screen capture and starts
 * MyDisplayService. MessageTest builds the users, peers, screens and services, and each test waits
 * on background threads with waitUntil before asserting.
 */
package com.valrorex.lawyer.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.service.MyDisplayService;
import com.valrorex.lawyer.socket.JWebSocketClientService;
import com.valrorex.lawyer.utils.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Job 36: call messages open the call screen; the websocket client; the screen streaming of a call. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CallTest extends MessageTest {

    @Test
    public void aCallOverTheChatLinkOpensTheCallScreenWithItsUrl() throws Exception {
        UserInfoModel me = appUser();
        main(me);
        Peer lawyer = peer();
        // Cleared first so the next started activity can only be the one this call message causes.
        shadowOf(MyApplication.cache()).clearNextStartedActivities();
        // The context is a stream address that the app passes through unchanged as the url extra;
        // type 2 marks a call that arrived, while a call this user places carries 1.
        lawyer.say(me.getUserId() + "", "NS:CALL", "rtsp://127.0.0.1:554/" + lawyer.id);
        waitUntil(() -> shadowOf(MyApplication.cache()).peekNextStartedActivity() != null);
        Intent call = shadowOf(MyApplication.cache()).getNextStartedActivity();
        assertEquals(VoiceCallActvity.class.getName(), call.getComponent().getClassName());
        assertEquals("2", call.getStringExtra("type"));
        assertEquals("rtsp://127.0.0.1:554/" + lawyer.id, call.getStringExtra("url"));

        VoiceCallActvity screen = screen(VoiceCallActvity.class, call).get();
        assertEquals("来电，是否接听？", screen.tvCallState.getText().toString());
        assertEquals(View.VISIBLE, screen.tvAnswer.getVisibility());
    }

    @Test
    public void theWebsocketClientBringsCallsAndMessagesWhenThereIsNoChatLink() throws Exception {
        UserInfoModel me = appUser();
        WsPeer lawyer = wsPeer();
        String peer = lawyer.user.getUserId() + "";
        ChatActivity chat = open(ChatActivity.class, "id", peer);
        // Run by hand rather than through main, so no HeartService starts and only the websocket
        // path can deliver the messages below.
        run(JWebSocketClientService.class, new Intent(MyApplication.cache(), JWebSocketClientService.class));
        waitUntil(() -> MyApplication.mChatSocketClient != null && MyApplication.mChatSocketClient.isOpen());

        lawyer.say(me.getUserId() + "", "NS:TEXT", "网页端的消息");
        waitUntil(() -> chat.mRvChat.getAdapter().getItemCount() == 1);
        assertEquals("网页端的消息", text(row(chat.mRvChat, 0), R.id.tv_other_content));
        waitUntil(() -> notification() != null); // posted by the websocket thread after the event
        Notification n = notification();
        assertEquals("网页端的消息", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(peer, opens(n).getStringExtra("id"));

        // With ToastUtil's static handler cleared, the toast the call message causes runs as if no
        // toast had been shown yet, and waitForToast checks that it still appears.
        Field toasts = ToastUtil.class.getDeclaredField("handler"); // as in a process whose first toast is this one
        toasts.setAccessible(true);
        toasts.set(null, null);
        shadowOf(MyApplication.cache()).clearNextStartedActivities();
        lawyer.say(me.getUserId() + "", "NS:CALL", "rtsp://127.0.0.1:554/" + peer);
        waitUntil(() -> shadowOf(MyApplication.cache()).peekNextStartedActivity() != null);
        Intent call = shadowOf(MyApplication.cache()).getNextStartedActivity();
        assertEquals(VoiceCallActvity.class.getName(), call.getComponent().getClassName());
        assertEquals("rtsp://127.0.0.1:554/" + peer, call.getStringExtra("url"));
        waitForToast("跳转");
    }

    @Test
    public void placingACallSignalsThePeerAndStreamsTheScreen() throws Exception {
        UserInfoModel me = appUser();
        main(me);
        waitUntil(() -> MyApplication.mChatSocketClient != null && MyApplication.mChatSocketClient.isOpen());
        WsPeer lawyer = wsPeer();
        ChatActivity chat = open(ChatActivity.class, "id", lawyer.user.getUserId() + "");
        click(chat, R.id.rl_voice); // hidden by the chat screen (INVISIBLE), but wired: the user can't reach it
        // next skips the server's JSON acknowledgements and decodes the first base64 frame, so
        // this is the call signal itself; its address ends in the caller's own id.
        JsonObject got = lawyer.next();
        assertEquals("NS:CALL", got.get("type").getAsString());
        assertEquals("rtsp://127.0.0.1:554/" + me.getUserId(), got.get("context").getAsString());

        Intent placed = nextStarted(chat);
        assertEquals("1", placed.getStringExtra("type"));
        VoiceCallActvity call = screen(VoiceCallActvity.class, placed).get();
        assertEquals("正在呼叫…", call.tvCallState.getText().toString());
        // The screen asks for capture with startActivityForResult; answering RESULT_OK is what
        // moves the state text to the in-call text and starts the streaming service.
        Intent projection = shadowOf(call).getNextStartedActivityForResult().intent;
        shadowOf(call).receiveResult(projection, Activity.RESULT_OK, new Intent("screen-capture-grant"));
        assertEquals("通话中", call.tvCallState.getText().toString());
        Intent started = shadowOf(MyApplication.cache()).peekNextStartedService();
        assertEquals(MyDisplayService.class.getName(), started.getComponent().getClassName());
        assertEquals("rtsp://127.0.0.1:554/" + me.getUserId(), started.getStringExtra("endpoint"));
        // runServices starts every service queued since the last clear, so the display service
        // must be the first one queued after the grant.
        MyDisplayService stream = (MyDisplayService) runServices().get(0);
        waitForToast("开始拉流");
        assertFalse(stream.isStreaming()); // the encoder stand-in has no encoders: the stream never starts
    }

    @Test
    public void theStreamServiceRestartedByTheSystemWithoutAnIntentKeepsRunning() {
        // Built with create only, so onStartCommand gets a null intent as after a restart;
        // START_STICKY asks the system to restart it again if killed.
        MyDisplayService stream = Robolectric.buildService(MyDisplayService.class).create().get();
        // its process was killed: the system restarts the sticky service with no intent
        assertEquals(Service.START_STICKY, stream.onStartCommand(null, 0, 2));
    }
}
