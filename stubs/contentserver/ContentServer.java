// Stand-in for the app's content server (its hosts, *.example, can't be reached): a small HTTP
// server answering from the data folder beside it. WebRequest sends the app's requests here when
// the system property app.server points at it (see README). Every "${server}" in a document
// becomes this server's own address, so the URLs it hands out point back at it.
//   GET /api.php?...&cat_id=ID&ctype=T  items of category ID and content type T
//   GET /api.php?...&ctype=T            the categories of content type T
//   GET /config/...                     config document of the app's start (config-a.json)
//   GET /configb/...                    config document of the other start chain (config-b.json)
//   GET /images/<category>/<file>       a picture
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ContentServer {
    public final HttpServer server;
    public final File data;

    public ContentServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public ContentServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port, the value for the app.server property. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String self = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.startsWith("/images/") && !path.contains("..")) {
                File image = new File(data, path.substring(1));
                if (image.isFile()) send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                else send(exchange, 404, "text/plain", new byte[0]);
            } else if (path.startsWith("/configb/")) {
                sendJson(exchange, read("config-b.json", self));
            } else if (path.startsWith("/config/")) {
                sendJson(exchange, read("config-a.json", self));
            } else if (path.equals("/api.php") && query.containsKey("cat_id")) {
                sendJson(exchange, select("items.json", query.get("cat_id"), query.get("ctype"), self));
            } else if (path.equals("/api.php")) {
                sendJson(exchange, select("categories.json", null, query.get("ctype"), self));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The entries of a list with the given category (any when null) and content type (any when
     * null); an unknown category gives an empty list. */
    String select(String file, String catId, String contentType, String self) throws IOException, JSONException {
        JSONArray all = new JSONObject(read(file, self)).getJSONArray("HDwallpaper");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if ((catId == null || item.getString("cid").equals(catId))
                    && (contentType == null || item.optString("ctype").equals(contentType))) {
                found.put(item);
            }
        }
        return new JSONObject().put("HDwallpaper", found).toString();
    }

    String read(String name, String self) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8)
                .replace("${server}", self);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    static void sendJson(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server on the port of the system property server.port (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("server.port", 8080);
        File data = new File("stubs/contentserver/data");
        ContentServer server = new ContentServer(port, data).start();
        System.out.println("Content server on " + server.address() + " from " + data);
    }
}
