package model;

/**
 * One video of a camera category: its title and YouTube video id.
 */
public class VideoItem {

    private String title;
    private String videoId;

    public VideoItem(String title, String videoId) {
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
