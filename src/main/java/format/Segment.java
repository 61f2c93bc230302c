package format;

/**
 * A section of address segments, as AbstractAddressRange builds it.
 */
public interface Segment {
}
