// Stand-in for the device SDK (NSDK) external display listener.
package com.newland.nsdk.core.api.external.display;

public interface DisplayListener {
    void onFinish(int result);
}
