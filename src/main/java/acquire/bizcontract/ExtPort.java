package acquire.bizcontract;

import com.selveto.hipay.hal.ConnectMode;
import com.selveto.hipay.hal.ServiceHelper;
import com.selveto.hipay.hal.port.BPort;
import com.selveto.hipay.hal.port.dock.DockRs232;
import com.selveto.hipay.hal.port.dock.DockUsbPort;

/**
 * The port an external device (printer, scanner) is plugged into, picked by its connect mode
 * (see ConnectMode): the dock's RS232 or USB ports for the dock modes, else the terminal's own
 * USB host or RS232 port. Failures are reported as false / null.
 */
public class ExtPort {
    private final int baudRate;
    private BPort terminalPort;
    private DockRs232 dockRs232;
    private DockUsbPort dockUsb;

    public ExtPort(int connectMode, int baudRate) {
        this.baudRate = baudRate;
        switch (connectMode) {
            case ConnectMode.DOCK_RS232:
                dockRs232 = new DockRs232(ServiceHelper.getInstance().getContext());
                break;
            case ConnectMode.DOCK_USB_HOST:
            case ConnectMode.DOCK_USB_HOST2:
            case ConnectMode.DOCK_USB_DEVICE:
                dockUsb = new DockUsbPort(ServiceHelper.getInstance().getContext(), connectMode);
                break;
            default:
                terminalPort = new BPort(connectMode == ConnectMode.USB_HOST ? ConnectMode.USB_HOST : ConnectMode.RS232, baudRate);
                break;
        }
    }

    public boolean open() {
        if (dockRs232 != null) {
            return dockRs232.open(baudRate);
        }
        return dockUsb != null ? dockUsb.open() : terminalPort.open();
    }

    public boolean write(byte[] data) {
        if (dockRs232 != null) {
            return dockRs232.write(data);
        }
        return dockUsb != null ? dockUsb.write(data) : terminalPort.write(data);
    }

    /**
     * @return up to len bytes that came within timeout ms, or null / empty when none came
     */
    public byte[] read(int len, int timeout) {
        if (dockRs232 != null) {
            return dockRs232.read(len, timeout);
        }
        return dockUsb != null ? dockUsb.read(len, timeout) : terminalPort.read(len, timeout);
    }

    public void flush() {
        if (dockRs232 != null) {
            dockRs232.flush();
        } else if (dockUsb != null) {
            dockUsb.flush();
        } else {
            terminalPort.flush();
        }
    }

    public void close() {
        if (dockRs232 != null) {
            dockRs232.close();
        } else if (dockUsb != null) {
            dockUsb.close();
        } else {
            terminalPort.close();
        }
    }
}
