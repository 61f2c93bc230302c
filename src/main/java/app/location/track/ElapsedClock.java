/*
 * Reads both timestamps from the elapsed-realtime clock, so a location's time and the current time
 * share one base and can be compared.
 */
package app.location.track;

import android.location.Location;
import android.os.SystemClock;

public class ElapsedClock implements Clock {
    @Override
    public long locationNanos(Location location) {
        return location.getElapsedRealtimeNanos();
    }

    @Override
    public long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
