// Stand-in for the breach-lookup web API (haveibeenpwned.com API v3), which can't be had here.
// A small local HTTP server that answers GET /api/v3/breachedaccount/{account} from its own data
// file (stubs/data/breaches.json: accounts -> breach names, and the breaches themselves):
// 200 with the JSON array of the account's breaches (logo paths made absolute on this server,
// which has no logos), 404 when the account has none,
// 401 without the hibp-api-key header. Start: see README.md.
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public final class BreachApiServer {
    private static final String PREFIX = "/api/v3/breachedaccount/";

    private final JsonObject data;
    private final HttpServer server;

    public BreachApiServer(Path dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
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
        String path = exchange.getRequestURI().getRawPath();
        if (!"GET".equals(exchange.getRequestMethod()) || !path.startsWith(PREFIX)) {
            send(exchange, 404, "");
            return;
        }
        // Any key value is accepted here; the real API also answers 401 to an invalid key.
        if (exchange.getRequestHeaders().getFirst("hibp-api-key") == null) {
            send(exchange, 401, "{\"statusCode\":401,\"message\":\"Access denied due to missing hibp-api-key.\"}");
            return;
        }
        String account = URLDecoder.decode(path.substring(PREFIX.length()), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
        JsonElement names = data.getAsJsonObject("accounts").get(account);
        if (names == null || names.getAsJsonArray().size() == 0) {
            send(exchange, 404, "");
            return;
        }
        JsonObject breaches = data.getAsJsonObject("breaches");
        JsonArray result = new JsonArray();
        // Full breach objects always come back because query parameters are ignored; the real API
        // sends only Name unless truncateResponse=false.
        for (JsonElement name : names.getAsJsonArray()) {
            JsonObject breach = breaches.getAsJsonObject(name.getAsString()).deepCopy();
            breach.addProperty("Name", name.getAsString());
            // Logo paths in the data file are relative to this server, which answers them with 404.
            breach.addProperty("LogoPath", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + breach.get("LogoPath").getAsString());
            result.add(breach);
        }
        send(exchange, 200, result.toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // An empty answer (not-found) goes with length 0, i.e. chunked: for an empty "Content-Length: 0" error
        // the JVM's HttpURLConnection (which Robolectric runs) gives no error stream, where Android's gives an
        // empty one, and Volley 1.2.1 then fails on the missing stream instead of reporting the 404.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Path file = Path.of(args.length > 0 ? args[0] : "stubs/data/breaches.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        System.out.println("breach-lookup stand-in on http://127.0.0.1:" + new BreachApiServer(file, port).start() + "/");
    }
}
