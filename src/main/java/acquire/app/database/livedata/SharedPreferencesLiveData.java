/*
 * Exposes one TerminalRepository preference key as LiveData. The supported type (Boolean, String,
 * Integer, Long or Float) is chosen from the runtime class of the default value. A static map
 * keeps, per key, the listeners of the instances that are active now. A second map holds a single
 * FacadeListener per key, which is what gets registered with TerminalRepository. The facade
 * forwards a change on its key to every listed instance, and each instance then rereads the value
 * and calls setValue. onActive registers an instance and onInactive unregisters it, releasing the
 * facade when the last one leaves. An instance that was inactive compares the stored value on
 * return and refreshes if it changed meanwhile.
 */
package acquire.app.database.livedata;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SharedPreferencesLiveData<T> extends LiveData<T> {
    /**
     * Listeners of active instances, per key. CopyOnWriteArrayList lets the facade iterate while
     * instances are added or removed.
     */
    private static final Map<String, CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener>> LIVE_DATE_LISTENERS
            = new ConcurrentHashMap<>();
    /**
     * One facade per key with active instances; removing it here pairs with unregistering it.
     */
    private static final Map<String, SharedPreferences.OnSharedPreferenceChangeListener> SP_LISTENERS
            = new ConcurrentHashMap<>();

    private final String key;
    private final T defaultValue;
    /**
     * The value read at the last onInactive, compared on the next onActive to catch changes missed
     * while unobserved.
     */
    private T originalValue = null;
    private boolean executeInactivate = false;

    public SharedPreferencesLiveData(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        // Reads the preference at once, so the LiveData holds a value before any observer arrives.
        // Because LiveData.setValue must run on the main thread, construction must too. A null
        // default, or one of another type, throws IllegalArgumentException here.
        setValue(getValueFromPreferences(key, defaultValue));
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener listener
            = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changeKey) {
            // The facade already filters by key; this check guards against being called for
            // another key.
            if (SharedPreferencesLiveData.this.key.equals(changeKey)) {
                setValue(getValueFromPreferences(SharedPreferencesLiveData.this.key, defaultValue));
            }
        }
    };

    @Override
    protected void onActive() {
        CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener> listeners = LIVE_DATE_LISTENERS.get(key);

        // For example, with default false: true is stored at onInactive, the preference then
        // becomes false, so on return true differs from false and false is set. If the values
        // match, the flags stay set and nothing is posted.
        if (executeInactivate && originalValue != null
                && !areValuesEqual(originalValue, getValueFromPreferences(this.key, defaultValue))) {
            setValue(getValueFromPreferences(this.key, defaultValue));
            originalValue = null;
            executeInactivate = false;
        }

        // The first active instance for a key creates its list and the facade. computeIfAbsent
        // keeps a second facade from being registered for the same key.
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            LIVE_DATE_LISTENERS.put(key, listeners);
            SP_LISTENERS.computeIfAbsent(key, (k)-> {
                FacadeListener facadeListener = new FacadeListener(this.key);
                TerminalRepository.registerOnSharedPreferenceChangeListener(facadeListener);
                return facadeListener;
            });
        }
        // Keeps a repeated onActive from adding this listener twice, which would deliver each
        // change twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    protected void onInactive() {
        List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = LIVE_DATE_LISTENERS.get(key);

        if (listeners == null) {
            return;
        }

        executeInactivate = true;
        // Snapshot taken before the listener is removed, so changes after this point are caught by
        // the check in onActive.
        originalValue = getValueFromPreferences(this.key, defaultValue);
        listeners.remove(listener);
        // Once the last active instance leaves, both map entries are dropped and the facade is
        // unregistered, so TerminalRepository holds no listener for an unobserved key.
        if (listeners.isEmpty()) {
            LIVE_DATE_LISTENERS.remove(key);

            SharedPreferences.OnSharedPreferenceChangeListener spListener =
                    SP_LISTENERS.remove(key);
            if (spListener != null) {
                TerminalRepository.unregisterOnSharedPreferenceChangeListener(spListener);
            }
        }
    }

    private T getValueFromPreferences(String key, T defaultValue) {
        T value;

        // The branch follows the default's class. For example, a default of 5 is an Integer and
        // goes to getInt, while 5L goes to getLong.
        if (defaultValue instanceof Boolean) {
            value = (T) Boolean.valueOf(TerminalRepository.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof String) {
            value = (T) TerminalRepository.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = (T) Integer.valueOf(TerminalRepository.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            value = (T) Long.valueOf(TerminalRepository.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Float) {
            value = (T) Float.valueOf(TerminalRepository.getFloat(key, (Float) defaultValue));
        } else {
            throw new IllegalArgumentException("Unsupported type");
        }
        return value;
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    /**
     * Protected so a subclass can replace Objects.equals with its own equality for the onActive
     * check.
     */
    protected boolean areValuesEqual(T value1, T value2) {
        return Objects.equals(value1, value2);
    }

    /**
     * Registered with TerminalRepository, so it may be called for any changed key; it passes on
     * only changes to targetKey.
     */
    private static class FacadeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        private String targetKey;

        public FacadeListener(String targetKey) {
            this.targetKey = targetKey;
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // No list means no instance is active for the key, so the change is dropped.
            List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = LIVE_DATE_LISTENERS.get(key);
            if (listeners == null) {
                return;
            }
            if (targetKey.equals(key)) {
                for (SharedPreferences.OnSharedPreferenceChangeListener listener: listeners) {
                    listener.onSharedPreferenceChanged(sharedPreferences, key);
                }
            }
        }
    }
}
