/*
 * Abstract factory base that hooks into the IPAddress library's parsing through
 * ParsedAddressCreator and its segment building through AddressSegmentCreator. Subclasses supply
 * the concrete builders that turn segment arrays or raw bytes, each with an optional prefix
 * length, into addresses and prefixed sections.
 */
package app.address.range;

import inet.ipaddr.AddressSection;
import inet.ipaddr.AddressSegment;

import inet.ipaddr.Address;
import inet.ipaddr.AddressNetwork;

import inet.ipaddr.format.validate.ParsedAddressCreator;

public abstract class AbstractAddressRange<
        T extends Address,
        R extends AddressSection,
        E extends AddressSection,
        S extends AddressSegment>
        extends ParsedAddressCreator<T, R, E, S> implements AddressNetwork.AddressSegmentCreator<S> {
    protected abstract T createAddressInternal(S[] segments, Integer prefixLength, boolean singleOnly);

    @Override
    protected abstract R createPrefixedSectionInternal(S[] segments, Integer prefixLength, boolean singleOnly);

    /**
     * Like createPrefixedSectionInternal but reads from a byte array starting at index.
     */
    protected abstract R createSectionInternal(byte[] bytes, int index, Integer prefixLength, boolean singleOnly);
}
