package model;

/**
 * One row of three texts: a title, a subtitle and a body line.
 */
public class ListItem {

    private String title;
    private String subtitle;
    private String body;

    public ListItem(String title, String subtitle, String body) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }
}
