/*
 * Shows a compass whose heading comes from the device's accelerometer and magnetometer. onCreate
 * builds a CompassController and sets this activity as its listener. The controller is registered
 * with both sensors in onStart and unregistered in onStop, so readings flow only while the screen
 * is visible. Each azimuth delivered to onNewAzimuth is written into the CompassView's sensor
 * value.
 */
package alterel.ui.compass;

import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import compass.CompassBinder;
import compass.CompassController;
import compass.CompassListener;

import app.upgrade.util.UpgradeUtils;

import alterel.base.BaseActivity;
import alterel.view.compass.CompassView;

import com.welsalor.alteRel.R;

import app.junk.ui.ActionClickListener;

public class ComPassActivity extends BaseActivity implements CompassListener {
    public CompassView compassView;
    public CompassController compassController;

    /**
     * Creates a CompassBinder with this activity and keeps no reference to it; this runs before
     * onCreate, so no views exist yet.
     */
    public ComPassActivity() {
        new CompassBinder(this);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compass_activity);
        compassView = findViewById(R.id.compass);
        compassController = new CompassController(this);
        // The listener must be set before onStart registers the controller, because sensor events
        // reach this activity only through it.
        compassController.listener = this;

        findViewById(R.id.back).setOnClickListener(new ActionClickListener(4, this));
        ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.compass);
        ((RelativeLayout) findViewById(R.id.title_bar)).setBackgroundResource(R.color.bg_start_blue);
        //设置通知栏颜色
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
    }

    @Override
    public final void onNewAzimuth(float azimuth) {
        // CompassView redraws itself on its own loop and reads the heading from here.
        compassView.getSensorValue().radius = azimuth;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        CompassController controller = compassController;
        if (controller != null) {
            SensorManager sensorManager = controller.sensorManager;
            // A rate of 0 is SensorManager.SENSOR_DELAY_FASTEST, so events arrive as fast as the
            // hardware delivers them; both sensors feed the same controller.
            sensorManager.registerListener(controller, controller.accelerometer, 0);
            sensorManager.registerListener(controller, controller.magnetometer, 0);
        }
    }

    @Override
    public final void onStop() {
        CompassController controller = compassController;
        if (controller != null) {
            // One call removes the controller from both sensors; without it the sensors would keep
            // running after the screen is hidden.
            controller.sensorManager.unregisterListener(controller);
        }
        super.onStop();
    }
}
