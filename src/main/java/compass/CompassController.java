package compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer and magnetometer readings into a heading. Both readings pass a low-pass
 * filter; once each has arrived, every new reading reports the azimuth to the listener.
 */
public final class CompassController implements SensorEventListener {
    /** Weight of the previous value in the low-pass filter. */
    public static final float ALPHA = 0.97f;

    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    public CompassListener listener;

    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private final float[] rotation = new float[9];
    private final float[] inclination = new float[9];
    private final float[] orientation = new float[3];

    public CompassController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            hasGravity = filter(gravity, event.values, hasGravity);
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            hasGeomagnetic = filter(geomagnetic, event.values, hasGeomagnetic);
        } else {
            return;
        }
        if (hasGravity && hasGeomagnetic
                && SensorManager.getRotationMatrix(rotation, inclination, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            float azimuth = (float) Math.toDegrees(orientation[0]);
            azimuth = (azimuth + 360f) % 360f;
            if (listener != null) {
                listener.onNewAzimuth(azimuth);
            }
        }
    }

    // The first reading is taken as it is; later ones are smoothed.
    private static boolean filter(float[] kept, float[] values, boolean seen) {
        for (int i = 0; i < 3; i++) {
            kept[i] = seen ? ALPHA * kept[i] + (1 - ALPHA) * values[i] : values[i];
        }
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
