// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend HTTP API, which can't be had here. It answers every call the app makes
 * from the state kept in {@link Store}, in the envelope the app reads: result_code ("0" = success),
 * result_msg and result_data. Forms, multipart uploads and JSON bodies are read alike; uploads are
 * stored and served back under /files/.
 */
public class ApiServer {

    public static final int PORT = 10100;

    /** One call of the API: returns the result_data, or throws {@link ApiError} for another result_code. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A result_code other than "0", with its message. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    public final Store store;
    private HttpServer http;

    public ApiServer(Store store) {
        this.store = store;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("files/")) {
                Path file = store.fileDir.resolve(path.substring(6)).normalize();
                if (!file.startsWith(store.fileDir) || !Files.isRegularFile(file)) {
                    status = 404;
                    out = new byte[0];
                } else {
                    out = Files.readAllBytes(file);
                    type = "application/octet-stream";
                }
            } else {
                out = gson.toJson(answer(path, ex)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, HttpExchange ex) throws Exception {
        JsonObject envelope = new JsonObject();
        Route route = routes.get(path);
        if (route == null) {
            envelope.addProperty("result_code", "404");
            envelope.addProperty("result_msg", "no such call: " + path);
            return envelope;
        }
        Req req = Req.read(ex, path);
        synchronized (store) {
            try {
                Object data = route.handle(req);
                envelope.addProperty("result_code", "0");
                envelope.addProperty("result_msg", "成功");
                envelope.add("result_data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("result_code", e.code);
                envelope.addProperty("result_msg", e.getMessage());
            }
        }
        return envelope;
    }

    /** A request's values: query, form or multipart fields and the top-level members of a JSON body. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public JsonObject json = new JsonObject();
        public String token;

        Req(String path) {
            this.path = path;
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        static Req read(HttpExchange ex, String path) throws IOException {
            Req req = new Req(path);
            req.token = ex.getRequestHeaders().getFirst("token");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                req.form(query);
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/")) {
                req.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("json") || text.trim().startsWith("{")) {
                JsonElement e = text.trim().isEmpty() ? null : JsonParser.parseString(text);
                if (e != null && e.isJsonObject()) {
                    req.json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> m : req.json.entrySet()) {
                        if (m.getValue().isJsonPrimitive()) {
                            req.params.putIfAbsent(m.getKey(), m.getValue().getAsString());
                        }
                    }
                }
            } else if (!text.isEmpty()) {
                req.form(text);
            }
            if (req.token == null || req.token.isEmpty()) {
                req.token = req.params.get("token");
            }
            return req;
        }

        private void form(String s) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    files.put(name, bytes);
                    fileNames.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else if (name != null) {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String headers, String key) {
            int i = headers.indexOf(" " + key + "=\"");
            if (i < 0) {
                i = headers.indexOf(";" + key + "=\"");
            }
            if (i < 0) {
                return null;
            }
            int start = i + key.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
