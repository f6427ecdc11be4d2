// Stands for the analytics and config server that the events code sends to (the first commit names
// none): a small replacement on this machine. It keeps every event it receives in
// DIR/events.jsonl, one JSON object a line, and answers /config, /autoconfig (A/B groups) and
// /server-events from its own settings, the files DIR/config.json, DIR/autoconfig.json and
// DIR/server-events.json ({} when there is none), which PUT on the same path replaces.
package etsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class EtsServer {
    private final HttpServer server;
    private final Path dir;
    private final Path eventsFile;

    private EtsServer(int port, Path dir) throws IOException {
        Files.createDirectories(dir);
        this.dir = dir;
        eventsFile = dir.resolve("events.jsonl");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/config", this::setting);
        server.createContext("/autoconfig", this::setting);
        server.createContext("/server-events", this::setting);
        server.createContext("/events", this::events);
        server.start();
    }

    /** Starts serving on localhost:port, keeping its files in dir. */
    public static EtsServer start(int port, Path dir) throws IOException {
        return new EtsServer(port, dir);
    }

    public void stop() {
        server.stop(0);
    }

    private void setting(HttpExchange exchange) throws IOException {
        Path configFile = dir.resolve(exchange.getHttpContext().getPath().substring(1) + ".json");
        if ("PUT".equals(exchange.getRequestMethod())) {
            String body = read(exchange);
            JsonParser.parseString(body);
            Files.writeString(configFile, body);
            answer(exchange, 200, body);
        } else {
            System.out.println("[ets-server] answered " + exchange.getRequestURI().getPath());
            answer(exchange, 200, Files.exists(configFile) ? Files.readString(configFile) : "{}");
        }
    }

    private synchronized void events(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            JsonArray stored = new JsonArray();
            if (Files.exists(eventsFile)) {
                for (String line : Files.readAllLines(eventsFile)) {
                    stored.add(JsonParser.parseString(line));
                }
            }
            answer(exchange, 200, stored.toString());
            return;
        }
        JsonObject request;
        try {
            request = JsonParser.parseString(read(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            answer(exchange, 400, "{\"error\":\"not a JSON object\"}");
            return;
        }
        boolean immediate = exchange.getRequestURI().getPath().endsWith("/immediate");
        StringBuilder lines = new StringBuilder();
        int count = 0;
        for (JsonElement element : request.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject().deepCopy();
            event.add("adid", request.get("adid"));
            event.add("app_id", request.get("app_id"));
            event.addProperty("immediate", immediate);
            event.addProperty("received", System.currentTimeMillis());
            lines.append(event).append('\n');
            count++;
        }
        Files.writeString(eventsFile, lines, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        System.out.println("[ets-server] " + count + " event(s) stored from " + exchange.getRequestURI().getPath());
        answer(exchange, 200, "{\"received\":" + count + "}");
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: the port (8765) and the folder of its files (target/ets-server). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dir = Paths.get(args.length > 1 ? args[1] : "target/ets-server");
        start(port, dir);
        System.out.println("[ets-server] listening on http://localhost:" + port + ", files in " + dir);
    }
}
