package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.MyApplication;

import java.util.Map;

/**
 * The app's settings store: one SharedPreferences file of the running application, reached through
 * a single shared instance. Maps and objects are kept as Gson JSON strings.
 */
public class AppConfig {

    private static final String PREFS_NAME = "AppConfig";
    private static AppConfig instance;

    private final Gson gson = new Gson();

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    // Looked up on every call, so the store always belongs to the running application.
    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putMap(String key, Map<String, String> map) {
        prefs().edit().putString(key, gson.toJson(map)).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    /** The stored value as it is, or null when nothing is stored under the key. */
    public Object getValue(String key) {
        return prefs().getAll().get(key);
    }

    /** The stored JSON read back as the holder's type, or null when nothing is stored. */
    public Object getObject(String key, TypeHolder holder) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, holder.getType());
    }
}
