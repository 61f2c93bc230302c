// Shared helpers of the server replacements: great-circle distance and reading files from stubs/servers/data.
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class Geo {

    private Geo() {
    }

    /** Haversine distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }

    /** A data file; the folder is the system property "server.data" (default stubs/servers/data). */
    static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get(System.getProperty("server.data", "stubs/servers/data"), name)),
                StandardCharsets.UTF_8);
    }
}
