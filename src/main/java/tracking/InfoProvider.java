package tracking;

/**
 * Marker for objects that describe a tracking session.
 */
public interface InfoProvider {
}
