// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's TCP chat server (port 10112). Frames as socket/protocol/codec writes them:
 * 4-byte cmd, 4-byte body length, UTF-8 body, big-endian. A cmd 11 body {"userId","token","login":"1"}
 * logs a connection in; any other cmd 11 body is a chat message (ChatBean's JSON): it is stamped with the
 * time, kept for the chat history calls and relayed to its target (on its TCP link, else its websocket). Both are
 * acknowledged with "SUCCESS". Cmd 10 is the heartbeat and needs no answer; a link silent for {@link #IDLE_MS}
 * (three of the app's 10 s heartbeats) is dropped.
 */
public class ChatServer {

    public static final int PORT = 10112;
    static final int IDLE_MS = 30000;

    private final Store store;
    private final Map<String, DataOutputStream> online = new ConcurrentHashMap<>();
    /** Heartbeats received from each logged-in user. */
    public final Map<String, Integer> beats = new ConcurrentHashMap<>();
    private ServerSocket server;
    WsChatServer ws;

    public ChatServer(Store store) {
        this.store = store;
    }

    public void start() throws IOException {
        server = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> serve(s), "stub-chat-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-chat");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        if (server != null) {
            server.close();
        }
    }

    public boolean isOnline(String userId) {
        return online.containsKey(userId);
    }

    private void serve(Socket s) {
        String me = null;
        DataOutputStream out = null;
        try (Socket socket = s) {
            socket.setSoTimeout(IDLE_MS);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                int cmd = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                if (cmd != 11) {
                    if (cmd == 10 && me != null) {
                        beats.merge(me, 1, Integer::sum);
                    }
                    continue;
                }
                JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                if (json.has("login")) {
                    String userId = json.get("userId").getAsString();
                    synchronized (store) {
                        if (!userId.equals(store.tokens.get(json.get("token").getAsString()))) {
                            return;
                        }
                    }
                    me = userId;
                    online.put(me, out);
                } else if (me != null) {
                    deliver(me, json);
                }
                write(out, "SUCCESS");
            }
        } catch (IOException | RuntimeException e) {
            // the connection ends
        } finally {
            if (me != null) {
                online.remove(me, out);
            }
        }
    }

    /**
     * Keeps a message from {@code fromId} in the history and hands it to its target when online: on its TCP link,
     * else on its websocket. Returns its chatId.
     */
    public String deliver(String fromId, JsonObject message) {
        message.remove("send");
        message.remove("token");
        message.remove("me");
        message.addProperty("time", Store.now());
        String target = message.get("target").getAsString();
        String text = message.toString();
        String chatId = store.newId();
        synchronized (store) {
            JsonObject row = new JsonObject();
            row.addProperty("chatId", chatId);
            row.addProperty("userId", fromId);
            row.addProperty("target", target);
            row.addProperty("message", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
            row.addProperty("read", false);
            store.table("messages").add(row);
        }
        DataOutputStream to = online.get(target);
        if (to != null) {
            try {
                write(to, text);
                return chatId;
            } catch (IOException e) {
                online.remove(target);
            }
        }
        if (ws != null) {
            ws.push(target, text);
        }
        return chatId;
    }

    private static void write(DataOutputStream out, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.writeInt(11);
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }
}
