package alterel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alterel.alive.daemonservice.DaemonService;
import alterel.service.FuctionService;

@RunWith(RobolectricTestRunner.class)
public class StartProviderTest {

    @Test
    public void processStartRunsBothServicesInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(StartProvider.class);

        Intent first = shadowOf(app).getNextStartedService();
        Intent second = shadowOf(app).getNextStartedService();
        assertEquals(FuctionService.class.getName(), first.getComponent().getClassName());
        assertEquals(DaemonService.class.getName(), second.getComponent().getClassName());

        Service fuction = Robolectric.buildService(FuctionService.class, first).create().startCommand(0, 1).get();
        Service daemon = Robolectric.buildService(DaemonService.class, second).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(fuction).getLastForegroundNotification());
        assertNotNull(shadowOf(daemon).getLastForegroundNotification());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }
}
