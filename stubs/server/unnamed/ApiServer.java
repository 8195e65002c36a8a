// Stand-in for the app's API server: serves categories, articles and favourites from api-data.json.
package unnamed;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Comparator;
import java.util.regex.*;
import java.util.stream.*;

public class ApiServer {
    private final JsonObject db;
    private final HttpServer server;

    private ApiServer() throws IOException {
        db = JsonParser.parseString(Files.readString(Path.of("stubs/server/api-data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private Stream<JsonObject> all(String key) {
        return StreamSupport.stream(db.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject find(String key, String id) {
        return all(key).filter(o -> s(o, "_id").equals(id)).findFirst().get().deepCopy();
    }

    private JsonObject article(JsonObject a) {
        JsonObject r = a.deepCopy(), feed = find("feeds", s(a, "feed")), icon = feed.getAsJsonObject("icon");
        feed.add("category", find("categories", s(feed, "category")));
        if (icon != null) {
            icon.addProperty("imageUrl", url() + s(icon, "imageUrl"));
        }
        r.add("feed", feed);
        return r;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int param(String query, String name, int fallback) {
        Matcher m = Pattern.compile("(?:^|&)" + name + "=(\\d+)").matcher(query == null ? "" : query);
        return m.find() ? Integer.parseInt(m.group(1)) : fallback;
    }

    private static JsonArray page(Stream<JsonObject> items, String query) {
        int limit = param(query, "limit", 15);
        return array(items.skip(Math.max(0L, (param(query, "page", 1) - 1L) * limit)).limit(limit));
    }

    private static JsonArray array(Stream<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        Path jpg = Path.of("src/main/assets/placeholder.jpg");
        Matcher m = Pattern.compile("/categories/([^/]+)/articles").matcher(path);
        String nick = m.matches() ? m.group(1) : null;
        JsonElement data = null;
        if (path.equals("/placeholder.jpg") && Files.exists(jpg)) {
            send(ex, 200, "image/jpeg", Files.readAllBytes(jpg));
            return;
        } else if (path.equals("/categories")) {
            data = array(all("categories").sorted(Comparator.comparingInt(c -> c.get("rank").getAsInt())));
        } else if (path.equals("/favorites")) {
            data = page(StreamSupport.stream(db.getAsJsonArray("favorites").spliterator(), false)
                    .map(id -> article(find("articles", id.getAsString()))), query);
        } else if (nick != null && all("categories").anyMatch(c -> s(c, "nickname").equals(nick))) {
            data = page(all("articles").map(this::article)
                    .filter(a -> s(a.getAsJsonObject("feed").getAsJsonObject("category"), "nickname").equals(nick))
                    .sorted((a, b) -> s(b, "publishedAt").compareTo(s(a, "publishedAt"))), query);
        }
        JsonObject body = new JsonObject();
        if (data == null) {
            body.addProperty("errorCode", 404);
            body.addProperty("message", nick != null ? "No category: " + nick : "Not found: " + path);
        } else {
            body.addProperty("error", false);
            body.add("data", data);
        }
        send(ex, data == null ? 404 : 200, "application/json; charset=utf-8", body.toString().getBytes("UTF-8"));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
