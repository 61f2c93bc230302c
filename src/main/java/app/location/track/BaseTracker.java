package app.location.track;

import android.content.Context;
import android.location.Location;

/**
 * A location source that reports to its Listener; start2 and stop switch it on and off.
 */
public abstract class BaseTracker {

    private final Context context;
    private final Listener listener;

    public BaseTracker(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected abstract void start2();

    protected abstract void stop();

    public abstract Location getLocation();

    Context getContext() {
        return context;
    }

    Listener getListener() {
        return listener;
    }
}
