// Stand-in for the digital receipt server of the result screen's second receipt type
// (DigitalReceiptViewModel, the NPI_RECEIPT_SERVER setting): the terminal uploads each receipt, and
// the customer's phone opens its check address from the QR code. It listens on loopback only and
// keeps the receipts in memory.
package acquire.hipay.host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST /order/upload/{orderNo} with {orderNo, amount, transTime, transDetail: "data:image/png;base64,..."}
 * stores the receipt and answers {"code":200}; {"code":400} when the body has no PNG data URI.
 * GET /order/check?orderNo=... answers the stored receipt image (image/png), 404 for an unknown order.
 */
public class DigitalReceiptServer {
    private static final String PNG_URI = "data:image/png;base64,";
    private final Map<String, JsonObject> receipts = new LinkedHashMap<>();
    private HttpServer server;

    /**
     * Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 10);
        server.createContext("/order/upload/", this::upload);
        server.createContext("/order/check", this::check);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops listening and waits for the exchange in progress. */
    public void stop() {
        server.stop(1);
    }

    /** The stored receipt of this order (as uploaded), or null. */
    public synchronized JsonObject getReceipt(String orderNo) {
        return receipts.get(orderNo);
    }

    private void upload(HttpExchange exchange) throws IOException {
        String orderNo = exchange.getRequestURI().getPath().substring("/order/upload/".length());
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        String answer;
        if (!"POST".equals(exchange.getRequestMethod()) || orderNo.isEmpty() || !body.has("transDetail")
                || !body.get("transDetail").getAsString().startsWith(PNG_URI)) {
            answer = "{\"code\":400,\"msg\":\"no receipt image\"}";
        } else {
            synchronized (this) {
                receipts.put(orderNo, body);
            }
            answer = "{\"code\":200,\"msg\":\"stored\"}";
        }
        send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void check(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String orderNo = query != null && query.startsWith("orderNo=") ? query.substring("orderNo=".length()) : "";
        JsonObject receipt = getReceipt(orderNo);
        if (receipt == null) {
            send(exchange, 404, "text/plain", ("no receipt for order " + orderNo).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String image = receipt.get("transDetail").getAsString().substring(PNG_URI.length());
        send(exchange, 200, "image/png", Base64.getDecoder().decode(image));
    }

    /** Answers the exchange with this status and body (the loopback HTTP stand-ins share it). */
    public static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
