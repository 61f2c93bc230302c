package logging;

import android.util.Log;

/**
 * The app's one debug logger.
 */
public class LogUtil {
    private static final String TAG = "LiveEarthMap";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
