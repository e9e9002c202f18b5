package alterel.ui.soundmeter;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import alterel.base.BaseActivity;
import alterel.ui.soundmeter.widget.SoundDiscView;

import app.junk.ui.ActionClickListener;
import app.upgrade.util.UpgradeUtils;

import com.welsalor.alteRel.R;

/**
 * Sound meter. While the screen is in front and the microphone is granted, a worker thread reads
 * the microphone, turns each block into a level in dB, stores it in UpgradeUtils.soundLevel and
 * redraws the dial.
 */
public class SoundActivity extends BaseActivity implements Runnable {
    public static final int SAMPLE_RATE = 8000;
    public static final float MAX_DB = 120f;

    public SoundDiscView soundDiscView;
    public volatile boolean sampling;
    public Thread worker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_activity);
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
        soundDiscView = findViewById(R.id.soundDiscView);
        ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.sound_meter);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(14, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == 0) {
            sampling = true;
            worker = new Thread(this, "sound-meter");
            worker.start();
        }
    }

    @Override
    public final void onPause() {
        sampling = false;
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void run() {
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 10);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        short[] buffer = new short[size];
        try {
            while (sampling) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    UpgradeUtils.soundLevel = toDecibel(buffer, read);
                    soundDiscView.postInvalidate();
                }
                Thread.sleep(150);
            }
        } catch (InterruptedException ignored) {
        } finally {
            record.stop();
            record.release();
        }
    }

    /** Level of a block of 16-bit samples: 20·log10 of their RMS, 0 for silence, at most MAX_DB. */
    public static float toDecibel(short[] samples, int count) {
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += (double) samples[i] * samples[i];
        }
        double rms = Math.sqrt(sum / count);
        if (rms <= 1) {
            return 0f;
        }
        return (float) Math.min(MAX_DB, 20 * Math.log10(rms));
    }
}
