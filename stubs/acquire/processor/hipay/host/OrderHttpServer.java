// Stand-in for the NFC-tag order server (HTTP JSON) that the NFC sale steps call to create an
// order and then poll it until the customer has paid. It listens on loopback only and keeps its
// orders in memory.
package acquire.processor.hipay.host;

import acquire.hipay.host.DigitalReceiptServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * GET /hce/order/create/{orderNo}?amount=1.00 creates an order (501 when it exists already, 503
 * without a valid amount); GET /hce/order/query/{orderNo} answers state 0 (open) or 1 (paid), 502
 * when unknown; GET /hce/order/pay/{orderNo} is the customer's payment, as is {@link #pay}.
 */
public class OrderHttpServer {
    private final Map<String, Boolean> paidByOrder = new HashMap<>();
    private final Map<String, String> amountByOrder = new HashMap<>();
    private HttpServer server;

    /**
     * Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 10);
        server.createContext("/", exchange -> DigitalReceiptServer.send(exchange, 200, "application/json",
                route(exchange.getRequestMethod() + " " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8)));
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops listening and waits for the exchange in progress. */
    public void stop() {
        server.stop(1);
    }

    /**
     * The customer pays the order; false when there is no such order.
     */
    public synchronized boolean pay(String orderNo) {
        if (!paidByOrder.containsKey(orderNo)) {
            return false;
        }
        paidByOrder.put(orderNo, true);
        return true;
    }

    public synchronized String getAmount(String orderNo) {
        return amountByOrder.get(orderNo);
    }

    private synchronized String route(String requestLine) {
        String[] parts = requestLine.split(" ");
        if (parts.length < 2 || !"GET".equals(parts[0])) {
            return json(400, "bad request", -1);
        }
        String target = parts[1];
        String path = target;
        String query = "";
        int q = target.indexOf('?');
        if (q >= 0) {
            path = target.substring(0, q);
            query = target.substring(q + 1);
        }
        String[] segments = path.split("/");
        String orderNo = segments.length > 0 ? segments[segments.length - 1] : "";
        if (path.startsWith("/hce/order/create/")) {
            if (paidByOrder.containsKey(orderNo)) {
                return json(501, "order exists", -1);
            }
            String amount = null;
            for (String pair : query.split("&")) {
                if (pair.startsWith("amount=")) {
                    amount = pair.substring("amount=".length());
                }
            }
            if (amount == null || !amount.matches("[0-9.,]+")) {
                return json(503, "invalid amount", -1);
            }
            paidByOrder.put(orderNo, false);
            amountByOrder.put(orderNo, amount);
            return json(200, "created", 0);
        }
        if (path.startsWith("/hce/order/query/")) {
            Boolean paid = paidByOrder.get(orderNo);
            if (paid == null) {
                return json(502, "order not found", -1);
            }
            return json(200, paid ? "paid" : "waiting", paid ? 1 : 0);
        }
        if (path.startsWith("/hce/order/pay/")) {
            return pay(orderNo) ? json(200, "paid", 1) : json(502, "order not found", -1);
        }
        return json(404, "not found", -1);
    }

    private static String json(int code, String msg, int state) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"state\":" + state + "}";
    }
}
