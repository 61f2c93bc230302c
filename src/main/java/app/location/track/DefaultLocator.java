/*
 * Implements LocationListener with an empty body, adding no behaviour of its own.
 */
package app.location.track;

public class DefaultLocator implements LocationListener {
}
