/*
 * Lifecycle adapter that reacts only to non-any ON_START events by calling onStart on the OpenAds
 * instance it was built with.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OpenAds_LifecycleAdapter implements GeneratedAdapter {
    final OpenAds openAds;

    OpenAds_LifecycleAdapter(OpenAds openAds) {
        this.openAds = openAds;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }

        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // With a logger, approveCall decides whether onStart runs, which keeps it from
                // running twice for one event; without one it always runs.
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.openAds.onStart();
                }
            }
        }
    }
}
