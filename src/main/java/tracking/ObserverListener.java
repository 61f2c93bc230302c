package tracking;

/**
 * Marker for tracking observers.
 */
public interface ObserverListener {
}
