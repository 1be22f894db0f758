/*
 * STAND-IN, not the real service: a small local replacement for the servers the app talks to
 * (loyalty API, legacy web service, item and self-checkout APIs, ad feeds, images, OAuth sign-in,
 * SMTP), for running and testing the app on this machine. It works on in-memory state (Data).
 * Start: StubServer.start(0) in-process, or `mvn -q test-compile exec:java@stub` (README).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {

    /** The JVM system property that points the app at this server (see ServiceGenerator.redirect). */
    public static final String PROPERTY = "valrara.server";

    public final Data data = new Data();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The app's shared secrets and ids, read from its string resources. */
    final Map<String, String> app;
    final byte[] tokenKey = ("stub-token-key-" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private GreenMail mail;

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern path, Handler handler) {}

    /** An error answer: the status and the body (a JSON object or a text). */
    static final class Fail extends RuntimeException {
        final int status; final Object body;
        Fail(int status, Object body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    /** A non-JSON answer. */
    record Raw(int status, String type, byte[] bytes, String location) {
        Raw(String type, byte[] bytes) { this(200, type, bytes, null); }
        Raw(String type, String text) { this(200, type, text.getBytes(StandardCharsets.UTF_8), null); }
    }

    StubServer(Map<String, String> app) {
        this.app = app;
        LoyaltyApi.register(this);
        RetailApi.register(this);
        ConnectApi.register(this);
    }

    /** Starts the server on loopback: HTTP on port (0: a free one), SMTPS (GreenMail) on the next port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(appStrings(new File("src/main/res")));
        if (port == 0) port = freePortPair();
        InetAddress lo = InetAddress.getLoopbackAddress();
        s.http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-http"); t.setDaemon(true); return t; }));
        s.http.start();
        s.mail = new GreenMail(new ServerSetup(port + 1, lo.getHostAddress(), ServerSetup.PROTOCOL_SMTPS));
        s.mail.start();
        // the app's sender account (smtp_sender / smtp_pass) may sign in and send
        if (s.app.containsKey("smtp_sender")) s.mail.setUser(s.app.get("smtp_sender"), s.app.get("smtp_sender"), s.app.get("smtp_pass"));
        return s;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (mail != null) mail.stop();
    }

    /** The value for the valrara.server property, e.g. http://127.0.0.1:40123 */
    public String url() { return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort(); }

    public int smtpPort() { return http.getAddress().getPort() + 1; }

    /** The mail received over SMTP. */
    public GreenMail mail() { return mail; }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.url() + " (SMTPS on port " + s.smtpPort() + ")");
        System.out.println("Start the app with -D" + PROPERTY + "=" + s.url());
        System.out.println("Seeded customer: " + Data.EMAIL + " / " + Data.PASSWORD + " (card " + Data.FRQ + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    /** Adds a route; {name} matches one path segment, a leading * any prefix. */
    void on(String method, String path, Handler h) {
        String regex = path.replace(".", "\\.").replaceAll("\\{\\w+}", "([^/]+)");
        if (regex.startsWith("*")) regex = ".*" + regex.substring(1);
        routes.add(new Route(method, Pattern.compile(regex + "/?"), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            Req r = new Req(this, ex);
            out = dispatch(r);
        } catch (Fail f) {
            status = f.status; out = f.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500; out = map("message", String.valueOf(e));
        }
        Raw raw = out instanceof Raw x ? x
                : new Raw(status, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8), null);
        if (raw.location() != null) ex.getResponseHeaders().add("Location", raw.location());
        ex.getResponseHeaders().add("Content-Type", raw.type());
        boolean empty = raw.bytes().length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(raw.status(), empty ? -1 : raw.bytes().length);
        if (!empty) try (OutputStream o = ex.getResponseBody()) { o.write(raw.bytes()); }
        ex.close();
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method) && !(rt.method.equals("GET") && r.method.equals("HEAD"))) continue;
            r.match = m;
            return rt.handler.handle(r);
        }
        if (r.method.equals("GET") && r.path.matches("(?i).*\\.(png|jpe?g|gif)")) return png(r.path);
        throw new Fail(pathKnown ? 405 : 404, map("message", "No " + r.method + " " + r.path + " here"));
    }

    /** One request: path groups, query and form parameters, headers, body. */
    static final class Req {
        final StubServer s; final String method, path, body; final Map<String, String> query = new LinkedHashMap<>();
        final HttpExchange ex; Matcher match;

        Req(StubServer s, HttpExchange ex) throws IOException {
            this.s = s; this.ex = ex; method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseForm(ex.getRequestURI().getRawQuery(), query);
        }

        /** The i-th {segment} of the route, decoded. */
        String p(int i) { return decode(match.group(i)); }

        /** A query (or form body) parameter, any case of its name. */
        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }

        String h(String name) { return ex.getRequestHeaders().getFirst(name); }

        JsonElement jsonBody() {
            if (body.isBlank()) throw new Fail(400, map("message", "A JSON body is needed"));
            try { return JsonParser.parseString(body); } catch (Exception e) { throw new Fail(400, map("message", "Bad JSON: " + e.getMessage())); }
        }

        JsonObject json() {
            JsonElement e = jsonBody();
            if (!e.isJsonObject()) throw new Fail(400, map("message", "A JSON object is needed"));
            return e.getAsJsonObject();
        }

        /** Reads form fields of the body (x-www-form-urlencoded or untyped) into the parameters. */
        Req form() { parseForm(body, query); return this; }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.putIfAbsent(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
    }

    static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    // ---------------------------------------------------------------- helpers

    /** A JSON object in key order: map("a", 1, "b", "x"). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The first of the given members (any case of the name) as text, or null. */
    static String str(JsonObject o, String... names) {
        for (String n : names)
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (e.getKey().equalsIgnoreCase(n) && !e.getValue().isJsonNull())
                    return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
        return null;
    }

    static String hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** An HS256 JWT with the given claims, signed with this server's key. */
    String jwt(Map<String, Object> claims) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String head = b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + hmac(tokenKey, head).replace('+', '-').replace('/', '_').replace("=", "");
    }

    /** The claims of a JWT this server signed and that has not expired, else null. */
    JsonObject claims(String token) {
        String[] p = token == null ? new String[0] : token.split("\\.");
        if (p.length != 3 || !hmac(tokenKey, p[0] + "." + p[1]).replace('+', '-').replace('/', '_').replace("=", "").equals(p[2])) return null;
        JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return c.has("exp") && c.get("exp").getAsLong() < System.currentTimeMillis() / 1000 ? null : c;
    }

    /** Checks "Authorization: Bearer <a token this server issued>" and gives its claims. */
    JsonObject bearer(Req r) {
        String a = r.h("Authorization");
        JsonObject c = a != null && a.startsWith("Bearer ") ? claims(a.substring(7).trim()) : null;
        if (c == null) throw new Fail(401, map("message", "Authorization has been denied for this request."));
        return c;
    }

    /** Checks "Authorization: Basic base64(client id:api pass)". */
    void basic(Req r) {
        String want = "Basic " + Base64.getEncoder().encodeToString((app.get("valrara_api_client_id") + ":" + app.get("valrara_api_pass")).getBytes(StandardCharsets.UTF_8));
        if (!want.equals(r.h("Authorization"))) throw new Fail(401, map("message", "Authorization has been denied for this request."));
    }

    /** A plain solid PNG, its colour taken from the name so that different images look different. */
    static Raw png(String name) throws IOException { return png(name, 160, 120); }

    static Raw png(String name, int width, int height) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(c);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    /** An image URL on this server. */
    String image(String name) { return url() + "/images/" + name + ".png"; }

    /** The app's string resources (res/values*.xml), for its shared secrets. */
    static Map<String, String> appStrings(File res) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        File[] files = new File(res, "values").listFiles((d, n) -> n.endsWith(".xml"));
        Pattern p = Pattern.compile("<string\\s+name=\"(\\w+)\"[^>]*>(.*?)</string>", Pattern.DOTALL);
        for (File f : files == null ? new File[0] : files) {
            Matcher mt = p.matcher(Files.readString(f.toPath()));
            while (mt.find()) m.put(mt.group(1), mt.group(2).trim().replace("\\'", "'").replace("&amp;", "&"));
        }
        return m;
    }

    private static int freePortPair() throws IOException {
        for (int i = 0; i < 50; i++) {
            try (ServerSocket a = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                int p = a.getLocalPort();
                if (p >= 65535) continue;
                try (ServerSocket b = new ServerSocket(p + 1, 1, InetAddress.getLoopbackAddress())) { return p; } catch (IOException busy) { /* next */ }
            }
        }
        throw new IOException("no two free loopback ports in a row");
    }
}
