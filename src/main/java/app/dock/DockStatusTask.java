/*
 * Runnable that calls onStatusChanged(-1) on the dock's n field, prints any exception, then sets
 * that field to null even if the call failed.
 */
package app.dock;

import com.newland.nsdk.dock.Dock;

public final class DockStatusTask implements Runnable {

    public final Dock dock;

    public DockStatusTask(Dock dock) {
        this.dock = dock;
    }

    @Override
    public final void run() {
        try {
            dock.n.onStatusChanged(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dock.n = null;
    }
}
