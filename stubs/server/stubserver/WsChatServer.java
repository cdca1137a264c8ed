// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's websocket chat endpoint ws://host:10101/ws/chat/&lt;userId&gt;. Text frames are
 * base64 of UTF-8: "ping" is the heartbeat, anything else a chat message (ChatBean's JSON) that goes the
 * same way as on the TCP chat. Each frame is acknowledged with {"resultCode":"0"}; messages for a user are
 * pushed to that user's socket as base64 JSON.
 */
public class WsChatServer extends WebSocketServer {

    public static final int PORT = 10101;

    private final ChatServer chat;
    private final Map<String, WebSocket> online = new ConcurrentHashMap<>();

    public WsChatServer(ChatServer chat) {
        super(new InetSocketAddress("127.0.0.1", PORT));
        this.chat = chat;
        chat.ws = this;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.startsWith("/ws/chat/")) {
            conn.close();
            return;
        }
        String userId = path.substring("/ws/chat/".length());
        conn.setAttachment(userId);
        online.put(userId, conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String text = new String(Base64.getDecoder().decode(message.trim()), StandardCharsets.UTF_8);
        if (!text.equals("ping")) {
            chat.deliver(conn.getAttachment(), JsonParser.parseString(text).getAsJsonObject());
        }
        conn.send("{\"resultCode\":\"0\"}");
    }

    void push(String userId, String json) {
        WebSocket conn = online.get(userId);
        if (conn != null && conn.isOpen()) {
            conn.send(Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        if (conn.getAttachment() != null) {
            online.remove(conn.<String>getAttachment(), conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }
}
