/*
 * Stand-in of the app's REST server and its realtime relay, which can't be had here. A plain JVM
 * program of its own: it is not part of the app, and nothing in src/main/java calls it. It serves
 * the endpoints the app calls under /api/v1/ on one port (the app's Retrofit base URL, setting
 * api_base_url) and the relay's line protocol (app.net.RelayClient, settings relay_host and
 * relay_port) on another, keeps its state in memory, and reads its starting data from seed.json
 * beside it. Mail that the server would send is printed on the output, one line each.
 *
 * Start it with stubs/server/run (README). Arguments: [rest port] [relay port] [seed file].
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class StandIn {

    /** Answers one request; returns the body (a JsonElement or a value J turns into one), or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An error answer: the app reads its text from "message" (error bodies) or "error" (200 bodies). */
    public static final class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }

        public Fail(String message) {
            this(422, message);
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }
    }

    static final String PREFIX = "/api/v1/";

    final Store store;
    final Relay relay;
    private final List<Route> routes = new ArrayList<>();

    StandIn(Store store, Relay relay) {
        this.store = store;
        this.relay = relay;
    }

    /** A route that needs a known token; pattern segments in braces ({id}) are read by Req.param. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** A route that answers without a token (login, registration and the mails' links). */
    public void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    public static void main(String[] args) throws IOException {
        int restPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int relayPort = args.length > 1 ? Integer.parseInt(args[1]) : 18081;
        Path seedFile = Paths.get(args.length > 2 ? args[2] : "stubs/server/seed.json");
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Relay relay = new Relay(relayPort);
        Store store = new Store(seed, relay);
        StandIn api = new StandIn(store, relay);
        Accounts.register(api);
        Rooms.register(api);
        Profiles.register(api, Social.register(api));
        Market.register(api);
        Posts.register(api);
        relay.start();
        api.start(restPort);
        System.out.println("Stand-in server: REST http://127.0.0.1:" + restPort + PREFIX
                + ", relay 127.0.0.1:" + relayPort + " (Ctrl-C stops it)");
    }

    void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        int status = 200;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        try {
            byte[] file = path.startsWith(Store.FILES) ? store.file(path.substring(Store.FILES.length())) : null;
            if (file != null) {
                bytes = file;
                type = "image/jpeg";
            } else {
                Object answer = answer(exchange, method, path);
                bytes = J.of(answer).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail fail) {
            status = fail.status;
            bytes = J.fail(fail.status, fail.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            bytes = J.fail(500, "Internal Server Error").toString().getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(method + " " + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(HttpExchange exchange, String method, String path) throws Exception {
        if (!path.startsWith(PREFIX)) throw new Fail(404, "Not found");
        String[] segments = path.substring(PREFIX.length()).split("/");
        // A literal segment wins over a {param} (chat_rooms/search before chat_rooms/{id}).
        Route best = null;
        List<String> bestValues = null;
        for (Route route : routes) {
            List<String> values = match(route, method, segments);
            if (values != null && (best == null || values.size() < bestValues.size())) {
                best = route;
                bestValues = values;
            }
        }
        if (best == null) throw new Fail(404, "Not found");
        Req req = new Req(exchange, best.segments, bestValues, store);
        synchronized (store) {
            req.user = store.userByToken(req.token);
            if (!best.open && req.user == null) throw new Fail(401, "Unauthorized");
            return best.handler.handle(req);
        }
    }

    private static List<String> match(Route route, String method, String[] segments) {
        if (!route.method.equals(method) || route.segments.length != segments.length) return null;
        List<String> values = new ArrayList<>();
        for (int i = 0; i < segments.length; i++) {
            String want = route.segments[i];
            if (want.startsWith("{")) values.add(segments[i]);
            else if (!want.equals(segments[i])) return null;
        }
        return values;
    }

    /** Shorthand for handlers that answer a plain success with [message]. */
    public static JsonElement done(String message) {
        return J.ok("message", message);
    }
}
