package com.valrorex.lawyer.message;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.socket.HeartService;
import com.valrorex.lawyer.socket.JWebSocketClientService;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * What the chat tests share: fresh users, the app's screens and the services MainActivity binds (built the way
 * Robolectric runs services), and peers that talk to the stand-in chat servers as another app would.
 */
abstract class MessageTest extends AppTest {

    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();
    private final List<AutoCloseable> peers = new ArrayList<>();

    @Before
    public void freshProcess() throws Exception {
        shadowOf(MyApplication.cache()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void closeAll() throws Exception {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        for (ServiceController<?> c : services) {
            c.destroy();
        }
        if (MyApplication.mChannel != null) {
            MyApplication.mChannel.close();
            MyApplication.mChannel = null;
        }
        for (AutoCloseable p : peers) {
            p.close();
        }
    }

    /** A newly registered user's mobile (password 123456). */
    static String account() throws Exception {
        String mobile = String.format("137%08d", new Random().nextInt(100000000));
        post("auth/sms/send", "type=register&mobile=" + mobile);
        post("auth/register", "phone=" + mobile + "&password=123456&code=" + servers.store.lastSms(mobile));
        // with a picture, as the seed users have (a new user's "" breaks Picasso in ChatActivity)
        servers.store.find("users", "mobile", mobile).addProperty("avatarUrl", Store.BASE_URL + "files/avatar.png");
        return mobile;
    }

    /** A new user, logged in as the app's user. */
    static UserInfoModel appUser() throws Exception {
        return login(account(), "123456");
    }

    <T extends Activity> ActivityController<T> screen(Class<T> type, String... extras) {
        Intent intent = new Intent(MyApplication.getInstance(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return screen(type, intent);
    }

    <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c;
    }

    <T extends Activity> T open(Class<T> type, String... extras) {
        return screen(type, extras).get();
    }

    /** MainActivity as after login, with the services it binds running, once the chat server has the user. */
    void main(UserInfoModel user) throws Exception {
        shadowOf(MyApplication.cache()).clearStartedServices();
        open(MainActivity.class);
        runServices();
        waitUntil(() -> servers.chat.isOnline(user.getUserId() + ""));
    }

    /** Runs the services the app has bound or started since the last call, as the system would. */
    @SuppressWarnings("unchecked")
    List<Service> runServices() throws Exception {
        List<Service> out = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(MyApplication.cache()).getNextStartedService()) != null) {
            out.add(run((Class<Service>) Class.forName(intent.getComponent().getClassName()), intent));
        }
        return out;
    }

    /** Ends the services run so far, as the system does once the app no longer binds or needs them. */
    void endServices() {
        for (ServiceController<?> c : services) {
            c.unbind().destroy();
        }
        services.clear();
    }

    /** A service bound (the chat links) or started (the others) with this intent. */
    <T extends Service> T run(Class<T> type, Intent intent) {
        ServiceController<T> c = Robolectric.buildService(type, intent).create();
        boolean bound = type == HeartService.class || type == JWebSocketClientService.class;
        services.add(bound ? c.bind() : c.startCommand(0, 1));
        return c.get();
    }

    /** A chat message as ChatActivity writes it. */
    static JsonObject message(UserInfoModel from, String target, String type, String context) {
        JsonObject m = JsonParser.parseString(String.format("{send:'1',token:'%s',target:'%s',type:'%s',fileName:'',"
                + "fileSize:0,voiceSize:0,from:{userId:'%s',username:'%s',headImg:'%s'}}", from.getToken(), target, type,
                from.getUserId(), from.getNickName(), from.getAvatarUrl())).getAsJsonObject();
        m.addProperty("context", context);
        return m;
    }

    /** Logs a user in through the stand-in API without making it the app's user. */
    static UserInfoModel user(String mobile) throws Exception {
        JsonObject answer = post("auth/login/password", "mobile=" + mobile + "&password=123456");
        return new Gson().fromJson(answer.get("result_data"), UserInfoModel.class);
    }

    /** Another user on the TCP chat: logs in, sends and reads frames as the app's protocol has them. */
    Peer peer() throws Exception {
        Peer p = new Peer(user(account()));
        peers.add(p);
        return p;
    }

    static final class Peer implements AutoCloseable {
        final UserInfoModel user;
        final String id;
        private final Socket socket = new Socket("127.0.0.1", 10112);
        private final DataInputStream in = new DataInputStream(socket.getInputStream());
        private final DataOutputStream out = new DataOutputStream(socket.getOutputStream());

        Peer(UserInfoModel user) throws IOException {
            this.user = user;
            id = user.getUserId() + "";
            socket.setSoTimeout(15000);
            send("{\"userId\":\"" + id + "\",\"token\":\"" + user.getToken() + "\",\"login\":\"1\"}");
        }

        void say(String target, String type, String context) throws IOException {
            send(message(user, target, type, context).toString());
        }

        /** A cmd 11 frame, acknowledged by the server. */
        private void send(String body) throws IOException {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            out.writeInt(11);
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
            read();
        }

        String read() throws IOException {
            in.readInt();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The next message relayed to this peer. */
        JsonObject next() throws IOException {
            return JsonParser.parseString(read()).getAsJsonObject();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    /** Another user on the websocket chat: text frames are base64 of the message JSON. */
    WsPeer wsPeer() throws Exception {
        WsPeer p = new WsPeer(user(account()));
        peers.add(p);
        return p;
    }

    static final class WsPeer extends WebSocketClient implements AutoCloseable {
        final UserInfoModel user;
        final LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();

        WsPeer(UserInfoModel user) throws Exception {
            super(URI.create("ws://127.0.0.1:10101/ws/chat/" + user.getUserId()));
            this.user = user;
            connectBlocking(10, TimeUnit.SECONDS);
        }

        void say(String target, String type, String context) {
            send(Base64.getEncoder().encodeToString(message(user, target, type, context).toString()
                    .getBytes(StandardCharsets.UTF_8)));
        }

        /** The next message pushed to this peer (acks skipped). */
        JsonObject next() throws InterruptedException {
            String text;
            do {
                text = got.poll(15, TimeUnit.SECONDS);
            } while (text.startsWith("{"));
            String json = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            got.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    /** Row i of a list, scrolled into view (read it at once: its view is reused for other rows). */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getLayoutManager().findViewByPosition(i);
    }

    static Notification notification() {
        Object manager = MyApplication.cache().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf((NotificationManager) manager).getNotification(1);
    }

    /** What the notification opens when tapped. */
    static Intent opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }
}
