// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat history kept by {@link ChatServer} (table "messages": chatId, userId = sender, target, message = base64
 * of the JSON the receiver reads, read, payState for system orders): the messages between two users page by page,
 * newest first, and a user's conversations with their last message and unread count.
 */
final class ChatRoutes {

    static void install(ApiServer api) {
        Store store = api.store;
        // userId "-1": the system order messages sent to target, with their chatId and payState
        api.route("chat/history/target", req -> {
            String me = req.str("userId");
            String peer = req.str("target");
            JsonArray rows = newestFirst(store.filter("messages", m -> between(m, me, peer)));
            for (JsonElement e : rows) {
                if (str(e.getAsJsonObject(), "target").equals(me)) {
                    e.getAsJsonObject().addProperty("read", true);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.page(rows, req.num("page", 1), req.num("count", 20))) {
                JsonObject m = e.getAsJsonObject();
                if (me.equals("-1")) {
                    JsonObject row = new JsonObject();
                    row.add("chatId", m.get("chatId"));
                    row.add("message", m.get("message"));
                    row.addProperty("payState", m.has("payState") ? m.get("payState").getAsInt() : 0);
                    list.add(row);
                } else {
                    list.add(m.get("message"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // one row a peer, latest conversation first; the system messages ("-1") have the list's own first row
        api.route("chat/history/list", req -> {
            String me = store.user(req).get("userId").getAsString();
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            JsonArray mine = store.filter("messages", m -> str(m, "userId").equals(me) || str(m, "target").equals(me));
            for (JsonElement e : newestFirst(mine)) {
                JsonObject m = e.getAsJsonObject();
                String peer = peerOf(m, me);
                if (peer.equals("-1")) {
                    continue;
                }
                JsonObject row = rows.get(peer);
                if (row == null) {
                    String payload = new String(Base64.getDecoder().decode(str(m, "message")), StandardCharsets.UTF_8);
                    JsonObject last = JsonParser.parseString(payload).getAsJsonObject();
                    JsonObject user = store.find("users", "userId", peer);
                    boolean lawyer = user != null && user.get("isLawyer").getAsInt() == 1;
                    row = new JsonObject();
                    row.add("type", last.get("type"));
                    row.addProperty("username", user == null ? peer : str(user, lawyer ? "lawyerName" : "nickName"));
                    String head = user == null ? "" : str(user, lawyer ? "lawyerHeadImg" : "avatarUrl");
                    if (!head.isEmpty()) {
                        row.addProperty("headImg", head); // none at all for no picture: the list loads it unchecked
                    }
                    row.add("sendTime", last.get("time"));
                    row.addProperty("payload", payload);
                    row.addProperty("unread", 0);
                    rows.put(peer, row);
                }
                if (str(m, "target").equals(me) && !m.get("read").getAsBoolean()) {
                    row.addProperty("unread", row.get("unread").getAsInt() + 1);
                }
            }
            JsonArray out = new JsonArray();
            rows.values().forEach(out::add);
            return out;
        });
    }

    private static boolean between(JsonObject m, String a, String b) {
        String from = str(m, "userId");
        String to = str(m, "target");
        return from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a);
    }

    private static String peerOf(JsonObject m, String me) {
        return str(m, str(m, "userId").equals(me) ? "target" : "userId");
    }

    private static JsonArray newestFirst(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i));
        }
        return out;
    }
}
