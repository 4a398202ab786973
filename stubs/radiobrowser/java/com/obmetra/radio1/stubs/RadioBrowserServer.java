/*
 * Stand-in for the radio-browser web service (http://www.radio-browser.info/webservice/, named by
 * api/ServerInfo.baseUrl), which cannot be reached here. A small HTTP server on 127.0.0.1 that serves every
 * path of api/ApiServiceInterface.kt under /webservice/, computing each answer from the station data in
 * /stations.json (countries/languages/states/tags with station counts, top lists, station searches by the
 * StationsFilters, v2 playable url), plus each station's stream at /stream/<id>: bounded, generated MPEG audio
 * (silent MPEG-1 Layer III frames). Test-side only; not part of the app.
 */
package com.obmetra.radio1.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

public final class RadioBrowserServer {

    private static final String API = "/webservice/";
    private static final String STREAM = "/stream/";

    // Stream: MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono, no padding: 417-byte frames, all-zero side info = silence.
    private static final int FRAME_LENGTH = 417;
    private static final int FRAMES = 157;              // ~64 KB, ~4 s of audio
    private static final int CHUNK = 4096;
    private static final long CHUNK_SLEEP_MS = 200;      // 16 chunks -> ~3.2 s on the wire

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<JsonObject> stations;
    private final Queue<String> requests = new ConcurrentLinkedQueue<>();

    private RadioBrowserServer(HttpServer server, ExecutorService executor, List<JsonObject> stations) {
        this.server = server;
        this.executor = executor;
        this.stations = stations;
    }

    /** Starts the server on 127.0.0.1 at a free port. */
    public static RadioBrowserServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            // threads as needed, so open streams never hold up API calls
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "radiobrowser-stub");
                t.setDaemon(true);
                return t;
            });
            RadioBrowserServer rb = new RadioBrowserServer(http, executor, loadStations());
            http.createContext("/", rb::handle);
            http.setExecutor(executor);
            http.start();
            return rb;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start radio-browser stand-in", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Number of requests so far whose raw path starts with pathPrefix (e.g. "/webservice/json/countries"). */
    public int requestCount(String pathPrefix) {
        int n = 0;
        for (String p : requests) {
            if (p.startsWith(pathPrefix)) n++;
        }
        return n;
    }

    public static void main(String[] args) throws Exception {
        RadioBrowserServer rb = start();
        System.out.println(rb.baseUrl());
        Thread.sleep(Long.parseLong(args.length > 0 ? args[0] : "600") * 1000L);
        rb.stop();
    }

    private static List<JsonObject> loadStations() throws IOException {
        try (InputStream in = RadioBrowserServer.class.getResourceAsStream("/stations.json")) {
            if (in == null) throw new IOException("/stations.json not on the classpath");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
            return list;
        }
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Only the path is routed: the query string and any request body are ignored, whereas
            // the public radio-browser API also takes parameters such as limit and order that way.
            String raw = ex.getRequestURI().getRawPath();
            requests.add(raw);
            if (raw.startsWith(API)) {
                JsonElement answer = api(split(raw.substring(API.length())), ex);
                if (answer == null) notFound(ex);
                else send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (raw.startsWith(STREAM)) {
                stream(ex, decode(raw.substring(STREAM.length())));
            } else {
                notFound(ex);
            }
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private static String[] split(String rest) {
        String[] segs = rest.split("/", -1);
        for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
        return segs;
    }

    private JsonElement api(String[] s, HttpExchange ex) {
        int n = s.length;
        if (n >= 2 && s[0].equals("json")) {
            switch (s[1]) {
                case "countries":
                    return n <= 3 ? counts(arg(s, 2), st -> list(str(st, "country")), false, null) : null;
                case "languages":
                    return n <= 3 ? counts(arg(s, 2), st -> list(str(st, "language")), false, null) : null;
                case "tags":
                    return n <= 3 ? counts(arg(s, 2), RadioBrowserServer::tagsOf, false, null) : null;
                case "states":
                    if (n <= 3) return counts(arg(s, 2), st -> list(str(st, "state")), true, null);
                    if (n == 4) return counts(s[3], st -> list(str(st, "state")), true, s[2]);
                    return null;
                case "stations":
                    return stations(s, host(ex));
                default:
                    return null;
            }
        }
        if (n == 4 && s[0].equals("v2") && s[1].equals("json") && s[2].equals("url")) {
            return playable(s[3], host(ex));
        }
        return null;
    }

    private static String arg(String[] s, int i) {
        return i < s.length ? s[i] : "";
    }

    private static List<String> list(String v) {
        return v.isEmpty() ? new ArrayList<>() : Arrays.asList(v);
    }

    // ---- countries / languages / states / tags ----

    /** Distinct values (with station counts) whose name contains filter, of the stations of country (null = all). */
    private JsonArray counts(String filter, Function<JsonObject, List<String>> values, boolean withCountry, String country) {
        Map<String, Integer> counts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Map<String, String> countryOf = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject st : stations) {
            if (country != null && !str(st, "country").equalsIgnoreCase(country)) continue;
            for (String v : values.apply(st)) {
                if (!contains(v, filter)) continue;
                counts.merge(v, 1, Integer::sum);
                countryOf.putIfAbsent(v, str(st, "country"));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getKey());
            o.addProperty("value", e.getKey());
            if (withCountry) o.addProperty("country", countryOf.get(e.getKey()));
            o.addProperty("stationcount", String.valueOf(e.getValue()));
            out.add(o);
        }
        return out;
    }

    private static List<String> tagsOf(JsonObject st) {
        List<String> tags = new ArrayList<>();
        for (String t : str(st, "tags").split(",")) {
            if (!t.trim().isEmpty()) tags.add(t.trim());
        }
        return tags;
    }

    // ---- stations ----

    private JsonArray stations(String[] s, String host) {
        int n = s.length;
        if (n == 2) return answer(st -> true, null, -1, host);
        String first = s[2];
        String top = topField(first);
        if (top != null && n <= 4) {
            String rows = arg(s, 3);
            int limit;
            try {
                limit = rows.isEmpty() ? -1 : Integer.parseInt(rows.trim());
            } catch (NumberFormatException e) {
                return null;
            }
            return answer(st -> true, top, limit, host);
        }
        if (n == 3) return answer(st -> contains(str(st, "name"), first), null, -1, host);
        if (n == 4) {
            Predicate<JsonObject> p = filter(first, s[3]);
            return p == null ? null : answer(p, null, -1, host);
        }
        return null;
    }

    private static String topField(String segment) {
        switch (segment) {
            case "topvote": return "votes";
            case "topclick": return "clickcount";
            case "lastclick": return "clicktimestamp";
            case "lastchange": return "lastchangetime";
            default: return null;
        }
    }

    /** StationsFilters semantics: plain = case-insensitive partial match, "exact" = case-insensitive whole value. */
    private static Predicate<JsonObject> filter(String by, String term) {
        switch (by) {
            case "byall":
            case "byname": return st -> contains(str(st, "name"), term);
            case "bynameexact": return st -> str(st, "name").equalsIgnoreCase(term);
            case "byid": return st -> str(st, "id").equals(term);
            case "bycodec": return st -> contains(str(st, "codec"), term);
            case "bycodecexact": return st -> str(st, "codec").equalsIgnoreCase(term);
            case "bycountry": return st -> contains(str(st, "country"), term);
            case "bycountryexact": return st -> str(st, "country").equalsIgnoreCase(term);
            case "bystate": return st -> contains(str(st, "state"), term);
            case "bystateexact": return st -> str(st, "state").equalsIgnoreCase(term);
            case "bylanguage": return st -> contains(str(st, "language"), term);
            case "bylanguageexact": return st -> str(st, "language").equalsIgnoreCase(term);
            case "bytag": return st -> tagsOf(st).stream().anyMatch(t -> contains(t, term));
            case "bytagexact": return st -> tagsOf(st).stream().anyMatch(t -> t.equalsIgnoreCase(term));
            default: return null;
        }
    }

    /** Matching stations (in data order, or sorted descending by sortField), at most limit (-1 = all), urls rewritten. */
    private JsonArray answer(Predicate<JsonObject> p, String sortField, int limit, String host) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : stations) if (p.test(st)) found.add(st);
        if (sortField != null) {
            Comparator<JsonObject> c = sortField.equals("votes") || sortField.equals("clickcount")
                    ? Comparator.comparingLong(st -> Long.parseLong(str(st, sortField)))
                    : Comparator.comparing(st -> str(st, sortField));
            found.sort(c.reversed());
        }
        JsonArray out = new JsonArray();
        for (JsonObject st : found) {
            if (limit >= 0 && out.size() >= limit) break;
            JsonObject o = st.deepCopy();
            // Each station's url is replaced by this server's stream address; the public service
            // returns the station's own stream url here.
            o.addProperty("url", streamUrl(host, str(st, "id")));
            out.add(o);
        }
        return out;
    }

    // ---- v2/json/url ----

    private JsonObject playable(String id, String host) {
        JsonObject st = byId(id);
        JsonObject o = new JsonObject();
        if (st == null) {
            o.addProperty("ok", "false");
            o.addProperty("message", "did not find station with matching id");
            o.addProperty("id", id);
            o.addProperty("name", "");
            o.addProperty("url", "");
        } else if (!"1".equals(str(st, "lastcheckok"))) {
            o.addProperty("ok", "false");
            o.addProperty("message", "station is broken, last check failed");
            o.addProperty("id", id);
            o.addProperty("name", str(st, "name"));
            o.addProperty("url", "");
        } else {
            o.addProperty("ok", "true");
            o.addProperty("message", "retrieved station url");
            o.addProperty("id", id);
            o.addProperty("name", str(st, "name"));
            o.addProperty("url", streamUrl(host, id));
        }
        return o;
    }

    // ---- streams ----

    private void stream(HttpExchange ex, String id) throws IOException {
        JsonObject st = byId(id);
        if (st == null) {
            notFound(ex);
            return;
        }
        if (!"1".equals(str(st, "lastcheckok"))) {
            send(ex, 503, "text/plain", "station is broken".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] audio = audio();
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.sendResponseHeaders(200, audio.length);
        OutputStream out = ex.getResponseBody();
        for (int off = 0; off < audio.length; off += CHUNK) {
            out.write(audio, off, Math.min(CHUNK, audio.length - off));
            out.flush();
            try {
                Thread.sleep(CHUNK_SLEEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        out.close();
    }

    private static byte[] audio() {
        ByteArrayOutputStream b = new ByteArrayOutputStream(FRAME_LENGTH * FRAMES);
        byte[] frame = new byte[FRAME_LENGTH];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;   // MPEG-1, Layer III, no CRC
        frame[2] = (byte) 0x90;   // 128 kbit/s, 44.1 kHz, no padding
        frame[3] = (byte) 0xC4;   // mono, original
        for (int i = 0; i < FRAMES; i++) b.write(frame, 0, frame.length);
        return b.toByteArray();
    }

    // ---- helpers ----

    private JsonObject byId(String id) {
        for (JsonObject st : stations) if (str(st, "id").equals(id)) return st;
        return null;
    }

    private String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null || h.isEmpty() ? "127.0.0.1:" + server.getAddress().getPort() : h;
    }

    private static String streamUrl(String host, String id) {
        return "http://" + host + STREAM + id;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean contains(String value, String term) {
        return value.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT));
    }

    /** Percent-decoding of one path segment ('+' stays '+'). */
    private static String decode(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                int end = Character.isHighSurrogate(c) && i + 1 < s.length() ? i + 2 : i + 1;
                byte[] bytes = s.substring(i, end).getBytes(StandardCharsets.UTF_8);
                b.write(bytes, 0, bytes.length);
                i = end - 1;
            }
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
