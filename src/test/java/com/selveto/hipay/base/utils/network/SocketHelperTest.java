/*
 * Runs a one-shot loopback server on a background thread to check that SocketHelper sends a
 * length-prefixed request and reads the whole response even when it arrives in pieces. The server
 * reads the 2-byte length and the request body, writes the first 4 response bytes, pauses, and
 * then writes the rest. Meanwhile the test thread calls sendAndReceive. It then checks both the
 * bytes received and that the process listener fired.
 */
package com.selveto.hipay.base.utils.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selveto.hipay.base.utils.BytesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketHelperTest {

    /**
     * The response frame arrives in two pieces; it is read whole by its 2-byte length.
     */
    @Test
    public void readsTheWholeLengthPrefixedResponse() throws Exception {
        // The two length bytes 0007 are followed by exactly seven body bytes, nine bytes in all.
        byte[] response = BytesUtils.hexToBytes("000760028000013031");
        // Port 0 picks a free port, and a backlog of 1 is enough for the single client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread host = new Thread(() -> {
                try (Socket client = server.accept()) {
                    DataInputStream in = new DataInputStream(client.getInputStream());
                    // Consumes the request exactly: readUnsignedShort gives 3 for the request sent
                    // below, then the three body bytes are read.
                    in.readFully(new byte[in.readUnsignedShort()]);
                    OutputStream out = client.getOutputStream();
                    // The first piece holds the length and only two body bytes, so a reader that
                    // stopped at the first chunk would return a short frame.
                    out.write(response, 0, 4);
                    out.flush();
                    Thread.sleep(100);
                    out.write(response, 4, response.length - 4);
                    out.flush();
                } catch (Exception ignored) {
                    // the assertions below fail instead
                }
            });
            host.start();
            AtomicBoolean sent = new AtomicBoolean();
            SocketHelper helper = new SocketHelper("127.0.0.1", server.getLocalPort(), 5);
            helper.setProcessListener(() -> sent.set(true));

            byte[] received = helper.sendAndReceive(BytesUtils.hexToBytes("0003600280"));

            assertArrayEquals(response, received);
            assertTrue(sent.get());
            // Waits at most five seconds for the server thread before the ServerSocket is closed.
            host.join(5000);
        }
    }
}
