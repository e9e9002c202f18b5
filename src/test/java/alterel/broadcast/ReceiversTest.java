package alterel.broadcast;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @Test
    public void anIntentWithoutActionIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        new BootCompletedReceiver().onReceive(context, new Intent());
        new PowerReceiver().onReceive(context, new Intent());
        new ScreenOnReceiver().onReceive(context, new Intent());
    }
}
