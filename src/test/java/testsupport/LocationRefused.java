package testsupport;

import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * A device whose location service refuses every fix (@Config(shadows = LocationRefused.class)), as when it
 * is unavailable or the permission was taken back: the last-location task then fails.
 */
@Implements(LocationManager.class)
public class LocationRefused extends ShadowLocationManager {

    @Implementation
    protected Location getLastKnownLocation(String provider) {
        throw new SecurityException("location refused");
    }
}
