// Stand-in for the merchant-service server (FlyReceipt) that the com.selveto.mss client posts digital
// receipts to and asks for their addresses. It listens on loopback only and keeps the receipts in memory.
package com.selveto.mss.server;

import acquire.hipay.host.DigitalReceiptServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /mss/v1/devices/{sn}/payment-flows stores the receipt (JSON, "uuid" required) of the device and
 * answers {"code":"SUCC"}; POST /mss/v1/devices/{sn}/receipts/url with {"uuid","type"} answers
 * {"url": ...} for a stored receipt, 404 with code and message when the device has no such receipt;
 * GET of that url (/mss/v1/receipts/{sn}/{uuid}) answers the stored receipt.
 */
public class MerchantServiceServer {
    private static final String PREFIX = "/mss/v1/devices/";
    private static final String RECEIPTS = "/mss/v1/receipts/";
    private final Map<String, JsonObject> receipts = new LinkedHashMap<>();
    private HttpServer server;

    /**
     * Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 10);
        server.createContext("/", exchange -> {
            String[] answer = route(exchange.getRequestMethod() + " " + exchange.getRequestURI(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    server.getAddress().getPort());
            DigitalReceiptServer.send(exchange, Integer.parseInt(answer[0].substring(0, 3)), "application/json",
                    answer[1].getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops listening and waits for the exchange in progress. */
    public void stop() {
        server.stop(1);
    }

    /** The receipts received so far, in the order they came. */
    public synchronized List<JsonObject> getReceipts() {
        return new ArrayList<>(receipts.values());
    }

    /** Answers status line and body. */
    private synchronized String[] route(String requestLine, String body, int port) {
        String[] parts = requestLine.split(" ");
        JsonObject stored = parts.length == 2 && "GET".equals(parts[0]) && parts[1].startsWith(RECEIPTS)
                ? receipts.get(parts[1].substring(RECEIPTS.length())) : null;
        if (stored != null) {
            return new String[]{"200 OK", stored.toString()};
        }
        if (parts.length < 2 || !"POST".equals(parts[0]) || !parts[1].startsWith(PREFIX)) {
            return error(404, "not found");
        }
        String path = parts[1].split("\\?")[0].substring(PREFIX.length());
        int slash = path.indexOf('/');
        if (slash <= 0) {
            return error(404, "not found");
        }
        String sn = path.substring(0, slash);
        String action = path.substring(slash);
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(400, "body is not a JSON object");
        }
        if (!request.has("uuid") || request.get("uuid").isJsonNull()) {
            return error(400, "uuid missing");
        }
        String key = sn + "/" + request.get("uuid").getAsString();
        if ("/payment-flows".equals(action)) {
            receipts.put(key, request);
            return new String[]{"200 OK", "{\"code\":\"SUCC\"}"};
        }
        if ("/receipts/url".equals(action)) {
            if (!receipts.containsKey(key)) {
                return error(404, "no receipt " + request.get("uuid").getAsString());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("url", "http://127.0.0.1:" + port + RECEIPTS + key);
            return new String[]{"200 OK", answer.toString()};
        }
        return error(404, "not found");
    }

    private static String[] error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "FAIL");
        answer.addProperty("message", message);
        return new String[]{status + (status == 404 ? " Not Found" : " Bad Request"), answer.toString()};
    }
}
