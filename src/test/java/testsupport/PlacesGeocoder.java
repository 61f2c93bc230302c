package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's Geocoder for tests (@Config(shadows = PlacesGeocoder.class)): it knows the places a test gives
 * it. Robolectric's own ShadowGeocoder keeps its answers per Geocoder instance, out of a test's reach, and on
 * API 33+ leaves the blocking getFromLocationName to time out.
 */
@Implements(Geocoder.class)
public class PlacesGeocoder {

    private static final List<Address> PLACES = new ArrayList<>();

    /** Whether a name was looked up on the main thread, which a slow or absent network would freeze. */
    public static boolean askedOnMainThread;

    /** A place known by its name (its first address line). */
    public static Address place(String name, double lat, double lng) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, name);
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }

    /** The places the Geocoder knows from now on. */
    public static void knows(Address... places) {
        PLACES.clear();
        PLACES.addAll(Arrays.asList(places));
    }

    /** Fine location granted, GPS on, and (lat, lng) as its last known fix. */
    public static void deviceAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /** The known places of that name; a null name is refused as by the platform's Geocoder. */
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        if (name == null) {
            throw new IllegalArgumentException("locationName == null");
        }
        askedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            if (found.size() < maxResults && place.getAddressLine(0).equalsIgnoreCase(name)) {
                found.add(place);
            }
        }
        return found;
    }

    /** The known places within about a kilometre of the point. */
    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            if (found.size() < maxResults
                    && Math.abs(place.getLatitude() - lat) < 0.01 && Math.abs(place.getLongitude() - lng) < 0.01) {
                found.add(place);
            }
        }
        return found;
    }
}
