/*
 * Turns a compass dial image to follow the device heading and toggles the camera torch. Sensor
 * listeners are registered in onPostResume and removed in onPause. The rotation-vector sensor is
 * preferred, with the accelerometer and magnetometer as a fallback, and a dialog appears when
 * neither is available. onSensorChanged turns either source into an azimuth in whole degrees from
 * 0 to 359 and rotates the dial by its negative. The torch button uses the camera2 torch mode on
 * API 23 and later, and torchOn tracks the last mode set successfully.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import prefs.AppConfig;

import java.text.DecimalFormat;

public class Compass_Activity extends AppCompatActivity implements SensorEventListener {
    /**
     * Latest accelerometer and magnetometer readings. They are used only once both gravityReady
     * and geomagneticReady are true.
     */
    private float[] gravityValues = new float[3];
    private float[] geomagneticValues = new float[3];

    private ImageView compassImage, backButton, torchButton;
    private TextView magnitudeText;
    private SensorManager sensorManager;

    private Sensor magnetometer, accelerometer, rotationSensor;
    /**
     * A 3x3 rotation matrix stored row by row, shared by both sensor paths.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationValues = new float[3];
    /**
     * Heading in whole degrees, from 0 to 359.
     */
    private int azimuth;

    private boolean torchOn;
    String cameraId = null;
    boolean rotationRegistered = false;
    boolean magnetometerRegistered = false;

    private boolean gravityReady = false;
    private boolean geomagneticReady = false;


    public Compass_Activity() {
    }


    @SuppressLint("WrongConstant")
    private void initViews() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        compassImage = findViewById(R.id.main_image_dash_board_disk);
        backButton = findViewById(R.id.iconImage);
        torchButton = findViewById(R.id.toorch);
        backButton.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Runs from onPostResume. rotationRegistered is set only by the rotation-vector path, so in the
     * fallback path onPause removes the accelerometer and magnetometer listeners.
     */
    public void registerSensors() {
        // The fused rotation-vector sensor is tried first. The two-sensor fallback is used only
        // when it is absent and both raw sensors exist.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            rotationRegistered = sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        } else if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null && sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            magnetometerRegistered = sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        } else {
            // With no usable sensor, nothing is registered and the dial never turns.
            showNoSensorDialog();
        }
    }

    public void unregisterSensors() {
        // The registration flag chooses which listeners to remove, matching the path
        // registerSensors took.
        if (rotationRegistered)
            sensorManager.unregisterListener(this, rotationSensor);
        else {
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager.unregisterListener(this, magnetometer);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compassactivity);
        initViews();
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Torch mode needs API 23. On older releases the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CameraManager cameraManager = (CameraManager)getSystemService(CAMERA_SERVICE);
                    String cameraId = null;
                    if (cameraManager != null) {
                        try {
                            // The first camera id the manager lists is the one whose torch is
                            // switched.
                            cameraId = cameraManager.getCameraIdList()[0];
                        } catch (CameraAccessException e) {
                            // If the camera list cannot be read, the tap ends without changing the
                            // torch or the icon.
                            e.getMessage();
                            return;
                        }
                    }

                    if (cameraManager == null){
                        return;
                    }
                    // torchOn and the icon change only after setTorchMode succeeds, so they
                    // reflect the last call that worked.
                    if (!torchOn){
                        try {
                            cameraManager.setTorchMode(cameraId, true);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                            return;
                        }
                        torchButton.setImageResource(R.drawable.torchy);
                        torchOn=true;
                    }
                    else {
                        try {
                            cameraManager.setTorchMode(cameraId, false);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                            return;
                        }
                        torchButton.setImageResource(R.drawable.torchno);
                        torchOn=false;
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensors();
    }

    @Override
    public void onPostResume() {
        // Listeners are registered after the activity has fully resumed and removed again in
        // onPause.
        super.onPostResume();
        registerSensors();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        new NativeAdHelper().showMiniAd(this, null);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            // orientationValues[0] is the azimuth in radians, from -π to π. Adding 360 degrees
            // before the int cast and % 360 maps it to 0 to 359. For example, -0.5 rad is -28.65°,
            // plus 360 gives 331.35, which becomes 331; 1.0 rad gives 417.3, then 417, and 417 %
            // 360 is 57.
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            float[] rotationValues = SensorManager.getOrientation(rotationMatrix, orientationValues);
            azimuth = (int) (Math.toDegrees(rotationValues[0]) + 360) % 360;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The raw accelerometer vector is kept and combined with the next magnetometer
            // reading.
            System.arraycopy(event.values, 0, gravityValues, 0, event.values.length);
            gravityReady = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];

            // Field strength is the length of the vector. For example, readings (30, 40, 0) give
            // 50, which "#" formats as "50".
            final double magnitude = Math.sqrt(x * x + y * y + z * z);

            // The try stops any failure of this text update from skipping the heading calculation
            // below.
            try {
                magnitudeText.setText(new DecimalFormat("#").format(magnitude));
            } catch (Exception e) {
                e.printStackTrace();
            }


            System.arraycopy(event.values, 0, geomagneticValues, 0, event.values.length);
            geomagneticReady = true;

        }

        // After both sensors have reported once, each later event from either sensor recomputes
        // the heading from the latest pair.
        if (gravityReady && geomagneticReady) {
            SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, geomagneticValues);
            float[] rotationValues = SensorManager.getOrientation(rotationMatrix, orientationValues);
            azimuth = (int) (Math.toDegrees(rotationValues[0]) + 360) % 360;
        }

        azimuth = Math.round(azimuth);

        // The dial turns opposite to the heading so its north mark keeps pointing north. At a
        // heading of 90° (east), the image turns -90°, putting north to the left.
        compassImage.setRotation(-azimuth);
    }

    public void showNoSensorDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog can be dismissed with back or an outside tap, and it leaves the activity
        // open.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.no_sensor_layout);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only after onAdDismissed calls the superclass back handler.
        ExitAdHelper adManager = new ExitAdHelper();
        // Going back waits for the exit ad, and the activity closes only when onAdDismissed is
        // called.
        adManager.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                Compass_Activity.super.onBackPressed();
            }
        });
    }
}
