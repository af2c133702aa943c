// Stand-in for the card emulation SDK: the tag's files are kept in memory; a phone reading the
// emulated tag is simulated with tap(), which reports the detection to the running emulation.
package com.newland.nsdk.cardemulation;

import android.content.Context;

import com.newland.nsdk.cardemulation.utils.CardEmulatorState;
import com.newland.nsdk.cardemulation.utils.DebugMode;
import com.newland.nsdk.cardemulation.utils.EmulateCardFileType;
import com.newland.nsdk.cardemulation.utils.EmulateCardType;
import com.newland.nsdk.cardemulation.utils.NSDKCardEmulatorException;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class CardEmulatorImpl implements CardEmulator {
    private static final CardEmulatorImpl INSTANCE = new CardEmulatorImpl();
    private final Map<EmulateCardFileType, byte[]> files = new EnumMap<>(EmulateCardFileType.class);
    private CardEmulatorState state = CardEmulatorState.IDLE;
    private EmulateCardType activeType;
    private DetectListener listener;

    public static CardEmulatorImpl getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public synchronized void init() {
        if (state == CardEmulatorState.IDLE) {
            state = CardEmulatorState.INIT;
        }
    }

    @Override
    public void setDebugMode(DebugMode mode) {
    }

    @Override
    public synchronized void writeData(EmulateCardFileType fileType, byte[] data) throws NSDKCardEmulatorException {
        if (state == CardEmulatorState.IDLE) {
            throw new NSDKCardEmulatorException("emulator not initialised");
        }
        files.put(fileType, data == null ? new byte[0] : data.clone());
    }

    @Override
    public synchronized byte[] readData(EmulateCardFileType fileType, int length) throws NSDKCardEmulatorException {
        byte[] d = files.get(fileType);
        if (d == null) {
            throw new NSDKCardEmulatorException("no data in " + fileType);
        }
        return Arrays.copyOf(d, Math.min(length, d.length));
    }

    @Override
    public synchronized void start(EmulateCardType type, DetectListener listener) throws NSDKCardEmulatorException {
        if (state == CardEmulatorState.IDLE) {
            throw new NSDKCardEmulatorException("emulator not initialised");
        }
        activeType = type;
        this.listener = listener;
        state = CardEmulatorState.ACTIVE;
    }

    @Override
    public synchronized CardEmulatorState getStatus(EmulateCardType type) {
        return state == CardEmulatorState.ACTIVE && type != activeType ? CardEmulatorState.INIT : state;
    }

    @Override
    public synchronized void stop() {
        listener = null;
        if (state == CardEmulatorState.ACTIVE) {
            state = CardEmulatorState.INIT;
        }
    }

    /**
     * A phone read the emulated tag.
     *
     * @return false when no emulation runs
     */
    public boolean tap() {
        DetectListener l;
        synchronized (this) {
            l = listener;
        }
        if (l == null) {
            return false;
        }
        l.onDetected();
        return true;
    }
}
