/*
 * Adapts ports reached through the dock to the NSDK communicator interface, so the SDK can open,
 * send, receive, clear and close over them. Each of three nested adapters wraps one port: a
 * generic port, a dock RS232 port opened at a given baud rate, or a dock USB port. All timeout and
 * delay arguments are ignored. Only the USB adapter keeps state beyond its port.
 */
package com.selveto.hipay.hal;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.external.communication.NSDKCommunicator;
import com.selveto.hipay.hal.port.BPort;
import com.selveto.hipay.hal.port.dock.DockRs232;
import com.selveto.hipay.hal.port.dock.DockUsbPort;

import java.util.Arrays;

public class CustomExtCommunicator {
    /**
     * Unlike the other adapters, it does not size reads from pending data, and its connection
     * check always returns true.
     */
    static class DockCommunicator implements NSDKCommunicator {
        private final BPort port;

        public DockCommunicator(BPort port) {
            this.port = port;
        }

        @Override
        public void send(byte[] data, int sendTimeout) {
            port.write(data);
        }

        @Override
        public byte[] receive(int receiveTimeout) {
            // Requests a fixed 512 bytes with zero as the second argument on every receive.
            return port.read(512, 0);
        }

        @Override
        public void setCommunicationTimeout(int sendTimeout, int receiveTimeout) {
        }

        @Override
        public void clear() throws NSDKException {
            port.flush();
        }

        @Override
        public void open(int timeout) throws NSDKException {
            boolean open = port.open();
            // A false result from open becomes a checked NSDKException.
            if (!open) throw new NSDKException("open Serial failed");
        }

        @Override
        public void close(int delayMillis) {
            port.close();
        }

        @Override
        public boolean isConnected() {
            return true;
        }
    }

    static class Dh10wRs232Communicator implements NSDKCommunicator {
        private final DockRs232 dockRs232;
        /**
         * Baud rate passed to the port on each open; fixed at construction.
         */
        private final int baudRate;

        public Dh10wRs232Communicator(DockRs232 dockRs232, int baudRate) {
            this.dockRs232 = dockRs232;
            this.baudRate = baudRate;
        }

        @Override
        public void send(byte[] data, int sendTimeout) {
            dockRs232.write(data);
        }

        @Override
        public byte[] receive(int receiveTimeout) {
            // Reads exactly the cached byte count; a zero or negative count yields null rather
            // than an empty array.
            int cnt = dockRs232.getCacheLength();
            if (cnt <= 0) return null;
            return dockRs232.read(cnt, 0);
        }

        @Override
        public void setCommunicationTimeout(int sendTimeout, int receiveTimeout) {
        }

        @Override
        public void clear() throws NSDKException {
            dockRs232.flush();
        }

        @Override
        public void open(int timeout) throws NSDKException {
            boolean open = dockRs232.open(baudRate);
            if (!open) throw new NSDKException("open Serial failed");
        }

        @Override
        public void close(int delayMillis) {
            dockRs232.close();
        }

        @Override
        public boolean isConnected() {
            return dockRs232.isConnected();
        }
    }

    static class Dh10wUsbCommunicator implements NSDKCommunicator {
        private final DockUsbPort dockUsbPort;
        /**
         * Payload whose write failed even after a reopen and retry; reset to null by any
         * successful write.
         */
        private byte[] lastErrorSendData;

        public Dh10wUsbCommunicator(DockUsbPort dockUsbPort) {
            this.dockUsbPort = dockUsbPort;
        }

        @Override
        public void send(byte[] data, int sendTimeout) {
            boolean written = dockUsbPort.write(data);
            if (written) lastErrorSendData = null;
            // On a failed write, reopen the port and retry once per distinct payload
            if (!written && !Arrays.equals(lastErrorSendData, data)){
                // Example: payload A fails and the reopen retry fails too, so A is kept; a later
                // failing send of A skips the reopen, while a failing send of B triggers one.
                lastErrorSendData = data;
                // The result of open is not checked; the retry write runs either way.
                dockUsbPort.open();
                if (dockUsbPort.write(data)) lastErrorSendData = null;
            }
        }

        @Override
        public byte[] receive(int receiveTimeout) {
            // Same cache-sized read as the RS232 adapter, returning null when nothing is cached.
            int cnt = dockUsbPort.getCacheLength();
            if (cnt <= 0) return null;
            return dockUsbPort.read(cnt, 0);
        }

        @Override
        public void setCommunicationTimeout(int sendTimeout, int receiveTimeout) {
        }

        @Override
        public void clear() throws NSDKException {
            dockUsbPort.flush();
        }

        @Override
        public void open(int timeout) throws NSDKException {
            boolean open = dockUsbPort.open();
            if (!open) throw new NSDKException("open USB failed");
        }

        @Override
        public void close(int delayMillis) {
            dockUsbPort.close();
        }

        @Override
        public boolean isConnected() {
            return dockUsbPort.isConnected();
        }
    }
}
