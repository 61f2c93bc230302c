package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import model.CameraItem;

/**
 * Keeps camera lists in SharedPreferences as JSON, one entry per CameraType.
 */
public class CamStorage {

    private static final String PREFS_NAME = "CamStorage";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public CamStorage(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored list, or an empty list when nothing is stored under the type. */
    public ArrayList<CameraItem> getList(CameraType type) {
        String json = prefs.getString(type.name(), null);
        if (json == null) {
            return new ArrayList<>();
        }
        Type listType = new TypeToken<ArrayList<CameraItem>>() {
        }.getType();
        ArrayList<CameraItem> list = gson.fromJson(json, listType);
        return list == null ? new ArrayList<>() : list;
    }

    public void saveList(CameraType type, ArrayList<CameraItem> list) {
        prefs.edit().putString(type.name(), gson.toJson(list)).apply();
    }
}
