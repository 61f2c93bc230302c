package app.location.track;

import android.location.Location;

/**
 * Receives each location a tracker reports.
 */
public interface Listener {
    void onLocation(Location location);
}
