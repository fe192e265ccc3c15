// Stands in for the app's remote server (misc_api.php), which cannot be had: a plain HTTP server on this
// machine (JDK com.sun.net.httpserver) that answers the two calls the app makes.
//   GET /misc_api.php?function_id=3&app_id=...   the theme catalogue: the ThemeCategories JSON of the data file
//                                                ({"pattern":[Theme...],"passcode":[...],"diy":[...]}).
//   GET /misc_api.php?function_id=1&app_name=..&reset_mail=..&reset_code=..
//                                                the reset mail: delivered to the outbox, answers ApiResponse JSON
//                                                ({"response_code":"000",...} when sent).
//   GET /outbox                                  the mails delivered so far, as a JSON array.
// Start: java -cp target/classes server.StubApiServer PORT stubs/server/themes.json
// The app reaches it when the Java system property "security.api.url" is set to http://127.0.0.1:PORT
// (read by RetrofitClient and RetrofitClient2).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubApiServer {
    /** The setting the app's Retrofit clients read their base URL from. */
    public static final String BASE_URL_PROPERTY = "security.api.url";

    /** One delivered mail. */
    public static class Mail {
        public final String appName;
        public final String to;
        public final String code;
        public final String text;

        Mail(String appName, String to, String code) {
            this.appName = appName;
            this.to = to;
            this.code = code;
            this.text = "Your " + appName + " verification code is " + code;
        }
    }

    /** The catalogue that ships with this stand-in. */
    public static final String DATA_FILE = "stubs/server/themes.json";

    private static StubApiServer shared;

    private final File dataFile;
    private final List<Mail> outbox = new ArrayList<>();
    private int port;
    private HttpServer http;

    /** port 0 takes a free port on first start; later starts bind the same one again. */
    public StubApiServer(int port, File dataFile) {
        this.port = port;
        this.dataFile = dataFile;
    }

    /**
     * For tests: one server per class loader on a free loopback port, serving DATA_FILE, with
     * BASE_URL_PROPERTY set to it (the app's Retrofit clients keep the first base URL they read).
     * stop() and start() on it take it down and bring it back on the same port.
     */
    public static synchronized StubApiServer shared() throws IOException {
        if (shared == null) {
            shared = new StubApiServer(0, new File(DATA_FILE)).start();
            System.setProperty(BASE_URL_PROPERTY, shared.getBaseUrl());
        }
        return shared;
    }

    public synchronized StubApiServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = http.getAddress().getPort();
        http.createContext("/misc_api.php", this::handleApi);
        http.createContext("/outbox", this::handleOutbox);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int getPort() {
        return port;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public List<Mail> getOutbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String function = query.get("function_id");
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"error\":\"GET only\"}");
        } else if ("3".equals(function)) {
            if (isEmpty(query.get("app_id"))) {
                send(exchange, 400, "{\"error\":\"app_id missing\"}");
            } else {
                send(exchange, 200, new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            }
        } else if ("1".equals(function)) {
            String mail = query.get("reset_mail");
            String code = query.get("reset_code");
            if (isEmpty(mail) || !mail.contains("@") || isEmpty(code)) {
                send(exchange, 200, apiResponse("001", "reset_mail or reset_code missing"));
            } else {
                synchronized (outbox) {
                    outbox.add(new Mail(query.get("app_name"), mail, code));
                }
                send(exchange, 200, apiResponse("000", "Mail sent to " + mail));
            }
        } else {
            send(exchange, 404, "{\"error\":\"unknown function_id\"}");
        }
    }

    private void handleOutbox(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (Mail mail : getOutbox()) {
            if (json.length() > 1) json.append(',');
            json.append("{\"app_name\":").append(quote(mail.appName)).append(",\"to\":").append(quote(mail.to))
                    .append(",\"code\":").append(quote(mail.code)).append(",\"text\":").append(quote(mail.text)).append('}');
        }
        send(exchange, 200, json.append(']').toString());
    }

    private static String apiResponse(String code, String message) {
        return "{\"response_code\":" + quote(code) + ",\"response_message\":" + quote(message) + "}";
    }

    private static String quote(String s) {
        if (s == null) return "null";
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java server.StubApiServer PORT DATA_FILE */
    public static void main(String[] args) throws IOException {
        StubApiServer server = new StubApiServer(Integer.parseInt(args[0]), new File(args[1])).start();
        System.out.println("StubApiServer on " + server.getBaseUrl() + " serving " + args[1]);
    }
}
