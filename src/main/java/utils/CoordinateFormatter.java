package utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/**
 * Turns a coordinate into text: the address the geocoder finds for it, or the coordinate itself.
 */
public class CoordinateFormatter {

    /** The address of the point, or "lat, lng" when the geocoder finds none. */
    public static String format(Context context, double lat, double lng) {
        String address = getAddress(context, lat, lng);
        if (address.equals("noAddress")) {
            return String.format(Locale.US, "%.6f, %.6f", lat, lng);
        }
        return address;
    }

    /** The first address line for the point, or "noAddress" when none is found. */
    public static String getAddress(Context context, double lat, double lng) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "noAddress";
    }
}
