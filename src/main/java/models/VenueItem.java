package models;

import java.util.List;

/**
 * One venue of a Foursquare v2 search: its name, location (with the distance in metres from the
 * searched point) and categories.
 */
public class VenueItem {

    private String name;
    private Location location;
    private List<Category> categories;

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public static class Location {
        private double lat;
        private double lng;
        private int distance;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public int getDistance() {
            return distance;
        }
    }

    public static class Category {
        private String id;

        public String getId() {
            return id;
        }
    }
}
