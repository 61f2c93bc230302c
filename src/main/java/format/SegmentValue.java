package format;

/**
 * One address segment value, as AbstractAddressRange takes it.
 */
public interface SegmentValue {
}
