package utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to switch GPS on and opens the location settings when they agree.
 */
public class GpsSettingsHelper {

    public static void promptEnableGps(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("GPS is off")
                .setMessage("Turn on GPS to find your location.")
                .setPositiveButton("Settings", (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
