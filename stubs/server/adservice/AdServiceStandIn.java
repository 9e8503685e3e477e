// Stand-in for the ad-configuration service (config.example, appconfig.example, ads.example), not the service:
// its answers are computed from the request and from one JSON data file (stubs/adservice.json), keyed by
// package name, read on every request. It listens on 127.0.0.1, port 80 for http and 443 for https with the
// self-signed certificate for config.example and appconfig.example that build/android-resources.sh makes in
// target/stubs.
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdServiceStandIn {

    private static final String KEYSTORE = "target/stubs/server.p12";
    private static final char[] PASSWORD = "standin".toCharArray();

    private static HttpServer http;
    private static volatile Path dataFile;
    private static final Map<String, Integer> counts = new TreeMap<>();

    private AdServiceStandIn() {
    }

    /** Starts the service once; every later call only points it at another data file. */
    public static synchronized void serve(Path data) throws Exception {
        dataFile = data;
        if (http != null) {
            return;
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", AdServiceStandIn::handle);
            server.start();
        }
    }

    public static synchronized Map<String, Integer> counts() {
        return new TreeMap<>(counts);
    }

    // Inside Robolectric the TLS server side must come from Conscrypt, which it installs first.
    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(KEYSTORE))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext context = Security.getProvider("Conscrypt") != null
                ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            JSONObject data;
            try {
                data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                reply(exchange, 500, "text/plain", "ad service data unreadable: " + e.getMessage());
                return;
            }
            Map<String, String> form = form(exchange);
            JSONObject app = data.optJSONObject(form.getOrDefault("packagename", ""));
            switch (exchange.getRequestURI().getPath()) {
                case "/adservice/appguide/config.php":
                case "/adservice/appguide/apps.php":
                    reply(exchange, 200, "application/json", list(app, "config", Integer.MAX_VALUE));
                    break;
                case "/prank_adservice/get12adsnew.php":
                    reply(exchange, 200, "application/json", list(app, "apps", 12));
                    break;
                case "/prank_adservice/getalladsnew.php":
                    reply(exchange, 200, "application/json", list(app, "apps", Integer.MAX_VALUE));
                    break;
                case "/prank_adservice/updatedownloadcount.php":
                    count(exchange, form);
                    break;
                case "/counts":
                    reply(exchange, 200, "application/json", new JSONObject(counts()).toString());
                    break;
                default:
                    reply(exchange, 404, "text/plain", "not found: " + exchange.getRequestURI().getPath());
            }
        } catch (JSONException e) {
            reply(exchange, 500, "text/plain", "ad service data malformed: " + e.getMessage());
        }
    }

    private static String list(JSONObject app, String key, int most) throws JSONException {
        JSONArray all = app == null ? null : app.optJSONArray(key);
        if (all == null) {
            return "{\"success\":0}";
        }
        JSONArray data = new JSONArray();
        for (int i = 0; i < all.length() && i < most; i++) {
            data.put(all.get(i));
        }
        return new JSONObject().put("success", 1).put("data", data).toString();
    }

    private static void count(HttpExchange exchange, Map<String, String> form) throws IOException, JSONException {
        String key;
        if (form.containsKey("packagename")) {
            key = "install " + form.get("packagename");
        } else if (form.containsKey("frompackagename") && form.containsKey("clickedpackagename")) {
            key = "click " + form.get("frompackagename") + " -> " + form.get("clickedpackagename")
                    + " adtype " + form.get("adtype");
        } else {
            reply(exchange, 400, "text/plain", "packagename, or frompackagename and clickedpackagename, expected");
            return;
        }
        int count;
        synchronized (AdServiceStandIn.class) {
            count = counts.merge(key, 1, Integer::sum);
        }
        System.out.println("[ad service] " + key + ": " + count);
        reply(exchange, 200, "application/json", new JSONObject().put("success", 1).put("count", count).toString());
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
