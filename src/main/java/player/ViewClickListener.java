package player;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import alterel.ui.video.CommonPlayer;
import alterel.ui.video.SimplePlayer;

import com.welsalor.alteRel.R;

import java.util.HashMap;

/**
 * SimplePlayer's buttons: 0 speed chooser, 1 previous video, 2 next video.
 */
public final class ViewClickListener implements View.OnClickListener {
    public static final int[] SPEED_IDS = {R.id.speed_0_5, R.id.speed_0_75, R.id.speed_1, R.id.speed_1_25,
            R.id.speed_1_5, R.id.speed_1_75, R.id.speed_2_0, R.id.speed_5_0};
    public static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f, 5f};

    public final SimplePlayer activity;
    public final int mode;

    public ViewClickListener(SimplePlayer activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        CommonPlayer player = activity.commonPlayer;
        switch (mode) {
            case 0: {
                View content = LayoutInflater.from(activity).inflate(R.layout.video_speed_dialog, null);
                RadioGroup group = content.findViewById(R.id.radioGroup);
                group.check(activity.speedId);
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
                group.setOnCheckedChangeListener((g, checkedId) -> {
                    for (int i = 0; i < SPEED_IDS.length; i++) {
                        if (SPEED_IDS[i] == checkedId) {
                            player.setSpeedPlaying(SPEEDS[i], true);
                            activity.speedId = checkedId;
                            activity.speedButton.setText(((RadioButton) g.findViewById(checkedId)).getText());
                        }
                    }
                    dialog.dismiss();
                });
                dialog.show();
                break;
            }
            case 1: {
                int index = player.currentIndex;
                if (index > 0) {
                    player.playList(player.videoList, true, index - 1, new HashMap<>(), false);
                    player.startPlayLogic();
                }
                break;
            }
            default:
                player.playNext();
                break;
        }
    }
}
