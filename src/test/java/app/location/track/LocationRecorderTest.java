/*
 * Checks that LocationRecorder passes each location to its listener and keeps the last one, and
 * that it builds a worker through the given factory only once a file is set. The factory must
 * receive the recorder's context, the set file and the recorder itself, and stop must stop the
 * worker it made.
 */
package app.location.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationRecorderTest {

    /** The caller's worker: remembers what the factory gave it and whether it runs. */
    private static class PlayWorker implements Worker {
        final Context context;
        final File file;
        final LocationRecorder recorder;
        /**
         * Set by start and cleared by stop, so the test can see which of the two calls reached the
         * worker last.
         */
        boolean running;

        PlayWorker(Context context, File file, LocationRecorder recorder) {
            this.context = context;
            this.file = file;
            this.recorder = recorder;
        }

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }
    }

    @Test
    public void handsOnLocationsAndRunsAWorkerForItsFile() {
        Context context = RuntimeEnvironment.getApplication();
        List<Location> heard = new ArrayList<>();
        List<PlayWorker> made = new ArrayList<>();
        // The factory ignores its fourth argument and records each worker it returns, so the test
        // can count them.
        LocationRecorder recorder = new LocationRecorder(context, heard::add, (ctx, file, rec, pauser) -> {
            PlayWorker worker = new PlayWorker(ctx, file, rec);
            made.add(worker);
            return worker;
        });

        Location fix = new Location("gps");
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        recorder.setLocation(fix);
        assertEquals(List.of(fix), heard);
        assertSame(fix, recorder.getLocation());

        // Without a file, start2 builds no worker, and a stop with no worker running must not
        // throw.
        recorder.start2();
        recorder.stop();
        assertTrue(made.isEmpty());

        // The test never opens the file; only its identity is checked on the worker.
        File track = new File("track.gpx");
        recorder.setFile(track);
        recorder.start2();
        assertEquals(1, made.size());
        PlayWorker worker = made.get(0);
        assertSame(context, worker.context);
        assertSame(track, worker.file);
        assertSame(recorder, worker.recorder);
        assertTrue(worker.running);

        recorder.stop();
        assertEquals(false, worker.running);
    }
}
