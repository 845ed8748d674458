// Stands in for the app's backend (not reachable here): a small HTTP server on this machine
// that answers the client's "Controller/action" POSTs from an in-memory store seeded from
// stubserver/seed.json (and each controller's stubserver/<ClassName>.json), and serves the
// "uploads/..." files its data names. Demo account: phone 13800000000, password 123456.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    public static final String COOKIE = "GXSESSID";

    /** Every controller the server answers for; add new ones here. */
    private static List<Controller> controllers() {
        return Arrays.<Controller>asList(
                new LoginController(),
                new UserController(),
                new MessageController(),
                new AssistantController(),
                new JobController(),
                new PaperController(),
                new CourseTaskController(),
                new CourseController(),
                new LegalController(),
                new TrainingController(),
                new DiscoverController(),
                new JobtestController(),
                new StoryController(),
                new MaterialController(),
                new EducationController(),
                new HandoutController());
    }

    private final Store store = new Store();
    private final Map<String, Controller.Action> routes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;

    /** Starts a server on 127.0.0.1 and the given port (0 = any free port), seeded from seed.json. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json not on the class path");
            s.store.load(in);
        }
        for (Controller c : controllers()) {
            // a controller's own seed, if any: stubserver/<ClassName>.json
            try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + c.getClass().getSimpleName() + ".json")) {
                if (in != null) s.store.load(in);
            }
            c.bind(s);
        }
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** e.g. "http://127.0.0.1:PORT/"; the client posts to baseUrl() + "Controller/action". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Controller.Action action) {
        routes.put(path, action);
    }

    synchronized String openSession(int userId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, userId);
        return id;
    }

    synchronized Integer sessionUser(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    private void handle(HttpExchange ex) throws IOException {
        String uploaded = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if ("GET".equals(ex.getRequestMethod()) && uploaded.startsWith("uploads/")) {
            serveUpload(ex, uploaded);
            return;
        }
        Reply reply;
        Req req = null;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            req = new Req(this, params, cookie(ex.getRequestHeaders().getFirst("Cookie")));
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Controller.Action action = routes.get(path);
            synchronized (store) {
                reply = action == null ? Reply.fail("未知接口") : action.handle(req);
            }
        } catch (RuntimeException e) {
            reply = Reply.fail("服务器错误：" + e);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", reply.status);
        body.put("info", reply.info);
        body.put("data", reply.data);
        if (req != null && req.newSessionId != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + req.newSessionId + "; Path=/");
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers 200 with the bytes as the given content type. */
    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A file of the data: one that User/setHead stored (table uploads, Base64 text), else one of
     * the folder stubserver/uploads/ on the class path; HTTP 404 when there is none.
     */
    private void serveUpload(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        Map<String, Object> stored;
        synchronized (store) {
            stored = store.first("uploads", "path", path);
        }
        if (stored != null) {
            bytes = Base64.getDecoder().decode(String.valueOf(stored.get("data")));
        } else {
            try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + path)) {
                if (in != null) bytes = readAll(in);
            }
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        send(ex, type == null ? "application/octet-stream" : type, bytes);
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
