package alterel.ui.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ComPassActivityTest {

    private static SensorEvent event(Sensor sensor, float x, float y, float z) {
        return SensorEventBuilder.newBuilder(sensor, new float[]{x, y, z}).build();
    }

    @Test
    public void sensorReadingsTurnIntoTheHeadingShown() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetometer);
        ComPassActivity activity = Robolectric.buildActivity(ComPassActivity.class).setup().get();

        // Lying flat, north along the top edge: heading 0.
        shadow.sendSensorEventToListeners(event(accelerometer, 0f, 0f, 9.81f));
        shadow.sendSensorEventToListeners(event(magnetometer, 0f, 22f, -40f));
        assertEquals(0f, activity.compassView.getSensorValue().radius, 0.5f);

        // A new controller, north along the right edge: the top points west.
        ComPassActivity second = Robolectric.buildActivity(ComPassActivity.class).setup().get();
        second.compassController.onSensorChanged(event(accelerometer, 0f, 0f, 9.81f));
        second.compassController.onSensorChanged(event(magnetometer, 22f, 0f, -40f));
        assertEquals(270f, second.compassView.getSensorValue().radius, 0.5f);
    }
}
