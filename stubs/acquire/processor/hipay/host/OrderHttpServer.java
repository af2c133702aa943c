// Stand-in for the NFC-tag order server (HTTP JSON) that the NFC sale steps call to create an
// order and then poll it until the customer has paid. It listens on loopback only and keeps its
// orders in memory.
package acquire.processor.hipay.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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
    private ServerSocket serverSocket;

    /**
     * Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port.
     */
    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "order-http-server");
        thread.setDaemon(true);
        thread.start();
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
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

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = reader.readLine();
                String line;
                do {
                    line = reader.readLine();
                } while (line != null && !line.isEmpty());
                String body = requestLine == null ? json(400, "bad request", -1) : route(requestLine);
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // client went away or the server was stopped
            }
        }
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
