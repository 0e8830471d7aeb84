// Stand-in for the Safe Browsing Lookup API v4 (safebrowsing.googleapis.com), which can't be had
// here. A small local HTTP server that answers POST /v4/threatMatches:find from its own data file
// (stubs/data/unsafe-urls.json: unsafe URLs with their threat type and platform): each request
// entry whose URL is listed under one of the requested threat types, platforms and entry types
// comes back as a match; no match gives an empty object, as the real service does. Start: see README.md.
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;

/**
 * Reads the list once at construction, binds to loopback only, and answers each request by
 * checking every threat entry against every listed item; start returns the bound port, useful when
 * port 0 picks a free one.
 */
public final class SafeBrowsingServer {
    private final JsonArray unsafe;
    private final HttpServer server;

    public SafeBrowsingServer(Path dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            unsafe = new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("unsafe");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // No API key is ever checked, unlike the real service, which rejects requests lacking a
        // valid key.
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/v4/threatMatches:find")) {
            send(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}");
            return;
        }
        JsonObject request;
        InputStream body = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(body);
        }
        try (Reader reader = new InputStreamReader(body, StandardCharsets.UTF_8)) {
            request = new Gson().fromJson(reader, JsonObject.class);
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"Invalid JSON payload\"}}");
            return;
        }
        JsonObject info = request == null ? null : request.getAsJsonObject("threatInfo");
        if (info == null) {
            send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"threatInfo is required\"}}");
            return;
        }
        JsonArray matches = new JsonArray();
        for (JsonElement entry : array(info, "threatEntries")) {
            JsonElement url = entry.getAsJsonObject().get("url");
            if (url == null) {
                continue;
            }
            for (JsonElement listed : unsafe) {
                JsonObject item = listed.getAsJsonObject();
                // URLs match only as exact strings here, whereas the real service canonicalizes
                // them and checks host and path variants.
                if (!item.get("url").getAsString().equals(url.getAsString())
                        || !requested(info, "threatTypes", item.get("threatType").getAsString())
                        || !requested(info, "platformTypes", item.get("platformType").getAsString())
                        || !requested(info, "threatEntryTypes", "URL")) {
                    continue;
                }
                JsonObject match = new JsonObject();
                match.addProperty("threatType", item.get("threatType").getAsString());
                match.addProperty("platformType", item.get("platformType").getAsString());
                match.addProperty("threatEntryType", "URL");
                JsonObject threat = new JsonObject();
                threat.addProperty("url", url.getAsString());
                match.add("threat", threat);
                // The cache duration is fixed here; the real service sets it per match.
                match.addProperty("cacheDuration", "300s");
                matches.add(match);
            }
        }
        JsonObject response = new JsonObject();
        if (matches.size() > 0) {
            response.add("matches", matches);
        }
        send(exchange, 200, response.toString());
    }

    private static JsonArray array(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null ? new JsonArray() : element.getAsJsonArray();
    }

    /** A listed value is asked for when the request names it, or names ANY_PLATFORM for platforms. */
    private static boolean requested(JsonObject info, String field, String value) {
        for (JsonElement asked : array(info, field)) {
            String name = asked.getAsString();
            if (name.equals(value) || ("platformTypes".equals(field) && name.equals("ANY_PLATFORM"))) {
                return true;
            }
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Path file = Path.of(args.length > 0 ? args[0] : "stubs/data/unsafe-urls.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        System.out.println("Safe Browsing stand-in on http://127.0.0.1:" + new SafeBrowsingServer(file, port).start() + "/");
    }
}
