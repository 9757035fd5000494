package feedserver;

// Stand-in for the news feed server that ApiService talks to. A plain JDK HTTP server on
// 127.0.0.1: it reads the feed items from a JSON data file (an array of objects with the FeedModel
// keys) on every request and answers POST /feeds (FeedRequest) and POST /feeds/refresh
// (RefreshRequest) with the items whose tag matches the request's category (null: all), newest
// (created_at) first.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FeedServer {
    private final Path jsonFile;
    private final Gson gson = new Gson();
    private HttpServer server;

    public FeedServer(Path jsonFile) {
        this.jsonFile = jsonFile;
    }

    /** Binds 127.0.0.1 on a free port and returns the port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feeds", this::answer);
        server.start();
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body;
        if (!"POST".equals(exchange.getRequestMethod())
                || !(path.equals("/feeds") || path.equals("/feeds/refresh"))) {
            status = 404;
            body = "{\"error\":\"not found\"}";
        } else {
            JsonObject request = gson.fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            JsonElement category = request == null ? null : request.get("category");
            body = gson.toJson(items(category == null || category.isJsonNull() ? null : category.getAsString()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private List<JsonObject> items(String category) throws IOException {
        JsonArray all = gson.fromJson(new String(Files.readAllBytes(jsonFile), StandardCharsets.UTF_8), JsonArray.class);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : all) {
            JsonObject item = element.getAsJsonObject();
            if (category == null || (item.has("tag") && category.equals(item.get("tag").getAsString()))) {
                found.add(item);
            }
        }
        // created_at is ISO-8601 in UTC, so the text order is the time order.
        found.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        return found;
    }
}
