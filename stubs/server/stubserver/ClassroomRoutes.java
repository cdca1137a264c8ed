// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The law classroom (tables lectureTags, articles of type "2"/"3", videos, audios) and the contract templates
 * (templateTypes, templates): lists, details with their lawyer and related rows, and searches. At start the
 * stand-in writes each audio's WAV and each template's file into the file store; a template is downloaded by a
 * VIP user (vipState not 0) or with a download chance granted by tpl/addCount (one per call, kept on the user).
 */
final class ClassroomRoutes {

    static void install(ApiServer api) {
        Store store = api.store;
        // files served back: each audio's sound, each template's document
        for (JsonElement e : store.table("audios")) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("voiceUrl", write(store, "voice-" + row.get("voiceId").getAsString() + ".wav", wav()));
        }
        for (JsonElement e : store.table("templates")) {
            JsonObject row = e.getAsJsonObject();
            String text = "{\\rtf1\\ansi {\\fonttbl{\\f0 SimSun;}}\\f0\\fs28 " + unicode(row.get("tplName").getAsString())
                    + "\\par\\fs22 " + unicode("甲方：________    乙方：________") + "\\par}";
            row.addProperty("fileUrl", write(store, "tpl-" + row.get("id").getAsString() + ".doc", text.getBytes(StandardCharsets.US_ASCII)));
        }

        // type "1": videos; "2" / "3": the two kinds of articles; an empty tag lists every tag
        api.route("classroom/list", req -> store.filter(req.str("type").equals("1") ? "videos" : "articles",
                r -> (req.str("type").equals("1") || is(r, "type", req.str("type")))
                        && (req.str("tag").isEmpty() || is(r, "tagId", req.str("tag")))));
        api.route("classroom/tagList", req -> store.table("lectureTags"));
        api.route("classroom/video/detail", req -> {
            JsonObject video = row(store, "videos", "id", req.str("videoId"), "视频不存在");
            JsonObject answer = new JsonObject();
            answer.add("detail", video);
            answer.add("videoList", store.filter("videos", r -> r != video && is(r, "tagId", video.get("tagId").getAsString())));
            return answer;
        });
        api.route("classroom/poster/detail", req -> {
            JsonObject article = row(store, "articles", "id", req.str("postId"), "文章不存在");
            JsonObject lawyer = lawyer(store, article);
            JsonObject answer = new JsonObject();
            answer.add("detail", article);
            answer.add("lawyerDetail", lawyer);
            answer.add("posterList", store.filter("articles", r -> r != article && is(r, "lawyerId", lawyer.get("lawyerId").getAsString())));
            return answer;
        });
        api.route("lawyer/voice/list", req -> list(Store.page(store.table("audios"), req.num("page", 1), req.num("count", 10))));
        api.route("lawyer/voice/detail", req -> {
            JsonObject audio = row(store, "audios", "voiceId", req.str("voiceId"), "音频不存在");
            JsonObject lawyer = lawyer(store, audio);
            JsonObject detail = audio.deepCopy();
            detail.addProperty("voiceTitle", audio.get("title").getAsString());
            detail.add("headImg", lawyer.get("headImg"));
            detail.add("lawyerName", lawyer.get("lawyerName"));
            detail.add("firmName", lawyer.get("lawFirmName"));
            JsonObject answer = new JsonObject();
            answer.add("detail", detail);
            answer.add("lawyer", lawyer);
            answer.add("recommendList", store.filter("audios", r -> r != audio));
            return answer;
        });

        api.route("tpl/typeList", req -> store.table("templateTypes"));
        api.route("tpl/list", req -> templates(store, req.str("typeId"), ""));
        api.route("tpl/detail", req -> {
            JsonObject tpl = row(store, "templates", "id", req.str("id"), "模板不存在").deepCopy();
            tpl.add("typeName", store.find("templateTypes", "typeId", tpl.get("typeId").getAsString()).get("typeName"));
            return tpl;
        });
        api.route("tpl/download", req -> {
            JsonObject user = store.user(req);
            JsonObject tpl = row(store, "templates", "id", req.str("tplId"), "模板不存在");
            int chances = user.has("tplChances") ? user.get("tplChances").getAsInt() : 0;
            if (user.get("vipState").getAsInt() == 0) {
                if (chances == 0) {
                    throw new ApiServer.ApiError("1", "您的下载次数不足，分享后可获得1次下载机会");
                }
                user.addProperty("tplChances", chances - 1);
            }
            tpl.addProperty("record", tpl.get("record").getAsInt() + 1);
            JsonObject answer = new JsonObject();
            answer.add("url", tpl.get("fileUrl"));
            return answer;
        });
        api.route("tpl/addCount", req -> {
            JsonObject user = store.user(req);
            user.addProperty("tplChances", (user.has("tplChances") ? user.get("tplChances").getAsInt() : 0) + 1);
            return null;
        });

        api.route("search/template", req -> list(Store.page(templates(store, req.str("typeId"), req.str("param")),
                req.num("page", 1), req.num("count", 10))));
        api.route("search/videos", req -> list(Store.page(store.filter("videos", r -> titled(r, req.str("param"))),
                req.num("page", 1), req.num("count", 10))));
        api.route("search/article", req -> list(Store.page(store.filter("articles", r -> titled(r, req.str("param"))),
                req.num("page", 1), req.num("count", 10))));
    }

    private static boolean is(JsonObject row, String key, String value) {
        return row.get(key).getAsString().equals(value);
    }

    private static boolean titled(JsonObject row, String param) {
        return row.get(row.has("tplName") ? "tplName" : "title").getAsString().contains(param);
    }

    private static JsonArray templates(Store store, String typeId, String param) {
        return store.filter("templates", r -> (typeId.isEmpty() || is(r, "typeId", typeId)) && titled(r, param));
    }

    private static JsonObject row(Store store, String table, String key, String value, String missing) throws ApiServer.ApiError {
        JsonObject row = store.find(table, key, value);
        if (row == null) {
            throw new ApiServer.ApiError("1", missing);
        }
        return row;
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.add("list", rows);
        return answer;
    }

    /** The lawyer of an article or audio, with the names both details read (province / city as region codes). */
    private static JsonObject lawyer(Store store, JsonObject of) throws ApiServer.ApiError {
        JsonObject lawyer = row(store, "lawyers", "lawyerId", of.get("lawyerId").getAsString(), "律师不存在").deepCopy();
        lawyer.add("province", lawyer.get("provinceCode"));
        lawyer.add("city", lawyer.get("cityCode"));
        JsonArray tags = new JsonArray();
        for (JsonElement id : lawyer.getAsJsonArray("tagIds")) {
            tags.add(store.find("lawyerTags", "tagId", id.getAsString()));
        }
        lawyer.add("tagList", tags);
        lawyer.add("specialty", tags);
        return lawyer;
    }

    private static String write(Store store, String name, byte[] bytes) {
        try {
            Files.write(store.fileDir.resolve(name), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Store.BASE_URL + "files/" + name;
    }

    /** RTF escapes for the Chinese text of a template file. */
    private static String unicode(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            out.append(c < 128 ? String.valueOf(c) : "\\u" + (int) (short) c + "?");
        }
        return out.toString();
    }

    /** Ten seconds of a 440 Hz tone: 8 kHz, 8-bit mono PCM in a WAV file. */
    private static byte[] wav() {
        int n = 80000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return b.array();
    }
}
