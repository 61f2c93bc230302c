// Stands in for the Mapbox Directions API v5 (GET /directions/v5/{user}/{profile}/{lng,lat;lng,lat}):
// a straight line between the two points, at the profile's speed from data/directions.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers a route request with one route: the straight line from origin to destination as a
 * polyline6 geometry, its haversine length as distance (metres) and length / speed as duration
 * (seconds).
 */
public class DirectionsServer {

    private static final AtomicLong REQUESTS = new AtomicLong();

    public static HttpServer start(int port) throws IOException {
        JsonObject speeds = JsonParser.parseString(Geo.readData("directions.json")).getAsJsonObject().getAsJsonObject("speeds");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/directions/v5/", exchange -> handle(exchange, speeds));
        server.start();
        return server;
    }

    /**
     * Query parameters are never read, so access_token, geometries and the rest are ignored; the
     * Directions API rejects a request without a valid token with 401.
     */
    private static void handle(HttpExchange exchange, JsonObject speeds) throws IOException {
        // path: /directions/v5/{user}/{profile}/{lng,lat;lng,lat}
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JsonObject reply = new JsonObject();
        int status = 200;
        String[] points = parts.length == 6 ? parts[5].split(";") : new String[0];
        // Only exactly two coordinates get through here, where the Directions API takes two to
        // twenty-five and answers an unknown profile with 404 ProfileNotFound rather than this
        // 422.
        if (points.length != 2 || !speeds.has(parts[4])) {
            status = 422;
            reply.addProperty("code", "InvalidInput");
            reply.addProperty("message", "Expected a known profile and two coordinates");
        } else {
            String[] from = points[0].split(",");
            String[] to = points[1].split(",");
            double fromLng = Double.parseDouble(from[0]), fromLat = Double.parseDouble(from[1]);
            double toLng = Double.parseDouble(to[0]), toLat = Double.parseDouble(to[1]);
            double distance = Geo.metres(fromLat, fromLng, toLat, toLng);
            double duration = distance / speeds.get(parts[4]).getAsDouble();

            JsonObject leg = new JsonObject();
            leg.addProperty("distance", distance);
            leg.addProperty("duration", duration);
            leg.addProperty("summary", "");
            leg.add("steps", new JsonArray());
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject route = new JsonObject();
            // Geometry is always polyline6 here, whatever geometries asks for; the Directions API
            // defaults to precision-5 polyline.
            route.addProperty("geometry", polyline6(fromLat, fromLng, toLat, toLng));
            route.addProperty("distance", distance);
            route.addProperty("duration", duration);
            route.addProperty("weight", duration);
            route.addProperty("weight_name", "duration");
            route.add("legs", legs);
            JsonArray routes = new JsonArray();
            routes.add(route);
            JsonArray waypoints = new JsonArray();
            waypoints.add(waypoint(fromLng, fromLat));
            waypoints.add(waypoint(toLng, toLat));
            reply.addProperty("code", "Ok");
            reply.add("routes", routes);
            reply.add("waypoints", waypoints);
            reply.addProperty("uuid", "local-route-" + REQUESTS.incrementAndGet());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject waypoint(double lng, double lat) {
        JsonObject waypoint = new JsonObject();
        JsonArray location = new JsonArray();
        location.add(lng);
        location.add(lat);
        waypoint.addProperty("name", "");
        waypoint.add("location", location);
        return waypoint;
    }

    /** Encoded polyline (precision 6) of the two points, latitude first. */
    static String polyline6(double... latLngs) {
        StringBuilder out = new StringBuilder();
        long[] previous = new long[2];
        for (int i = 0; i < latLngs.length; i++) {
            long value = Math.round(latLngs[i] * 1e6);
            long delta = value - previous[i % 2];
            previous[i % 2] = value;
            delta = delta < 0 ? ~(delta << 1) : delta << 1;
            while (delta >= 0x20) {
                out.append((char) ((0x20 | (delta & 0x1f)) + 63));
                delta >>= 5;
            }
            out.append((char) (delta + 63));
        }
        return out.toString();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8702);
        System.out.println("DirectionsServer on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
