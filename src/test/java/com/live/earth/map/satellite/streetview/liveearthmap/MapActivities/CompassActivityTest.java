/*
 * Exercises the compass screen under Robolectric by registering sensors and a camera on the
 * platform services before the activity is built, then pushing synthetic sensor events and clicks
 * through it. The activity picks its sensors while it is set up, so each test adds the hardware it
 * needs first and builds the activity after. The first test checks the dial heading from the
 * rotation-vector sensor, then from the accelerometer and magnetometer pair once the rotation
 * sensor is removed. The second test checks the dialog shown when no compass sensor exists, and
 * the third checks the torch toggle.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    /**
     * Shadow of the application's sensor manager, taken fresh in each setUp; sensors added here
     * are the ones the activity finds when built, and it records which listeners are registered.
     */
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        // Runs in every test of these files before any screen is built.
        Robo.splashDone();
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    @Test
    public void dialFollowsRotationVectorElseAccelerometerAndMagnetometer() {
        // Only the rotation-vector sensor is registered for this first activity, so its heading
        // must come from that sensor alone.
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        sensors.addSensor(rotation);
        ActivityController<Compass_Activity> controller = Robolectric.buildActivity(Compass_Activity.class).setup();
        Compass_Activity compass = controller.get();
        // device turned 30.5 degrees anticlockwise about its z axis: heading 329.5 degrees
        double half = Math.toRadians(30.5) / 2;
        // Unit quaternion (x, y, z, w) for a turn of 30.5 degrees about z: x = y = 0, z =
        // sin(15.25°) ≈ 0.263, w = cos(15.25°) ≈ 0.965; the fifth value is left at zero.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation,
                new float[]{0f, 0f, (float) Math.sin(half), (float) Math.cos(half), 0f}).build());
        // The dial turns by minus the heading with the fraction dropped: 329.5 gives -329, not
        // -330, and the zero tolerance makes that exact.
        assertEquals(-329f, dial(compass).getRotation(), 0f);
        // Pausing must unregister the activity, or the next activity built would share the sensor
        // manager with a live listener.
        controller.pause();
        assertFalse(sensors.hasListener(compass));

        // With the rotation-vector sensor gone, a new activity has only the accelerometer and
        // magnetometer to work from.
        sensors.removeSensor(rotation);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        controller = Robolectric.buildActivity(Compass_Activity.class).setup();
        compass = controller.get();
        // lying flat, magnetic north 18.4 degrees right of the top edge: heading 341.6 degrees
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build());
        // Both readings are sent, gravity first; with the device flat the field's x and y give
        // atan(10 / 30) ≈ 18.4 degrees, so the heading is 360 - 18.4 = 341.6.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{10f, 30f, -40f}).build());
        // 341.6 loses its fraction, so the dial sits at -341.
        assertEquals(-341f, dial(compass).getRotation(), 0f);
        controller.pause();
        assertFalse(sensors.hasListener(compass));
    }

    @Test
    public void withoutCompassSensorsShowsNoSensorDialog() {
        // An accelerometer alone, with no rotation-vector sensor and no magnetometer, counts as no
        // compass.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Robolectric.buildActivity(Compass_Activity.class).setup();
        // Exactly one dialog must have been shown, so the activity does not stack a second one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        // The message text is read as the first child of the dialog's content view.
        View content = dialog.findViewById(android.R.id.content);
        assertEquals("This device has no compass sensor.",
                ((TextView) ((android.view.ViewGroup) content).getChildAt(0)).getText().toString());
    }

    @Test
    public void torchButtonSwitchesTorchAndIcon() {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // A single camera with id "0" is the one the torch must be switched on.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Compass_Activity compass = Robolectric.buildActivity(Compass_Activity.class).setup().get();
        ImageView torch = compass.findViewById(R.id.toorch);

        // Each click flips the torch mode and swaps the icon to match, so two clicks return both
        // to off.
        torch.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.torchy, shadowOf(torch.getDrawable()).getCreatedFromResId());
        torch.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.torchno, shadowOf(torch.getDrawable()).getCreatedFromResId());
    }

    /**
     * Reads the rotating dial image on the given compass screen.
     */
    private static ImageView dial(Compass_Activity compass) {
        return compass.findViewById(R.id.main_image_dash_board_disk);
    }
}
