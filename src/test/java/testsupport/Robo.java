package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import prefs.AppConfig;

/** Drives the app under Robolectric as a device would: runs the main looper and follows started screens. */
public final class Robo {
    private Robo() {
    }

    /** What SplashActivity has stored before any other screen runs (NativeAdHelper reads "NativeTrans"). */
    public static void splashDone() {
        AppConfig.getInstance().putMap("NativeTrans", new HashMap<>());
    }

    /** Runs the main looper's tasks due within the next millis of app time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until cond holds, giving real threads (network calls) up to timeoutMillis. */
    public static void waitFor(BooleanSupplier cond, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every row of a list in adapter order, laid out at once as on a screen tall enough for all of them. */
    public static java.util.List<android.view.View> rows(androidx.recyclerview.widget.RecyclerView list) {
        int w = android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY);
        list.measure(w, android.view.View.MeasureSpec.makeMeasureSpec(1 << 20, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1 << 20);
        java.util.List<android.view.View> rows = new java.util.ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The next screen the app started (from any context), or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and resumes the next screen the app started, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext() {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
