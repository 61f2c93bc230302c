package app.location.track;

import android.location.Location;

/**
 * Time source in nanoseconds for locations and for now.
 */
public interface Clock {
    long locationNanos(Location location);

    long nowNanos();
}
