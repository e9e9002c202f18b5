package alterel.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.TextView;

import alterel.ui.clean.CleanActivity;

import app.common.MediaItem;
import app.player.AudioPlayer;
import app.player.PlayerHolder;

import com.welsalor.alteRel.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import scan.ScanHolder;

@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {

    /** The player is one object for the process: start each test from a fresh one. */
    @After
    public void resetPlayer() {
        PlayerHolder.player.listeners.clear();
        PlayerHolder.player.mediaPlayer = null;
        PlayerHolder.player.state = 0;
    }

    /** A small file MediaPlayer (Robolectric's) knows as 5 s of audio. */
    private static MediaItem track(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaItem item = new MediaItem();
        item.title = file.getPath();
        item.album = name;
        item.type = 4;
        return item;
    }

    /** Taps the song at position (the last one past the list) on the clean tab's audio page. */
    private static ActivityController<AudioActivity> open(int position) throws Exception {
        ScanHolder.state.type4Files.clear();
        ScanHolder.state.type4Files.add(track("a.mp3"));
        ScanHolder.state.type4Files.add(track("b.mp3"));
        CleanActivity page = Robolectric.buildActivity(CleanActivity.class, new Intent().putExtra("type", 4)).setup().get();
        page.onItemAction(position, (MediaItem) page.adapter.items.get(Math.min(position, 1)));
        return Robolectric.buildActivity(AudioActivity.class, shadowOf(page).getNextStartedActivity()).setup();
    }

    /** MediaPlayer reports "prepared" after prepare(); Robolectric's does it inside the call. */
    private static void prepared(AudioPlayer player) {
        shadowOf(player.mediaPlayer).invokePreparedListener();
    }

    @Test
    public void playsPausesAndGoesToNext() throws Exception {
        AudioActivity activity = open(0).get();
        AudioPlayer player = PlayerHolder.player;
        assertEquals("a.mp3", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("00:05", activity.totalTimeText.getText().toString());
        prepared(player);
        assertEquals(2, player.state);
        assertTrue(activity.playButton.isSelected());

        activity.findViewById(R.id.iv_play).performClick();
        assertEquals(3, player.state);
        assertFalse(activity.playButton.isSelected());

        activity.findViewById(R.id.iv_next).performClick();
        prepared(player);
        assertEquals(1, player.index);
        assertEquals(2, player.state);
        assertEquals("b.mp3", activity.titleText.getText().toString());

        // The end of the last track goes on with the first (list loop).
        shadowOf(player.mediaPlayer).invokeCompletionListener();
        assertEquals(0, player.index);
        assertEquals("a.mp3", activity.titleText.getText().toString());
    }

    @Test
    public void modeButtonCyclesAndRepeatOneReplaysTrack() throws Exception {
        AudioActivity activity = open(1).get();
        AudioPlayer player = PlayerHolder.player;
        activity.findViewById(R.id.iv_mode).performClick();
        assertEquals(1, player.repeatMode);
        activity.findViewById(R.id.iv_mode).performClick();
        assertEquals(2, player.repeatMode);
        assertEquals(2, activity.modeButton.getDrawable().getLevel());
        prepared(player);
        shadowOf(player.mediaPlayer).invokeCompletionListener();
        assertEquals(1, player.index);
        activity.findViewById(R.id.iv_mode).performClick();
        assertEquals(0, player.repeatMode);
    }

    @Test
    public void headphonesUnpluggedPauses() throws Exception {
        AudioActivity activity = open(0).get();
        AudioPlayer player = PlayerHolder.player;
        prepared(player);
        assertEquals(2, player.state);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, player.state);
        assertFalse(activity.playButton.isSelected());
    }

    @Test
    public void positionPastTheListClosesWithoutCrash() throws Exception {
        ActivityController<AudioActivity> controller = open(2);
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
