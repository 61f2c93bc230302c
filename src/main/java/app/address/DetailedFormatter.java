/*
 * Extends segment formatting with detailed appending, a last value, completeness and flags.
 */
package app.address;

import app.params.SegmentParams;

public interface DetailedFormatter extends SegmentFormatter {

    Integer lastValue();

    int appendDetailed(int index, SegmentParams params, StringBuilder appendable);

    boolean isComplete();

    int flags();
}
