package alterel.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.welsalor.alteRel.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAppWidgetProviderTest {

    private static int frameOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void updateShowsTheWidgetAndAClickPlaysTheFrames() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(MyAppWidgetProvider.class, R.layout.auto_clean_widget);
        assertEquals("mywidget", ShadowToast.getTextOfLatestToast());
        ImageView pic = widgets.getViewFor(id).findViewById(R.id.mypic);
        assertEquals(R.drawable.pika_1, frameOf(pic));

        // A broadcast without an action is ignored.
        new MyAppWidgetProvider().onReceive(app, new Intent());
        // The image's click sends the provider its "widget_click" broadcast.
        assertTrue(pic.performClick());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("widget_click", sent.get(sent.size() - 1).getAction());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(140));
        assertEquals("点击了", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.pika_3, frameOf(pic));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(420));
        assertEquals(R.drawable.pika_9, frameOf(pic));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
        assertEquals(R.drawable.pika_1, frameOf(pic));
    }
}
