// Stand-in for the merchant-service server (FlyReceipt) that the com.selveto.mss client posts digital
// receipts to and asks for their addresses. It listens on loopback only and keeps the receipts in memory.
package com.selveto.mss.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /mss/v1/devices/{sn}/payment-flows stores the receipt (JSON, "uuid" required) of the device and
 * answers {"code":"SUCC"}; POST /mss/v1/devices/{sn}/receipts/url with {"uuid","type"} answers
 * {"url": ...} for a stored receipt, 404 with code and message when the device has no such receipt.
 */
public class MerchantServiceServer {
    private static final String PREFIX = "/mss/v1/devices/";
    private final Map<String, JsonObject> receipts = new LinkedHashMap<>();
    private ServerSocket serverSocket;

    /**
     * Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port.
     */
    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "merchant-service-server");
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

    /** The receipts received so far, in the order they came. */
    public synchronized List<JsonObject> getReceipts() {
        return new ArrayList<>(receipts.values());
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                InputStream in = socket.getInputStream();
                String requestLine = readLine(in);
                int length = 0;
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring("content-length:".length()).trim());
                    }
                }
                byte[] body = new byte[length];
                int read = 0;
                while (read < length) {
                    int n = in.read(body, read, length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                String[] answer = requestLine == null ? error(400, "bad request")
                        : route(requestLine, new String(body, 0, read, StandardCharsets.UTF_8), socket.getLocalPort());
                byte[] bytes = answer[1].getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 " + answer[0] + "\r\nContent-Type: application/json\r\nContent-Length: "
                        + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(bytes);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // client went away or the server was stopped
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c < 0 && line.size() == 0 ? null : line.toString("US-ASCII");
    }

    /** Answers status line and body. */
    private synchronized String[] route(String requestLine, String body, int port) {
        String[] parts = requestLine.split(" ");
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
            answer.addProperty("url", "http://127.0.0.1:" + port + "/mss/v1/receipts/" + key);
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
