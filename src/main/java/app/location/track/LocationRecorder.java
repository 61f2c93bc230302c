/*
 * Records location data by running a worker built from the injected factory over a chosen file,
 * and keeps the latest location pushed in through setLocation. setFile must be called before
 * start2, and stop halts the worker that start2 created.
 */
package app.location.track;

import android.content.Context;
import android.location.Location;

import java.io.File;

public class LocationRecorder extends BaseTracker {

    private WorkerFactory factory;
    private Location location;
    protected Worker worker;
    private File file;

    public LocationRecorder(Context context, Listener listener, WorkerFactory factory) {
        super(context, listener);
        this.factory = factory;
    }

    @Override
    protected void stop() {
        // Copied to a local so the null check and the stop call use the same reference.
        Worker worker = this.worker;
        if (worker != null) {
            worker.stop();
        }
    }

    @Override
    protected void start2() {
        // Without a file, start2 creates no worker.
        if (file != null) {
            worker = factory.create(getContext(), file, this, new ThreadPauser());
            worker.start();
        }
    }

    /**
     * Stores the given location and forwards it to the listener, if one is set.
     * @param location the latest location
     */
    public void setLocation(Location location) {
        this.location = location;
        if (getListener() != null) {
            getListener().onLocation(location);
        }
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
