package app.location.track;

/**
 * Marker for location consumers of this package.
 */
public interface LocationListener {
}
