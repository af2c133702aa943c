// Stand-in for whatever device is plugged into a terminal serial port (a PIN pad, an ESC/POS
// printer...): the serial port stand-in delivers what the terminal writes to it and queues what
// it answers.
package com.newland.nsdk.core.external.command.communication.serialport;

public interface SerialPeer {
    /**
     * Bytes the terminal wrote.
     *
     * @return the peer's answer, or null for none
     */
    byte[] onReceive(byte[] data);
}
