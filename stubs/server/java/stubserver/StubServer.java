// Stand-in for the EBT app's backend (https://service.example/api/v1/) and for the S3-style upload
// target that GET presigned hands out, for tests and local runs only. Plain JDK HttpServer on
// 127.0.0.1; routes and state live in Backend / Account, the catalogue in stubs/server/data.json.
//
// Start:  java -cp <classes>:<gson.jar> stubserver.StubServer [port]   (prints the base URL)
// Tests:  StubServer s = StubServer.start(0); ... s.baseUrl() ... s.stop();
// Membership, sample blocks and maintenance are set only through the Java methods below.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a local HTTP server on the loopback address that answers the app's API routes under
 * /api/v1/ and an S3-style upload target under /upload/, with all behaviour and state held in one
 * Backend built from a JSON catalogue. Every request and every test-control method locks that
 * Backend object, so calls never interleave and tests can change or read an account between
 * requests. For API routes, the query string and either a JSON or a form body are merged into one
 * flat string map, the trailing slashes are stripped from the route, and Backend's reply is sent
 * as JSON. Upload POSTs go through a small multipart parser, and GETs return the stored bytes with
 * their recorded MIME type. A counter of open requests lets awaitIdle wait until answers have been
 * sent.
 */
public final class StubServer {
    private final HttpServer http;
    private final Backend backend;
    private final AtomicInteger inFlight = new AtomicInteger();

    private StubServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.backend = new Backend(data, "http://127.0.0.1:" + http.getAddress().getPort() + "/upload/");
        http.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with the catalogue from {@link #loadData()}. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), loadData());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The catalogue: classpath resource stubserver/data.json if present, else the file named by -Dstub.data (default stubs/server/data.json). */
    static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) in = Files.newInputStream(Paths.get(System.getProperty("stub.data", "stubs/server/data.json")));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
        System.out.println(start(port).baseUrl());
    }

    /** "http://127.0.0.1:<port>/api/v1/", the app's base path on this server. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/v1/"; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    // ---------------------------------------------------------------- test-only controls and read-backs

    /** Creates an account as POST auth/register would (password in clear here). No app access, no sample block. */
    public void addAccount(String email, String password, String firstName, String lastName) {
        synchronized (backend) {
            try {
                backend.createAccount(email, password, firstName, lastName);
            } catch (Backend.Fail f) {
                throw new IllegalArgumentException(f.getMessage());
            }
        }
    }

    /** Issues a session token for the account, as a successful sign-in would. */
    public String signIn(String email) {
        synchronized (backend) { return backend.newSession(backend.account(email)); }
    }

    /** Records a purchased membership: app access with training, macros, nutrition and the food diary. */
    public void grantAccess(String email) {
        synchronized (backend) {
            Account a = backend.account(email);
            a.appAccess = true;
            if (a.subscriptions.isEmpty()) {
                JsonObject sub = backend.data.getAsJsonObject("subscription");
                LocalDate today = LocalDate.now();
                a.subscriptions.add(Backend.jsonObject("product_name", Backend.getString(sub, "product_name"), "status", "active",
                        "starts_at", Backend.APP.format(today), "expires_at", Backend.APP.format(today.plusMonths(Backend.getLong(sub, "months"))),
                        "includes_training", true, "includes_nutrition", true, "includes_macros", true));
            }
        }
    }

    /**
     * Gives the account a sample block: chosen=false offers the catalogue's sample meal plans (GET home
     * sample_block=false with sample_meal_plans, so the app asks to pick one); chosen=true is a block already
     * in force (sample_block=true, first sample plan selected).
     */
    public void grantSampleBlock(String email, boolean chosen) {
        synchronized (backend) {
            Account a = backend.account(email);
            a.sampleBlock = chosen;
            a.sampleMealPlanId = chosen ? backend.plans.values().stream().filter(p -> "sample".equals(Backend.getString(p, "kind")))
                    .map(p -> Backend.getLong(p, "id")).findFirst().orElse(null) : null;
        }
    }

    /** While on, every route answers 503 {"success":false,"message":...}. */
    public void setMaintenance(boolean on) {
        synchronized (backend) { backend.maintenance = on; }
    }

    /** The one-time code from the last POST auth/forgot for this e-mail that is not used yet, or null. */
    public String lastOtp(String email) {
        synchronized (backend) { return backend.otps.get(email.trim().toLowerCase()); }
    }

    /** A JSON copy of everything recorded for the account (field names as in Account). */
    public JsonObject state(String email) {
        synchronized (backend) { return Backend.GSON.toJsonTree(backend.account(email)).getAsJsonObject(); }
    }

    // ---------------------------------------------------------------- HTTP

    /** Test-only: waits until no request is being answered. */
    public void awaitIdle() throws InterruptedException {
        while (inFlight.get() > 0) Thread.sleep(5);
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try (ex) {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            synchronized (backend) {
                if (path.startsWith("/api/v1/")) {
                    Map<String, String> p = new HashMap<>();
                    parseForm(ex.getRequestURI().getRawQuery(), p);
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    if (type.contains("json") || text.startsWith("{")) {
                        if (!text.isEmpty())
                            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                                if (!e.getValue().isJsonNull())
                                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    } else parseForm(text, p);
                    String route = path.substring("/api/v1/".length()).replaceAll("/+$", "");
                    Backend.Reply r = backend.call(method, route, p);
                    send(ex, r.status(), "application/json; charset=utf-8", Backend.GSON.toJson(r.body()).getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/upload/") && method.equals("POST")) {
                    boolean stored = backend.upload(multipart(body, type));
                    // A stored upload gets 204 with no body, as S3 gives by default for a form
                    // POST. A refused one gets 403 with a plain-text message here, whereas S3
                    // answers with an XML error document.
                    if (stored) send(ex, 204, null, null);
                    else send(ex, 403, "text/plain", "Invalid upload policy, signature or file".getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/upload/") && method.equals("GET") && backend.files.containsKey(path.substring(8))) {
                    String key = path.substring(8);
                    send(ex, 200, Backend.getString(backend.uploadSlots.get(key), "mime_type"), backend.files.get(key));
                } else {
                    send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Backend.GSON.toJson(Backend.jsonObject("success", false, "message", "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data parts by name (the S3-style upload form). */
    private static Map<String, byte[]> multipart(byte[] body, String type) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = type.indexOf("boundary=");
        if (at < 0) return parts;
        byte[] delim = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                int end = next - 2; // the CRLF before the delimiter
                byte[] content = new byte[Math.max(0, end - (headersEnd + 4))];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                parts.put(name, content);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
