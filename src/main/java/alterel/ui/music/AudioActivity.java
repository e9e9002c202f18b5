/*
 * Plays audio either from a single path passed in the intent or from the scanned audio list at a
 * given position, driving the shared player held in PlayerHolder. onCreate builds the list,
 * registers this screen as a player listener, calls setup, sets the repeat mode to 0 and starts
 * playback. updateTrackInfo syncs the title, seek bar, time labels, play button and album-cover
 * needle with the player's state. The buttons route to the player for previous, next, toggle and
 * mode changes, and seek-bar drags seek the player and copy the position to the listener screens.
 * Back resets the player, and onDestroy releases it when it holds a MediaPlayer and unregisters
 * this screen.
 */
package alterel.ui.music;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import alterel.base.BaseActivity;

import com.welsalor.alteRel.R;

import app.common.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.player.AudioPlayer;
import app.player.PlayModeUtils;
import app.player.PlayerHolder;
import app.player.PlayerListener;

import scan.ScanHolder;

import app.upgrade.util.UpgradeUtils;

// 可播放音频的activity
public class AudioActivity extends BaseActivity implements PlayerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public ImageView playButton;
    public ImageView prevButton;
    public ImageView nextButton;
    public ImageView backButton;
    public ImageView modeButton;
    public SeekBar progressBar;
    public AlbumCoverView albumCover;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView titleText;

    /**
     * True while the user drags this screen's seek bar; onStopTrackingTouch skips setting progress
     * on any listener screen whose flag is set.
     */
    public boolean tracking;
    /**
     * The progress value whose time was last written to currentTimeText, used to throttle label
     * updates to one-second steps.
     */
    public int lastProgress;

    /**
     * Expects milliseconds; for example, 125000 gives min 2 and sec 5, so "02:05". Minutes are not
     * wrapped at an hour, so 6000000 gives "100:00".
     */
    public static String formatTime(long duration) {
        int min = (int) (duration / 60000);
        int sec = (int) (duration / 1000 % 60);
        String minText = String.format(Locale.getDefault(), "%02d", min);
        String secText = String.format(Locale.getDefault(), "%02d", sec);
        String format = "mm:ss";
        return format.replace("mm", minText).replace("ss", secText);
    }

    /**
     * The string is used as the data source, so callers pass a file path or URI string; null or
     * empty returns 0 without creating a player.
     */
    public static long queryDuration(String title) {
        long total = 0;
        if (title == null || title.isEmpty()) {
            return 0;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(title);
            try {
                // A failed prepare is swallowed so that getDuration is still attempted; whatever
                // happens, the player is reset and released below.
                mediaPlayer.prepare();
            } catch (Exception e) {
            }
            total = mediaPlayer.getDuration();
            mediaPlayer.stop();
        } catch (Exception e) {
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        return total;
    }

    public final void updateTrackInfo(MediaItem track) {
        if (track == null) {
            return;
        }
        titleText.setText(track.album);
        AudioPlayer audioPlayer = PlayerHolder.player;
        // The current position is shown only when isPlaying is true or the state is 3; otherwise
        // the bar starts at 0.
        progressBar.setProgress((int) (audioPlayer.isPlaying() || audioPlayer.state == 3 ? audioPlayer.mediaPlayer.getCurrentPosition() : 0));
        progressBar.setSecondaryProgress(0);
        // The bar's range is the duration in milliseconds, which the seek-bar callbacks rely on
        // when formatting and seeking; the next call opens the file a second time for the total
        // label.
        progressBar.setMax((int) queryDuration(track.title));
        lastProgress = 0;
        currentTimeText.setText(R.string.play_time_start);
        totalTimeText.setText(formatTime(queryDuration(track.title)));
        // Playing here means isPlaying or state 1, a different test from the one used for the
        // progress above.
        boolean isPlaying = audioPlayer.isPlaying() || audioPlayer.state == 1;
        if (!isPlaying) {
            playButton.setSelected(false);
            // albumCover.playing guards the transitions so that the needle animators and the
            // cover's runnable start or stop only when the state actually changes.
            if (albumCover.playing) {
                albumCover.playing = false;
                albumCover.handler.removeCallbacks(albumCover.updateRunnable);
                albumCover.needleUpAnimator.start();
            }
        } else {
            playButton.setSelected(true);
            if (!albumCover.playing) {
                albumCover.playing = true;
                albumCover.handler.post(albumCover.updateRunnable);
                albumCover.needleDownAnimator.start();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        AudioPlayer audioPlayer = PlayerHolder.player;
        // For any state other than 0, playback is paused, the MediaPlayer reset and the state set
        // to 0 before the screen closes.
        boolean playerPrless = audioPlayer.state == 0;
        if (!playerPrless) {
            audioPlayer.pause(true);
            audioPlayer.mediaPlayer.reset();
            audioPlayer.state = 0;
        }
        finish();
        overridePendingTransition(R.anim.fragment_slide_help, R.anim.fragment_slide_down);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_prev: {
                AudioPlayer audioPlayer = PlayerHolder.player;
                // Returning early also keeps Random.nextInt from receiving a bound of 0, which
                // would throw.
                if (audioPlayer.playlist.isEmpty()) {
                    return;
                }
                int playMode = audioPlayer.repeatMode;
                // Maps repeatMode 1 to 2, 2 to 3 and anything else to 1 before
                // PlayModeUtils.toIndex converts it; the mode button uses the same mapping.
                playMode = playMode != 1 ? playMode != 2 ? 1 : 3 : 2;
                playMode = PlayModeUtils.toIndex(playMode);
                switch (playMode) {
                    case 2: {
                        // Replays the track at the current index.
                        audioPlayer.play(audioPlayer.getCurrentIndex());
                        break;
                    }

                    case 1: {
                        try {
                            Random r = new Random();
                            // Picks any index in the playlist, possibly the current one.
                            int nextIndex = r.nextInt(audioPlayer.playlist.size());
                            audioPlayer.play(nextIndex);
                        } catch (Exception e) {
                            audioPlayer.release();
                            audioPlayer.setup(audioPlayer.playlist);
                            audioPlayer.state = 3;
                            audioPlayer.togglePlayback();
                        }
                        break;
                    }
                    default:
                        try {
                            // At the first track this asks for index -1; any exception from play
                            // falls into the recovery below.
                            int prevIndex = audioPlayer.getCurrentIndex() - 1;
                            audioPlayer.play(prevIndex);
                        } catch (Exception e) {
                            // Recovery rebuilds the player from its own playlist, marks state 3
                            // and toggles playback.
                            audioPlayer.release();
                            audioPlayer.setup(audioPlayer.playlist);
                            audioPlayer.state = 3;
                            audioPlayer.togglePlayback();
                        }
                        break;
                }
                break;
            }
            case R.id.iv_next: {
                PlayerHolder.player.playNext();
                break;
            }
            case R.id.iv_play: {
                PlayerHolder.player.togglePlayback();
                break;
            }
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.iv_mode: {
                AudioPlayer audioPlayer = PlayerHolder.player;
                int repeatMode = audioPlayer.repeatMode;
                int mode = repeatMode != 1 ? repeatMode != 2 ? 1 : 3 : 2;
                // 3 is kept when toIndex gives 1; the other cases overwrite it.
                int nextMode = 3;
                int currentIndex = PlayModeUtils.toIndex(mode);
                switch (currentIndex) {
                    case 2: {
                        UpgradeUtils.showToast(R.string.mode_loop);
                        nextMode = 1;
                        break;
                    }
                    case 1: {
                        UpgradeUtils.showToast(R.string.mode_one);
                        break;
                    }
                    case 0: {
                        UpgradeUtils.showToast(R.string.mode_shuffle);
                        nextMode = 2;
                        break;
                    }
                    default:
                        nextMode = mode;
                        break;
                }
                // The chosen mode is stored through toIndex, and the mode button's image level is
                // set to the stored value so the icon follows it.
                audioPlayer.repeatMode = PlayModeUtils.toIndex(nextMode);
                modeButton.setImageLevel(audioPlayer.repeatMode);
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_activity);
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
        UpgradeUtils.appContext = getApplicationContext();

        modeButton = findViewById(R.id.iv_mode);
        albumCover = findViewById(R.id.album_cover_view);
        AudioPlayer audioPlayer=PlayerHolder.player;
        // The needle starts at 0 if the player is already playing and at -25 otherwise, matching
        // where the cover's animators leave it.
        albumCover.needleAngle = audioPlayer.isPlaying() ? 0.0F : -25.0F;
        albumCover.invalidate();
        playButton = findViewById(R.id.iv_play);
        prevButton = findViewById(R.id.iv_prev);
        nextButton = findViewById(R.id.iv_next);
        backButton = findViewById(R.id.iv_back);

        playButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        modeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        progressBar = findViewById(R.id.sb_progress);
        progressBar.setOnSeekBarChangeListener(this);
        currentTimeText = findViewById(R.id.tv_current_time);
        totalTimeText = findViewById(R.id.tv_total_time);
        titleText = findViewById(R.id.tv_title);

        String path = getIntent().getStringExtra("path");
        String uri = getIntent().getStringExtra("uri");
        int initialIndex = -1;
        List<MediaItem> items;
        // A path extra takes priority and becomes a one-item list. Its title holds the path, its
        // album (shown as the title text) is the file name, and the uri extra is attached when
        // present.
        if (TextUtils.isEmpty(path)) {
           items = ScanHolder.state.audioPlayList;
            // Without a path, the scanned list is used and the index comes from the position
            // extra, which defaults to -1 when missing.
            initialIndex = this.getIntent().getIntExtra("position", -1);
        } else {
            items = new ArrayList<>();
            File file = new File(path);
            MediaItem item = new MediaItem();
            item.title = path;
            if (uri != null) {
                item.uri = Uri.parse(uri);
            }
            item.album = file.getName();
            items.add(item);
            initialIndex = 0;
        }
        // An index of -1, a missing list, or an index past the end closes the screen with a toast
        // before the player is set up.
        if (initialIndex == -1 || items == null || initialIndex >= items.size()) {
            Toast.makeText(AudioActivity.this, "当前音频播放出错,", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ArrayList<PlayerListener> listeners = audioPlayer.listeners;
        boolean currentItem = listeners.contains(this);
        // The contains check keeps a reused player from notifying this screen twice per event.
        if (!currentItem) {
            listeners.add(this);
        }
        audioPlayer.setup(items);
        audioPlayer.repeatMode = 0;
        // Track info is shown from getCurrentTrack right after setup, before play selects
        // initialIndex.
        updateTrackInfo(audioPlayer.getCurrentTrack());
        try {
            int playResult = audioPlayer.play(initialIndex);
            // A negative result from play is treated as an unplayable file.
            if (playResult < 0) {
                Toast.makeText(AudioActivity.this, "当前文件异常无法播放", Toast.LENGTH_SHORT).show();
                this.finish();
                return;
            }
        } catch (Exception e) {
            Toast.makeText(AudioActivity.this, "当前文件异常无法播放", Toast.LENGTH_SHORT).show();
            // On an exception the back path is used instead of a plain finish, so the player is
            // also reset when its state is not 0.
            onBackPressed();
            return;
        }
    }

    @Override
    public final void onDestroy() {
        AudioPlayer audioPlayer = PlayerHolder.player;
        // The shared player is released whenever this screen is destroyed; it has no MediaPlayer
        // when onCreate finished before setup.
        if (audioPlayer.mediaPlayer != null) {
            audioPlayer.release();
        }
        // Unregistering keeps the shared player from holding on to, and calling back into, a
        // destroyed screen.
        audioPlayer.listeners.remove(this);
        super.onDestroy();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == progressBar) {
            // Example: with lastProgress at 4000, moving to 4600 leaves the label unchanged, while
            // 5100 writes "00:05" and becomes the new reference. fromUser is not checked, so
            // programmatic changes update the label too.
            int offset = Math.abs(progress - lastProgress);
            long minOffset = 1000;
            if (offset >= minOffset) {
                currentTimeText.setText(formatTime(progress));
                lastProgress = progress;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == progressBar) {
            tracking = true;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == progressBar) {
            tracking = false;
            AudioPlayer audioPlayer = PlayerHolder.player;
            // If the player is neither playing nor in state 3, the drag is undone by returning the
            // bar to 0.
            boolean isPlaying = audioPlayer.isPlaying() || audioPlayer.state == 3;
            if (!isPlaying) {
                seekBar.setProgress(0);
                return;
            }
            int progress = seekBar.getProgress();
            boolean canSeek = audioPlayer.isPlaying() || audioPlayer.state == 3;
            if (canSeek) {
                // Progress values are milliseconds because setMax used the duration, so they pass
                // straight to seekTo.
                audioPlayer.mediaPlayer.seekTo(progress);
                // Every registered listener is cast to AudioActivity, so only AudioActivity
                // instances may be registered; screens whose own bar is being dragged are left
                // alone.
                for (PlayerListener listener : (ArrayList<PlayerListener>) audioPlayer.listeners) {
                    AudioActivity musicActivity = (AudioActivity) listener;
                    if (!musicActivity.tracking) {
                        musicActivity.progressBar.setProgress(progress);
                    }
                }
            }
        }
    }
}
