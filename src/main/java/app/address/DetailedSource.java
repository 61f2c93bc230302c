/*
 * Extends a segment source with detailed formatters, network, prefix length and emptiness queries.
 */
package app.address;

import inet.ipaddr.IPAddressNetwork;

public interface DetailedSource extends SegmentSource {

    DetailedFormatter detailedAt(int index);

    IPAddressNetwork<?, ?, ?, ?, ?> network();

    Integer prefixLength();

    boolean isPrefixed();

    boolean isEmpty();
}
