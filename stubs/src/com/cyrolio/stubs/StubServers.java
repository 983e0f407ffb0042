// Stands in for the app's servers (content API, votes API, support-mail API, web container site) on loopback.
package com.cyrolio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StubServers {
    public static final int DEFAULT_PORT = 8808;
    private static final int PAGE_SIZE = 3;
    private static String base;
    private static final Map<String, JsonObject> pages = new HashMap<>();
    private static final Map<String, JsonObject> teasers = new LinkedHashMap<>();
    private static final Map<String, int[]> votes = new HashMap<>();
    private static final List<String> mails = Collections.synchronizedList(new ArrayList<>());

    private StubServers() {
    }

    /** Starts on -Dstubs.port (default 8808) with -Dstubs.content / -Dstubs.site (default stubs/content, stubs/site) and points the app at it. */
    public static String startLocal() throws IOException {
        String url = start(Integer.getInteger("stubs.port", DEFAULT_PORT), new File(System.getProperty("stubs.content", "stubs/content")),
                new File(System.getProperty("stubs.site", "stubs/site")));
        System.setProperty("composer.url", url + "content/");
        System.setProperty("hon.url", url + "votes/");
        System.setProperty("support.url", url + "support/email");
        return url;
    }

    public static synchronized String start(int port, File contentDir, File siteDir) throws IOException {
        if (base != null) return base;
        try (Stream<Path> files = Files.walk(contentDir.toPath())) {
            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList())) {
                JsonObject page = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                pages.put(page.getAsJsonObject("pageMeta").get("url").getAsString(), page);
                for (JsonElement p : paragraphs(page)) {
                    for (String group : new String[]{"teaserGroup", "pageableTeaserGroup"}) {
                        JsonObject g = obj(p.getAsJsonObject(), group);
                        if (g != null && g.has("teasers")) {
                            for (JsonElement t : g.getAsJsonArray("teasers")) teasers.putIfAbsent(str(t.getAsJsonObject(), "url"), t.getAsJsonObject());
                        }
                    }
                }
            }
        }
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            System.out.println("stub servers: port " + port + " in use, using the server already there");
            return base = "http://localhost:" + port + "/";
        }
        base = "http://localhost:" + port + "/";
        server.createContext("/content/", StubServers::content);
        server.createContext("/votes/", StubServers::vote);
        server.createContext("/support/email", StubServers::mail);
        server.createContext("/site/", ex -> site(ex, siteDir));
        server.start();
        System.out.println("stub servers: " + base + " with " + pages.size() + " pages from " + contentDir);
        return base;
    }

    /** Bodies of the support mails received so far. */
    public static List<String> supportMails() {
        return new ArrayList<>(mails);
    }

    private static void content(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getPath().substring("/content/".length());
        if (path.startsWith("page/")) page(ex, q.getOrDefault("url", ""));
        else if (path.equals("articleTeasers")) teasers(ex, q);
        else send(ex, 404, "application/json", "{}");
    }

    private static void page(HttpExchange ex, String url) throws IOException {
        int qi = url.indexOf('?');
        JsonObject stored = pages.get(qi < 0 ? url : url.substring(0, qi));
        int n = qi < 0 ? 1 : Integer.parseInt(query(url.substring(qi + 1)).getOrDefault("page", "1"));
        if (stored == null) {
            send(ex, 404, "application/json", "{}");
            return;
        }
        JsonObject page = stored.deepCopy();
        int total = 0;
        for (JsonElement p : paragraphs(page)) {
            JsonObject g = obj(p.getAsJsonObject(), "pageableTeaserGroup");
            if (g != null && g.has("teasers")) total = Math.max(total, g.getAsJsonArray("teasers").size());
        }
        int numPages = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
        if (n < 1 || n > numPages) {
            send(ex, 404, "application/json", "{}");
            return;
        }
        // Page n keeps the n-th slice of each pageable group; later pages hold only those groups.
        JsonArray kept = new JsonArray();
        for (JsonElement p : paragraphs(page)) {
            JsonObject g = obj(p.getAsJsonObject(), "pageableTeaserGroup");
            if (g != null && g.has("teasers")) {
                JsonArray all = g.getAsJsonArray("teasers");
                JsonArray slice = new JsonArray();
                for (int i = (n - 1) * PAGE_SIZE; i < Math.min(n * PAGE_SIZE, all.size()); i++) slice.add(all.get(i));
                g.add("teasers", slice);
                kept.add(p);
            } else if (n == 1) {
                kept.add(p);
            }
        }
        if (page.has("body")) page.getAsJsonObject("body").add("paragraphs", kept);
        page.getAsJsonObject("pageMeta").addProperty("page", n);
        page.getAsJsonObject("pageMeta").addProperty("numPages", numPages);
        send(ex, 200, "application/json", page.toString());
    }

    private static void teasers(HttpExchange ex, Map<String, String> q) throws IOException {
        long started = System.currentTimeMillis();
        String search = q.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        String category = q.get("mainStructureName");
        List<String> exclude = Arrays.asList(q.getOrDefault("exclude", "").split(","));
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "0"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : teasers.values()) {
            String text = Stream.of("titleLong", "titleShort", "roofline", "textShort").map(k -> str(t, k))
                    .filter(Objects::nonNull).collect(Collectors.joining(" ")).toLowerCase(Locale.ROOT);
            if (text.contains(search) && (category == null || category.equalsIgnoreCase(str(t, "categoryName")))
                    && !exclude.contains(str(t, "assetId")) && !exclude.contains(str(t, "url"))) hits.add(t);
        }
        JsonArray results = new JsonArray();
        // A limit of 0 means no limit.
        for (int i = offset; i < (limit > 0 ? Math.min(offset + limit, hits.size()) : hits.size()); i++) results.add(hits.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("offset", offset);
        r.addProperty("limit", limit);
        r.addProperty("total", hits.size());
        r.add("results", results);
        r.addProperty("took", System.currentTimeMillis() - started);
        send(ex, 200, "application/json", r.toString());
    }

    private static void vote(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 405, "application/json", "{}");
            return;
        }
        String asset = ex.getRequestURI().getPath().substring("/votes/".length());
        JsonObject v = JsonParser.parseString(body(ex)).getAsJsonObject();
        JsonObject r = new JsonObject();
        synchronized (votes) {
            int[] c = votes.computeIfAbsent(asset, k -> new int[2]);
            c[0] += v.has("yes") ? v.get("yes").getAsInt() : 0;
            c[1] += v.has("no") ? v.get("no").getAsInt() : 0;
            r.addProperty("yes", c[0]);
            r.addProperty("no", c[1]);
        }
        send(ex, 200, "application/json", r.toString());
    }

    private static void mail(HttpExchange ex) throws IOException {
        String body = body(ex);
        if (!ex.getRequestMethod().equals("POST") || !JsonParser.parseString(body).isJsonObject()) {
            send(ex, 400, "application/json", "{}");
            return;
        }
        mails.add(body);
        System.out.println("stub servers: support mail " + body);
        send(ex, 200, "application/json", "{}");
    }

    private static void site(HttpExchange ex, File siteDir) throws IOException {
        File file = new File(siteDir, ex.getRequestURI().getPath().substring("/site/".length()));
        if (!file.isFile()) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        // Site files name the site's own address as {base}.
        String text = Files.readString(file.toPath()).replace("{base}", base + "site/");
        send(ex, 200, file.getName().endsWith(".json") ? "application/json" : "text/html", text);
    }

    private static JsonArray paragraphs(JsonObject page) {
        JsonObject body = obj(page, "body");
        return body != null && body.has("paragraphs") ? body.getAsJsonArray("paragraphs") : new JsonArray();
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
