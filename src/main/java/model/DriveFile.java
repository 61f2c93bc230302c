package model;

/**
 * One image of a famous place kept on Google Drive: its file id, a flag, a "lat_long" label and
 * whether it is the selected place.
 */
public class DriveFile {

    private String id;
    private boolean flag;
    private String latLong;
    private boolean selected;

    public DriveFile(String id, boolean flag, String latLong, boolean selected) {
        this.id = id;
        this.flag = flag;
        this.latLong = latLong;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getLatLong() {
        return latLong;
    }

    public boolean isSelected() {
        return selected;
    }
}
