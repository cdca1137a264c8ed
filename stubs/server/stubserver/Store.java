// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * The stand-in servers' state: tables seeded from the files of stubs/server/data (users, lawyers, firms, questions,
 * lectures, templates, plans ...), every write the app makes, the SMS codes issued (printed, never sent),
 * the login tokens, the uploaded files and the chat history.
 */
public class Store {

    public static final String BASE_URL = "http://127.0.0.1:" + ApiServer.PORT + "/";

    public final Path fileDir;
    private final JsonObject tables;
    private final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public Store(Path dataDir) throws IOException {
        tables = new JsonObject();
        try (Stream<Path> files = Files.list(dataDir)) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                JsonObject o = JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8)).getAsJsonObject();
                o.entrySet().forEach(e -> tables.add(e.getKey(), e.getValue()));
            }
        }
        fileDir = Files.createTempDirectory("stub-files").toRealPath();
        // the seed's pictures, served like uploads
        try (Stream<Path> files = Files.list(dataDir.resolveSibling("files"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Files.copy(f, fileDir.resolve(f.getFileName()));
            }
        }
    }

    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** The first row of a table whose member {@code key} reads as {@code value}, or null. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized JsonArray filter(String table, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Page {@code page} (from 1) of {@code count} rows. */
    public static JsonArray page(JsonArray rows, int page, int count) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * count;
        for (int i = from; i < rows.size() && i < from + count; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Issues a six-digit code for a mobile number; it is printed, since the stand-in sends no SMS. */
    public synchronized String issueSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub sms] code " + code + " for " + mobile);
        return code;
    }

    public synchronized String lastSms(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True once for the code last issued to the number. */
    public synchronized boolean useSms(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** Keeps an upload and returns the URL it is served back at. */
    public String saveFile(String name, byte[] bytes) throws IOException {
        String stored = newId() + "-" + (name == null || name.isEmpty() ? "file" : name.replaceAll("[^\\w.\\-]", "_"));
        Files.write(fileDir.resolve(stored), bytes);
        return BASE_URL + "files/" + stored;
    }

    /** The user a call is made for: by its token where it sends one, else by its userId. */
    public synchronized JsonObject user(ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject user;
        if (req.token != null && !req.token.isEmpty()) {
            String id = tokens.get(req.token);
            if (id == null) {
                throw new ApiServer.ApiError("401", "登录已失效，请重新登录");
            }
            user = find("users", "userId", id);
        } else {
            user = find("users", "userId", req.str("userId"));
        }
        if (user == null) {
            throw new ApiServer.ApiError("401", "用户不存在");
        }
        return user;
    }

    /** A row's member as text, "" where it is missing or null. */
    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The time now, as the app shows times. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
