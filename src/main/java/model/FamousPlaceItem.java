package model;

/**
 * One famous place of a country: its name, latitude, longitude, Drive image id and colour.
 * The four lines of a row show the name, latitude, longitude and Drive id in that order.
 */
public class FamousPlaceItem {

    private String name;
    private String lat;
    private String lng;
    private String link;
    private String color;

    public FamousPlaceItem(String name, String lat, String lng, String link, String color) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.link = link;
        this.color = color;
    }

    public String getTitle() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLink() {
        return link;
    }
}
