// Stand-in for the app's backend ("SbdVoip" and the other hosts the code names), which can't be had:
// one HTTP server on a free loopback port, state in memory seeded from the standin/<area>.json files.
package com.zenreren.shopingphone.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class StandInServer {

    /** The one setting the app reads: every request of the app goes to this base url. */
    public static final String SETTING = "shopingphone.server";

    private static StandInServer shared;

    /** The endpoint areas; each has a class <Name>Endpoints and may have a seed file standin/<name>.json. */
    private static final String[] AREAS = {"app", "gas", "account", "store", "circle", "mall", "detail",
            "feed", "shop", "mine", "money", "web", "steward", "phone"};

    /** All tables, merged from the seed files. */
    public final JsonObject data = new JsonObject();
    private final Map<String, Function<Map<String, String>, Object>> routes = new TreeMap<>();
    private HttpServer http;

    public StandInServer() {
        reseed();
        AppEndpoints.register(this);
        GasEndpoints.register(this);
        AccountEndpoints.register(this);
        StoreEndpoints.register(this);
        CircleEndpoints.register(this);
        MallEndpoints.register(this);
        DetailEndpoints.register(this);
        FeedEndpoints.register(this);
        ShopEndpoints.register(this);
        MineEndpoints.register(this);
        MoneyEndpoints.register(this);
        WebEndpoints.register(this);
        StewardEndpoints.register(this);
        PhoneEndpoints.register(this);
        seeded = data.deepCopy();
    }

    /** Starts the shared server once and points the app at it; returns its base url. */
    /** The tables as seeded and completed by the areas at start. */
    private JsonObject seeded;

    /** Puts every table back to its seed, dropping what earlier requests stored. */
    public synchronized void reseed() {
        for (String key : new java.util.ArrayList<>(data.keySet())) {
            data.remove(key);
        }
        if (seeded != null) {
            for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
                data.add(e.getKey(), e.getValue().deepCopy());
            }
            return;
        }
        for (String area : AREAS) {
            InputStream in = StandInServer.class.getResourceAsStream("/standin/" + area + ".json");
            if (in != null) {
                JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    public static synchronized String startShared() throws IOException {
        if (shared == null) {
            shared = new StandInServer();
            shared.start();
        }
        System.setProperty(SETTING, shared.baseUrl());
        return shared.baseUrl();
    }

    public static StandInServer shared() {
        return shared;
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers an endpoint by the end of its path, e.g. "app/homeBanner". */
    void route(String pathEnd, Function<Map<String, String>, Object> handler) {
        routes.put(pathEnd, handler);
    }

    /** True when an area already registered this path (areas that share an endpoint register it once). */
    boolean has(String pathEnd) {
        return routes.containsKey(pathEnd);
    }

    /** The handler registered for this path, or null (an area may wrap another's). */
    Function<Map<String, String>, Object> handler(String pathEnd) {
        return routes.get(pathEnd);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && body.length > 0) {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        // the token header some calls send, for the endpoints that identify the user by it
        String auth = ex.getRequestHeaders().getFirst("SDB-Authorization");
        if (auth != null) {
            params.putIfAbsent("SDB-Authorization", auth);
        }
        String match = null;
        for (String key : routes.keySet()) {
            if (path.endsWith("/" + key) && (match == null || key.length() > match.length())) {
                match = key;
            }
        }
        int status = 200;
        String out;
        synchronized (this) {
            if (match == null) {
                status = 404;
                out = "{\"errorCode\":4004,\"data\":\"no such endpoint: " + path + "\"}";
            } else {
                Object answer = routes.get(match).apply(params);
                out = answer instanceof String ? (String) answer : new Gson().toJson(answer);
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The app's envelope: errorCode 2000 with a message and a payload. */
    static JsonObject ok(String message, JsonElement json) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", 2000);
        o.addProperty("data", message);
        if (json != null) {
            o.add("json", json);
        }
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("data", message);
        return o;
    }

    /** A seeded table; a missing one is created empty. */
    JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The user named by the request's UserId, userid or Mobile param, or null. */
    JsonObject user(Map<String, String> p) {
        for (String k : new String[]{"UserId", "userId", "userid", "Userid", "id"}) {
            if (p.get(k) != null && !p.get(k).isEmpty()) {
                JsonObject u = find("users", "id", p.get(k));
                if (u != null) {
                    return u;
                }
            }
        }
        for (String k : new String[]{"Mobile", "mobile", "phone"}) {
            if (p.get(k) != null && !p.get(k).isEmpty()) {
                return find("users", "mobile", p.get(k));
            }
        }
        return null;
    }
}
