// Stand-in for the caller-ID server (the API behind ApiService.searchV10): a small HTTP server on
// 127.0.0.1 that answers POST /searchV10 {parm, scc, fun} by searching its own data file
// (stubs/callerid-data.tsv: number, name, status). Whatever the fun, a query with digits and no
// letters is searched by number (normalised), anything else by name or sender ID.
// Start: java callerid.server.CallerIdServer [port] [data file] [delay ms: each answer held back, a slow server];
// then point the app's API_BASE_URL setting at http://127.0.0.1:<port>/.
package callerid.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public final class CallerIdServer {
    public static final String DEFAULT_DATA = "stubs/callerid-data.tsv";

    private final List<String[]> rows = new ArrayList<>();
    private final HttpServer server;
    private final JsonAdapter<Map> json = new Moshi.Builder().build().adapter(Map.class);
    /** Number of search requests answered. */
    public final AtomicInteger requestCount = new AtomicInteger();
    /** Milliseconds each answer is held back, to stand in for a slow server. */
    public volatile long delayMs;

    public CallerIdServer(int port, Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] cols = line.split("\t", -1);
            rows.add(new String[] {cols[0], cols.length > 1 ? cols[1] : "", cols.length > 2 ? cols[2] : ""});
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/searchV10", this::handle);
    }

    public CallerIdServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL for the app's API_BASE_URL setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{}");
                return;
            }
            Map<?, ?> request;
            try {
                request = json.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                request = null;
            }
            if (request == null || !(request.get("parm") instanceof String)) {
                send(exchange, 400, "{\"error\":\"bad request\"}");
                return;
            }
            requestCount.incrementAndGet();
            LockSupport.parkNanos(delayMs * 1_000_000L);
            String query = (String) request.get("parm");
            boolean byNumber = !normalizeNumber(query).isEmpty() && query.chars().noneMatch(Character::isLetter);
            List<Map<String, Object>> records = new ArrayList<>();
            boolean spam = false;
            for (String[] row : rows) {
                if (byNumber ? sameNumber(row[0], query) : nameMatches(row, query)) {
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("number", row[0]);
                    record.put("name", row[1]);
                    record.put("status", row[2].isEmpty() ? null : row[2]);
                    records.add(record);
                    spam |= "spam".equals(row[2]);
                }
            }
            Map<String, Object> response = new LinkedHashMap<>();
            // result 1 = found; 0 = nothing known about the query.
            response.put("result", records.isEmpty() ? 0 : 1);
            response.put("records", records);
            response.put("is_spam", spam);
            response.put("op", request.get("fun"));
            response.put("parm", query);
            response.put("is_number", byNumber);
            send(exchange, 200, json.toJson(response));
        } finally {
            exchange.close();
        }
    }

    /** Digits only, Arabic-Indic digits as ASCII, and 966 / 00966 / +966 as a leading 0. */
    static String normalizeNumber(String raw) {
        StringBuilder digits = new StringBuilder();
        for (char ch : raw.toCharArray()) {
            if (ch >= '0' && ch <= '9') digits.append(ch);
            else if (ch >= '\u0660' && ch <= '\u0669') digits.append((char) ('0' + (ch - '\u0660')));
        }
        String s = digits.toString();
        if (s.startsWith("00966")) s = "0" + s.substring(5);
        else if (s.startsWith("966")) s = "0" + s.substring(3);
        return s;
    }

    private static boolean sameNumber(String stored, String query) {
        String q = normalizeNumber(query);
        return !q.isEmpty() && normalizeNumber(stored).equals(q);
    }

    private static boolean nameMatches(String[] row, String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return false;
        return row[1].toLowerCase(Locale.ROOT).contains(q) || row[0].toLowerCase(Locale.ROOT).equals(q);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        CallerIdServer server = new CallerIdServer(port, data).start();
        if (args.length > 2) server.delayMs = Long.parseLong(args[2]);
        System.out.println("Caller-ID server stand-in on " + server.getBaseUrl());
    }
}
