package app.address.range;

import format.Segment;
import format.SegmentValue;

import inet.ipaddr.a_2;
import inet.ipaddr.c_2;

import parsing.RangeBase;

public abstract class AbstractAddressRange<
        T extends a_2,
        R extends Segment,
        E extends Segment,
        S extends SegmentValue>
        extends RangeBase<T, R, E, S> implements c_2.a_2<S> {
    /**
     * Builds a T from segment values; the Integer and boolean are passed through unchanged.
     */
    protected abstract T createRange(S[] seqments, Integer integer, boolean b);

    @Override
    protected abstract R fromSegments(S[] seqments, Integer integer, boolean b);

    /**
     * Like fromSegments but reads from a byte array starting at index.
     */
    protected abstract R fromBytes(byte[] seqments, int index, Integer integer, boolean b);
}
