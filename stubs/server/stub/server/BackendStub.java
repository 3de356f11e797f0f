// Backend stand-in: a small HTTP server on 127.0.0.1 that answers the app's REST calls
// (ApiResult {code, msg, data}) from in-memory state loaded from seed.json.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class BackendStub {

    /** Computes the data of a successful answer; throws Fail for an error answer. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: code and msg, no data. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(500, msg);
        }
    }

    static final int TOKEN_REJECTED = 2010;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final String url;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Set<String> web = new HashSet<>();

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String seedPath = System.getProperty("stub.seed", "stubs/server/seed.json");
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        store = Store.load(seed.replace("{base}", url), url);
        AccountRoutes.register(this);
        CommunityRoutes.register(this);
        InfoRoutes.register(this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        log("listening on " + url + " (seed " + seedPath + ")");
    }

    /** Binds 127.0.0.1 on a free port and loads the starting data. */
    public static BackendStub start() {
        return start(0);
    }

    static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * Ends the session of this token on the server's side: every later call carrying it is answered
     * with this code (the app takes 2010, 2011 and 10000000 as a rejected token).
     */
    public void endSession(String token, int code) {
        synchronized (store) {
            store.tokens.remove(token);
            store.ended.put(token, code);
        }
    }

    /**
     * Publishes a new Android release, as the backend's admin would: the version check answers it from
     * now on and its apk is served under files/.
     */
    public void releaseVersion(String versionName, String forceVersionName, String updateLog, byte[] apk) {
        synchronized (store) {
            String name = "app-" + versionName + ".apk";
            store.files.put(name, new Store.Blob(apk, "application/vnd.android.package-archive"));
            String md5;
            try {
                md5 = String.format("%032x", new java.math.BigInteger(1,
                        java.security.MessageDigest.getInstance("MD5").digest(apk)));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            store.version.addProperty("id", store.newId("v"));
            store.version.addProperty("versionName", versionName);
            store.version.addProperty("forceVersionName", forceVersionName);
            store.version.addProperty("updateLog", updateLog);
            store.version.addProperty("apkFileUrl", url + "files/" + name);
            store.version.addProperty("newMd5", md5);
            store.version.addProperty("targetSize", apk.length);
            store.version.addProperty("createTime", Store.now());
        }
    }

    /** Records that this baby was assessed, as the assessment web page would: its profile has a report from now on. */
    public void babyAssessed(String babyId) {
        synchronized (store) {
            Store.byId(store.babies, babyId).tested = true;
        }
    }

    /** The feedback sent so far, oldest first: its fields as sent, plus userId and time. */
    public List<Map<String, String>> feedbacks() {
        synchronized (store) {
            return new ArrayList<>(store.feedbacks);
        }
    }

    /** The reports filed so far, oldest first: their fields as sent, plus userId and time. */
    public List<Map<String, String>> reports() {
        synchronized (store) {
            return new ArrayList<>(store.reports);
        }
    }

    /** The device token that this user's pushes go to, or null. */
    public String deviceToken(String userId) {
        synchronized (store) {
            Store.User u = store.user(userId);
            return u == null ? null : u.deviceToken;
        }
    }

    /** The last SMS code issued for this phone and not used yet, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + stub.url());
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[backend stand-in] " + line);
    }

    /** A route that needs no logged-in user. */
    void open(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
        open.put(method + " " + path, true);
    }

    /** A route of an outside web API: needs no user; its handler's data is the whole answer. */
    void web(String method, String path, Handler h) {
        open(method, path, h);
        web.add(method + " " + path);
    }

    /** A route that needs the user of the TOKEN header; answers 2010 without one. */
    void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // One exchange a connection: the app's clients never reuse a connection after its answer.
            ex.getResponseHeaders().set("Connection", "close");
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (ex.getRequestMethod().equals("GET") && (path.startsWith("files/") || path.startsWith("img/"))) {
                serveFile(ex, path);
                return;
            }
            String key = ex.getRequestMethod() + " " + path;
            Handler h = routes.get(key);
            if (h == null) {
                log(key + " -> 404");
                reply(ex, 404, result(404, "接口不存在: " + path, null));
                return;
            }
            Req r = new Req(ex, path);
            Object res;
            synchronized (store) {
                r.user = store.userOfToken(r.token);
                if (r.user == null && !open.containsKey(key)) {
                    res = result(store.ended.getOrDefault(r.token, TOKEN_REJECTED), "登录已失效，请重新登录", null);
                } else {
                    try {
                        res = web.contains(key) ? h.handle(r) : result(200, "success", h.handle(r));
                    } catch (Fail f) {
                        res = result(f.code, f.getMessage(), null);
                    }
                }
            }
            log(key + " -> " + (web.contains(key) ? "answered" : ((Map<?, ?>) res).get("code")));
            reply(ex, 200, res);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, result(500, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static void reply(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Uploaded files (files/ID) and the solid-colour pictures the seed data points at (img/RRGGBB-WxH.png). */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data = null;
        String type = "image/png";
        Matcher m = Pattern.compile("img/([0-9a-fA-F]{6})-(\\d{1,4})x(\\d{1,4})\\.png").matcher(path);
        if (m.matches()) {
            BufferedImage img = new BufferedImage(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(m.group(1), 16)));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            data = out.toByteArray();
        } else {
            Store.Blob b;
            synchronized (store) {
                b = store.files.get(path.substring("files/".length()));
            }
            if (b != null) {
                data = b.data;
                type = b.type;
            }
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
        }
        ex.close();
    }

    /** One parsed request: query, form fields, JSON body fields and multipart parts in one map. */
    static final class Req {
        final String method;
        final String path;
        final String token;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        JsonElement json;
        Store.User user;

        Req(HttpExchange ex, String path) throws IOException {
            this.method = ex.getRequestMethod();
            this.path = path;
            this.token = ex.getRequestHeaders().getFirst("TOKEN");
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (body.length == 0) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) {
                            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                }
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            // ISO-8859-1 maps bytes 1:1 to chars, so string searching keeps the binary content intact.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split("--" + Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = chunk.substring(0, split);
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ctype = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    parts.put(name.group(1), new Part(file.group(1),
                            ctype.find() ? ctype.group(1) : "application/octet-stream", bytes));
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        /** The value, "" when absent. */
        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The value; a Fail answer when absent or empty. */
        String need(String name) {
            String v = str(name);
            if (v.isEmpty()) {
                throw new Fail("缺少参数 " + name);
            }
            return v;
        }

        int integer(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String uid() {
            return user == null ? "" : user.id;
        }

        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /**
         * Slices the full list by the page number (query "current" or "pageNo") and "size", as a
         * PageResult: records, total, size, current, pages, searchCount, plus keywords for searches.
         */
        <T> Map<String, Object> page(List<T> all, Function<T, Object> view, String... keywords) {
            int current = Math.max(1, integer(params.containsKey("pageNo") ? "pageNo" : "current", 1));
            int size = integer("size", 20);
            if (size <= 0) {
                size = 20;
            }
            int from = Math.min(all.size(), (current - 1) * size);
            int to = Math.min(all.size(), from + size);
            List<Object> records = new ArrayList<>();
            for (T t : all.subList(from, to)) {
                records.add(view.apply(t));
            }
            int pages = (all.size() + size - 1) / size;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("records", records);
            m.put("total", all.size());
            m.put("size", size);
            m.put("current", current);
            m.put("pages", pages);
            m.put("searchCount", true);
            m.put("hasMore", current < pages);
            List<String> kw = new ArrayList<>();
            for (String k : keywords) {
                if (k != null && !k.isEmpty()) {
                    kw.add(k);
                }
            }
            m.put("keywords", kw);
            return m;
        }
    }

    static final class Part {
        final String fileName;
        final String type;
        final byte[] data;

        Part(String fileName, String type, byte[] data) {
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }
}
