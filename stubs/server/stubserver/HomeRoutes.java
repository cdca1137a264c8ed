// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import static stubserver.Store.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The home page: banners (table banners, a picture of each written into the file store at start), the state of
 * the activity entrance (table activities: val "1" while now lies between an activity's startTime and endTime,
 * else "0" and the app says it has not begun), the month statistics counted from the questions, their replies
 * and the lawyers who replied, and a user's system notices (table notices: userId 0 is for everyone), newest first.
 */
final class HomeRoutes {

    static void install(ApiServer api) {
        Store store = api.store;
        for (JsonElement e : store.table("banners")) {
            JsonObject banner = e.getAsJsonObject();
            banner.addProperty("imgUrl", picture(store, banner.get("color").getAsString()));
        }
        api.route("index/bannerList", req -> store.table("banners"));
        api.route("index/activityState", req -> {
            String now = now();
            JsonObject state = new JsonObject();
            state.addProperty("val", store.filter("activities", a -> a.get("startTime").getAsString().compareTo(now) <= 0
                    && a.get("endTime").getAsString().compareTo(now) >= 0).isEmpty() ? "0" : "1");
            return state;
        });
        api.route("statistics/data", req -> statistics(store));
        api.route("notify/list", req -> {
            String userId = store.user(req).get("userId").getAsString();
            List<JsonElement> rows = new ArrayList<>();
            store.filter("notices", n -> n.get("userId").getAsString().matches("0|" + userId)).forEach(rows::add);
            rows.sort((a, b) -> date(b).compareTo(date(a)));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });
    }

    /** This month's questions, replies to questions and lawyers who replied. */
    private static JsonObject statistics(Store store) {
        String month = now().substring(0, 7);
        int replies = 0;
        Set<String> lawyers = new HashSet<>();
        for (JsonElement e : store.table("replies")) {
            JsonObject reply = e.getAsJsonObject();
            if (reply.get("createTime").getAsString().startsWith(month)) {
                replies++;
                lawyers.add(reply.get("userId").getAsString());
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("question", store.filter("questions", q -> q.get("createTime").getAsString().startsWith(month)).size());
        out.addProperty("reply", replies);
        out.addProperty("lawyer", lawyers.size());
        return out;
    }

    private static String date(JsonElement notice) {
        return notice.getAsJsonObject().get("date").getAsString();
    }

    /** A banner picture of one colour, kept in the file store; its URL. */
    private static String picture(Store store, String color) {
        BufferedImage image = new BufferedImage(360, 208, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 360, 208);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
            return store.saveFile("banner.png", out.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
