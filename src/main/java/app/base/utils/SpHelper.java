/*
 * Reads and writes typed values in one private SharedPreferences file named after the app's
 * package, through a single lazily built instance. getInstance takes the Application from
 * AppHolder on first use, so that must be set before the first call. Each put opens its own editor
 * and calls apply, which writes to disk asynchronously. Each getter returns def when the key is
 * absent.
 */
package app.base.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppHolder;

/**
 * Key-value store in the application's SharedPreferences.
 */
public final class SpHelper {

    /**
     * volatile so that a thread which sees a non-null instance also sees its finished constructor.
     */
    private static volatile SpHelper instance;

    private final SharedPreferences sp;

    private SpHelper(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SpHelper getInstance() {
        if (instance == null) {
            synchronized (SpHelper.class) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited.
                if (instance == null) {
                    Application app = AppHolder.INSTANCE.getApplication();
                    instance = new SpHelper(app);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores an Integer as an int, anything else as its string.
     */
    public void put(String key, Object value) {
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else {
            // Any value that is not an Integer, such as 5L or true, is stored as its string ("5",
            // "true"), so it must be read back with getString.
            putString(key, value == null ? null : value.toString());
        }
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
