/*
 * Stand-in for the app's backend, which is not part of this project: a small HTTP server on this
 * machine answering the two calls of api.ApiService from data of its own. Start it with
 * `mvn -q compile exec:java@backend` (arguments: port, storage root) and point the app at it with the
 * system property alterel.baseUrl (default http://127.0.0.1:8080/).
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {
    /** Junk-matching rules: path under the storage root, type (1 = flat file entry), description, package. */
    private static final String[][] RULES = {
            {"tencent/MicroMsg/xlog", "1", "微信日志", "com.tencent.mm"},
            {"tencent/MicroMsg/crash", "1", "微信崩溃日志", "com.tencent.mm"},
            {"Android/data/com.tencent.mm/cache", "2", "微信缓存", "com.tencent.mm"},
            {"Android/data/com.tencent.mobileqq/cache", "2", "QQ缓存", "com.tencent.mobileqq"},
            {"Android/data/com.ss.android.ugc.aweme/cache", "2", "抖音缓存", "com.ss.android.ugc.aweme"},
            {"Android/data/com.taobao.taobao/cache", "2", "淘宝缓存", "com.taobao.taobao"},
            {"baidu/tempdata", "2", "百度临时文件", "com.baidu.searchbox"},
            {"DCIM/.thumbnails", "1", "相册缩略图", "com.android.gallery3d"},
    };

    private final HttpServer server;
    /** The phone's external storage as the app sees it; rules are sent as absolute paths below it. */
    private final String storageRoot;
    private final Gson gson = new Gson();
    /** Device reports received, newest last. */
    public final List<Map<String, String>> reports = new ArrayList<>();

    public BackendServer(int port, String storageRoot) throws IOException {
        this.storageRoot = storageRoot;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/device/report", this::report);
        server.createContext("/api/matcher/list", this::matchers);
        server.createContext("/speedtest/download", BackendServer::speedDownload);
        server.createContext("/speedtest/upload", BackendServer::speedUpload);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void report(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, envelope(405, "POST only", null));
            return;
        }
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (!form.containsKey("deviceId")) {
            reply(ex, 200, envelope(400, "deviceId missing", null));
            return;
        }
        synchronized (reports) {
            reports.add(form);
        }
        System.out.println("device report: " + form);
        reply(ex, 200, envelope(200, "ok", null));
    }

    private void matchers(HttpExchange ex) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] rule : RULES) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("path", storageRoot + "/" + rule[0]);
            row.put("type", Integer.parseInt(rule[1]));
            row.put("description", rule[2]);
            row.put("packageName", rule[3]);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", rows.size());
        data.put("rows", rows);
        reply(ex, 200, envelope(200, "ok", data));
    }

    /** Speed test (tools): a body of zeros, 1 MB or ?bytes=N. */
    private static void speedDownload(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        int size = query != null && query.startsWith("bytes=") ? Integer.parseInt(query.substring(6)) : 1 << 20;
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, size);
        try (OutputStream out = ex.getResponseBody()) {
            byte[] chunk = new byte[32 * 1024];
            for (int left = size; left > 0; left -= chunk.length) {
                out.write(chunk, 0, Math.min(left, chunk.length));
            }
        }
    }

    /** Speed test (tools): reads the uploaded body and answers with its size. */
    private static void speedUpload(HttpExchange ex) throws IOException {
        long total = 0;
        byte[] buffer = new byte[32 * 1024];
        for (int n; (n = ex.getRequestBody().read(buffer)) != -1; ) {
            total += n;
        }
        byte[] bytes = (total + "\n").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return gson.toJson(map);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "/storage/emulated/0");
        s.start();
        System.out.println("backend replacement on http://127.0.0.1:" + s.port() + "/ (Ctrl-C stops it)");
    }
}
