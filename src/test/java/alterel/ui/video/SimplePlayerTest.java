package alterel.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import app.common.MediaItem;
import app.media.MediaPlayerHolder;
import app.player2.FullVideoPlayer;

import com.welsalor.alteRel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import scan.ScanHolder;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {

    private static MediaItem video(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaItem item = new MediaItem();
        item.title = file.getPath();
        item.album = name;
        return item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MediaPlayer mediaPlayer() {
        return ((MediaPlayerHolder) FullVideoPlayer.getInstance().playerWrapper).mediaPlayer;
    }

    @Test
    public void playsPausesAndGoesOnToTheNextVideo() throws Exception {
        List list = new ArrayList();
        list.add(video("one.mp4"));
        list.add(video("two.mp4"));
        ScanHolder.state.videoPlayList = list;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class).putExtra("position", 0);
        SimplePlayer activity = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        idle();
        CommonPlayer player = activity.commonPlayer;
        assertEquals(2, player.mCurrentState);
        assertEquals("one.mp4", activity.toolbar.getTitle().toString());

        player.findViewById(R.id.start).performClick();
        assertEquals(5, player.mCurrentState);
        player.findViewById(R.id.start).performClick();
        assertEquals(2, player.mCurrentState);

        // The end of a video starts the next one.
        shadowOf(mediaPlayer()).invokeCompletionListener();
        idle();
        assertEquals(1, player.currentIndex);
        assertEquals(2, player.mCurrentState);
        assertEquals("two.mp4", activity.toolbar.getTitle().toString());

        // The last video ends there; "previous" goes back.
        activity.findViewById(R.id.next).performClick();
        assertEquals(1, player.currentIndex);
        activity.findViewById(R.id.pre).performClick();
        idle();
        assertEquals(0, player.currentIndex);
        assertTrue(mediaPlayer().isPlaying());
    }

    @Test
    public void singleFileByPathPlays() throws Exception {
        MediaItem item = video("clip.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class).putExtra("path", item.title);
        SimplePlayer activity = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        idle();
        assertEquals(2, activity.commonPlayer.mCurrentState);
        assertEquals("clip.mp4", activity.toolbar.getTitle().toString());
        // A tap on the video shows or hides the controls, the next tap turns them back.
        int before = activity.findViewById(R.id.layout_bottom).getVisibility();
        activity.commonPlayer.findViewById(R.id.surface_container).performClick();
        assertTrue(before != activity.findViewById(R.id.layout_bottom).getVisibility());
        activity.commonPlayer.findViewById(R.id.surface_container).performClick();
        assertEquals(before, activity.findViewById(R.id.layout_bottom).getVisibility());
    }
}
