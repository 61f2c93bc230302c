package model;

/**
 * One image of a famous place kept on Google Drive: its file id, a flag, a "lat_long" label and
 * whether it is the selected place.
 */
public class DriveFile {

    private String id;
    private boolean flag;
    private String sizeLabel;
    private boolean selected;

    public DriveFile(String id, boolean flag, String sizeLabel, boolean selected) {
        this.id = id;
        this.flag = flag;
        this.sizeLabel = sizeLabel;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    public boolean isSelected() {
        return selected;
    }
}
