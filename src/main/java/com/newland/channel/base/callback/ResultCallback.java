/*
 * Groups small single-method callbacks that report an outcome back to whoever handed them out:
 * plain completion, a boolean, an integer index, or a PinResult. They are nested, so users refer
 * to them as ResultCallback.SimpleCallback and so on.
 */
package com.newland.channel.base.callback;

import com.newland.channel.base.bean.PinResult;

public class ResultCallback {
    public interface SimpleCallback {
        void finish();
    }

    public interface BooleanCallback {
        void finish(boolean success);
    }

    public interface IntegerCallback {
        void finish(int index);
    }

    public interface PinCallback {
        void finish(PinResult pinResult);
    }
}
