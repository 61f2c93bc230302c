package model;

/**
 * One live camera read from the "Live Earth Cam" sheets: its category, title, position, image and
 * YouTube video id. Stored as JSON by CamStorage, so the fields are plain values.
 */
public class CameraItem {

    private String category;
    private String title;
    private double lat;
    private double lng;
    private String imageUrl;
    private String videoUrl;
    private boolean favorite;

    public CameraItem(String category, String title, double lat, double lng, String imageUrl, String videoUrl, boolean favorite) {
        this.category = category;
        this.title = title;
        this.lat = lat;
        this.lng = lng;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.favorite = favorite;
    }

    /** The category; "AD" marks an ad placeholder row. */
    public String getLabel() {
        return category;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    /** The category, shown under the title on a camera card. */
    public String getSubtitle() {
        return category;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getThumbnailUrl() {
        return imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The YouTube video id (the sheet's "youtube link"). */
    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
