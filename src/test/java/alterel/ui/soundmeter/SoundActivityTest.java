package alterel.ui.soundmeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.upgrade.util.UpgradeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SoundActivityTest {

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        UpgradeUtils.soundLevel = 0;
    }

    @Test
    public void microphoneLevelIsShownInDecibels() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A steady signal of amplitude 1000: 20·log10(1000) = 60 dB.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 1000);
                return size;
            }
        });
        ActivityController<SoundActivity> controller = Robolectric.buildActivity(SoundActivity.class).setup();
        for (int i = 0; i < 100 && UpgradeUtils.soundLevel == 0; i++) {
            Thread.sleep(20);
        }
        controller.pause();
        assertEquals(60f, UpgradeUtils.soundLevel, 0.1f);
    }

    @Test
    public void silenceReadsZeroAndFullScaleStaysInRange() {
        assertEquals(0f, SoundActivity.toDecibel(new short[160], 160), 0f);
        short[] loud = new short[160];
        Arrays.fill(loud, Short.MAX_VALUE);
        assertEquals(90.3f, SoundActivity.toDecibel(loud, 160), 0.1f);
    }
}
