/*
 * Exposes a single long-valued getter, getPid, for implementers to supply.
 */
package app.location.track;

public interface HasPid {
    long getPid();
}
