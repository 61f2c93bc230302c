package app.params;

/**
 * Formatting parameters handed to the app.address formatters.
 */
public interface SegmentParams {
}
