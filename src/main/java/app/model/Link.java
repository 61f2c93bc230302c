package app.model;

/**
 * One row of LinkAdapter: a title, an image (any Glide model, e.g. a url) and the url it opens.
 */
public class Link {
    public String title;
    public String image;
    public String url;
}
