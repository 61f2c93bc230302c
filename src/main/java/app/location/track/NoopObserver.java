/*
 * Implements ObserverListener from the tracking package with an empty body.
 */
package app.location.track;

import tracking.ObserverListener;

public class NoopObserver implements ObserverListener {
}
