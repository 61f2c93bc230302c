package app.location.track;

import android.content.Context;

import java.io.File;

/**
 * Makes the worker that plays a recorded file into a LocationRecorder.
 */
public interface WorkerFactory {
    Worker create(Context context, File file, LocationRecorder recorder, Pauser pauser);
}
