/*
 * Stand-in for the app's back end (not available here): a small HTTP server on this machine that
 * keeps the app's JSON documents in a data folder, one file per document (sliders.json for GET
 * /sliders). GET answers a document; a list is filtered by the query's fields and paged with
 * offset and limit. POST adds the body to a list document, with a new "id" when it has none, and
 * answers it. DELETE removes the items of a list that match the query's fields and answers them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StubServer {
    private final HttpServer server;
    private final File dataDir;

    private StubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves dataDir on 127.0.0.1 at port, or at a free port when it is 0. */
    public static StubServer start(File dataDir, int port) throws IOException {
        return new StubServer(dataDir, port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        File file = new File(dataDir, name + ".json");
        if (name.isEmpty() || name.contains("..")) {
            answer(exchange, 404, null);
        } else if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonArray list = file.exists() ? read(file).getAsJsonArray() : new JsonArray();
            if (body.isJsonObject() && !body.getAsJsonObject().has("id")) {
                body.getAsJsonObject().addProperty("id", String.valueOf(nextId(list)));
            }
            list.add(body);
            save(file, list);
            answer(exchange, 200, body);
        } else if (!file.exists()) {
            answer(exchange, 404, null);
        } else if ("DELETE".equals(exchange.getRequestMethod())) {
            JsonArray kept = new JsonArray();
            JsonArray removed = new JsonArray();
            Map<String, String> query = query(exchange);
            for (JsonElement item : read(file).getAsJsonArray()) {
                (matches(item, query) ? removed : kept).add(item);
            }
            save(file, kept);
            answer(exchange, removed.isEmpty() ? 404 : 200, removed);
        } else {
            JsonElement doc = read(file);
            answer(exchange, 200, doc.isJsonArray() ? select(doc.getAsJsonArray(), query(exchange)) : doc);
        }
    }

    /** The items whose fields equal the query's, from offset on, at most limit of them. */
    static JsonArray select(JsonArray list, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
        JsonArray out = new JsonArray();
        int matched = 0;
        for (JsonElement item : list) {
            if (matches(item, query) && matched++ >= offset && out.size() < limit) {
                out.add(item);
            }
        }
        return out;
    }

    /** One more than the largest numeric id of the list. */
    private static long nextId(JsonArray list) {
        long max = 0;
        for (JsonElement item : list) {
            JsonElement id = item.isJsonObject() ? item.getAsJsonObject().get("id") : null;
            if (id != null && id.isJsonPrimitive() && id.getAsString().matches("\\d{1,18}")) {
                max = Math.max(max, Long.parseLong(id.getAsString()));
            }
        }
        return max + 1;
    }

    private static boolean matches(JsonElement item, Map<String, String> query) {
        for (Map.Entry<String, String> field : query.entrySet()) {
            if (field.getKey().equals("offset") || field.getKey().equals("limit")) {
                continue;
            }
            JsonElement value = item.isJsonObject() ? item.getAsJsonObject().get(field.getKey()) : null;
            if (value == null || value.isJsonNull() || !value.getAsString().equals(field.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** Whole or not at all: a reader never sees a half-written document. */
    private static void save(File file, JsonElement doc) throws IOException {
        File part = new File(file.getPath() + ".part");
        Files.write(part.toPath(), doc.toString().getBytes(StandardCharsets.UTF_8));
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    private static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = (body == null ? new JsonObject() : body).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
