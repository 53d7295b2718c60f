/*
 * Replacement for the app's PHP backend, which can't be had here: answers the six form-encoded
 * POSTs that the app makes to urlPath + "PhpFile/<name>.php" by selecting records from the data
 * file stubs/backend-data.json with the request's own parameters.
 * Run alone: BackendServer <port> <data file>; tests start it in their own JVM.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    private final JsonObject data;
    private final HttpServer server;

    public BackendServer(int port, File dataFile) throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/PhpFile/", this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("backend listening on 127.0.0.1:" + args[0]);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/PhpFile/".length());
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject reply = new JsonObject();
        switch (name) {
            case "allData.php":
                reply.add("movieList", data.getAsJsonArray("movieList"));
                break;
            case "justAdded.php":
                reply.add("justAddedList", select("latest", "yes", null, null));
                break;
            case "notificationMovie.php":
                reply.add("movieList", select("htmlFile", form.get("htmlFile"), null, null));
                break;
            case "getMovieParts.php":
                reply.add("partsList", select("keyName", form.get("partName"), null, null));
                break;
            case "webSeriesEpisodeList.php":
                // the season's metadata and episodes, and the other seasons' records
                reply.add("webSeriesEpisodeList", select("keyName", form.get("key"), "pathName", form.get("season")));
                break;
            case "nativeAdLayout.php":
                reply.add("nativeAdList", data.getAsJsonArray("nativeAdList"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.US_ASCII);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The records whose field equals value, ignoring case; with a second field, only those that
     * also match it or that are a web-series season entry (videoUrl "FALSE").
     */
    private JsonArray select(String field, String value, String field2, String value2) {
        JsonArray selected = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("movieList")) {
            JsonObject record = element.getAsJsonObject();
            if (!record.get(field).getAsString().equalsIgnoreCase(value)) {
                continue;
            }
            if (field2 == null || record.get(field2).getAsString().equalsIgnoreCase(value2)
                    || record.get("videoUrl").getAsString().equals("FALSE")) {
                JsonObject copy = record.deepCopy();
                copy.remove("id");
                selected.add(copy);
            }
        }
        return selected;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
