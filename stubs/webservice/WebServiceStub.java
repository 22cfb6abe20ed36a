/*
 * Stand-in for the app's two web services, for runs and tests on 127.0.0.1; not the real services.
 * The public lookup service answers from a registry JSON file of records keyed by USDN, each with
 * its type (ONE to ELEVEN) and its output fields. The upload service keeps each report it gets.
 */
package webservice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebServiceStub {

    public static final String SAMPLE_REGISTRY = "stubs/registry.json";

    private final JsonObject registry;
    private final HttpServer server;
    /** The query values of each report received, in order. */
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public WebServiceStub(String registryFile) throws IOException {
        registry = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(registryFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/RSB_WEB_SERVICE_V1/publicUSDN/publicUSDN", this::lookup);
        server.createContext("/EDSL_WEB_SERVICE/uploadLocation/uploadLocation", this::upload);
        server.start();
    }

    /** This server's base URL, for the settings LOOKUP_BASE_URL and APP_BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void lookup(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject record = registry.getAsJsonObject(String.valueOf(query.get("usdn")));
        JsonObject answer = new JsonObject();
        answer.addProperty("message", record == null ? "INVALID STICKER" : "VALID STICKER");
        answer.addProperty("usdn", query.get("usdn"));
        if (record != null) {
            answer.add("type", record.get("type"));
            answer.add("output", record.get("output"));
        }
        for (String key : new String[]{"marktype", "latitude", "longitude", "macId"}) {
            answer.addProperty(key, query.get(key));
        }
        reply(exchange, answer.toString());
    }

    private void upload(HttpExchange exchange) throws IOException {
        Map<String, String> report = query(exchange);
        reports.add(report);
        System.out.println("report received: " + report);
        reply(exchange, "Report received");
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            values.put(URLDecoder.decode(name, "UTF-8"), equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return values;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
