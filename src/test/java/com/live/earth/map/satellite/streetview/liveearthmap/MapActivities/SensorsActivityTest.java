/*
 * Registers fake sensors with Robolectric's SensorManager shadow, then builds Sensors_Activity and
 * reads each list row's name, maximum range and power. With four sensors, the rows must follow the
 * order they were registered and show no toast. With no sensors, the screen shows "No sensors
 * found" and never sets an adapter on the list.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class SensorsActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, before any sensor is added or activity built.
        Robo.splashDone();
    }

    @Test
    public void listsEachSensorWithNameRangeAndPower() {
        addSensor(Sensor.TYPE_ACCELEROMETER, "Accel", 19.6f, 0.25f);
        addSensor(Sensor.TYPE_GYROSCOPE, "Gyro", 34.9f, 6.1f);
        addSensor(Sensor.TYPE_LIGHT, "Light", 10000f, 0.75f);
        addSensor(Sensor.TYPE_PRESSURE, "Barometer", 1100f, 0.004f);

        Sensors_Activity activity = Robolectric.buildActivity(Sensors_Activity.class).setup().get();
        List<String> rows = new ArrayList<>();
        for (View row : Robo.rows(activity.findViewById(R.id.sensor_recycler_view))) {
            TextView name = row.findViewById(R.id.title);
            if (name != null) {
                rows.add(name.getText() + "|" + ((TextView) row.findViewById(R.id.subtitle)).getText()
                        + "|" + ((TextView) row.findViewById(R.id.body)).getText());
            }
        }
        // Range and power are shown through float-to-string, so 10000f becomes "10000.0" and
        // 0.004f stays "0.004"; the rows follow the order in which the sensors were added.
        assertEquals(List.of("Accel|19.6|0.25", "Gyro|34.9|6.1", "Light|10000.0|0.75", "Barometer|1100.0|0.004"), rows);
        // No toast may appear when sensors exist.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSensorsSaysSo() {
        Sensors_Activity activity = Robolectric.buildActivity(Sensors_Activity.class).setup().get();
        assertEquals("No sensors found", ShadowToast.getTextOfLatestToast());
        // With no sensors the adapter is never set, so getAdapter returns null.
        assertNull(((RecyclerView) activity.findViewById(R.id.sensor_recycler_view)).getAdapter());
    }

    private static void addSensor(int type, String name, float range, float power) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setName(name);
        shadowOf(sensor).setMaximumRange(range);
        // Power is written straight into the sensor's mPower field by reflection, next to the name
        // and range set through the shadow.
        ReflectionHelpers.setField(sensor, "mPower", power);
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Adds the sensor to the application's SensorManager; Robolectric resets the application
        // between tests, so noSensorsSaysSo sees none.
        shadowOf(manager).addSensor(sensor);
    }
}
