package parsing;

/**
 * Base of AbstractAddressRange: builds address sections of type R from segments of type S.
 */
public abstract class RangeBase<T, R, E, S> {

    protected abstract R fromSegments(S[] segments, Integer prefixLength, boolean singleOnly);
}
