package ads;

/**
 * A screen's handle on its ads, released with destroy() when the screen goes. It holds no ad of
 * its own (the ad helpers keep theirs), so there is nothing to free.
 */
public class AdHelper {

    public void destroy() {
    }
}
