package model;

/**
 * One heavenly place: its name and the YouTube video id that shows it.
 */
public class PlaceItem {

    private String title;
    private String videoId;

    public PlaceItem(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }
}
