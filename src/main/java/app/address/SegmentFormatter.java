/*
 * Formats one segment by index into a StringBuilder, with range output and width lookup.
 */
package app.address;

import app.params.SegmentParams;

public interface SegmentFormatter {

    int appendTo(int index, SegmentParams params, StringBuilder appendable);

    int appendRange(int index, SegmentParams params, StringBuilder appendable);

    int widthOf(int modulus);
}
