package handlers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import alterel.base.App;
import alterel.ui.clean.CleanActivity;
import alterel.workmanager.MyAppWidgetProvider;

import app.common.MediaItem;
import app.player.PlayerTask;

import com.welsalor.alteRel.R;

import java.io.File;

/**
 * Main-thread callback, kind in the last argument: 0 CleanActivity's footer (select icon and
 * "delete size (count)"), 1 the result of an audio export (play the mp3 or tell it failed),
 * 2 one frame of the home-screen widget animation.
 */
public final class ExportCallback implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int number;

    public ExportCallback(CleanActivity activity, Boolean selectAll, String size, int count, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.first = selectAll;
        this.second = size;
        this.number = count;
    }

    public ExportCallback(PlayerTask task, int result, String mp3Path, MediaItem track, int kind) {
        this.kind = kind;
        this.owner = task;
        this.first = mp3Path;
        this.second = track;
        this.number = result;
    }

    public ExportCallback(MyAppWidgetProvider provider, Context context, int[] frames, int index, int kind) {
        this.kind = kind;
        this.owner = context;
        this.first = frames;
        this.second = provider;
        this.number = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CleanActivity activity = (CleanActivity) owner;
                activity.deleteSelectIcon.setImageResource(Boolean.TRUE.equals(first)
                        ? R.drawable.storage_pic_select : R.drawable.storage_pic_unselect);
                activity.cleanDeleteButton.setText(activity.getString(R.string.storage_video_delet_button_text, (String) second, number));
                break;
            }
            case 1: {
                PlayerTask task = (PlayerTask) owner;
                MediaItem track = (MediaItem) second;
                String mp3Path = (String) first;
                if (number == 0 && new File(mp3Path).exists()) {
                    track.title = mp3Path;
                    track.uri = null;
                    task.player.play(task.player.getCurrentIndex());
                } else {
                    Toast.makeText(App.appContext, "暂不支持播放该音频", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                Context context = (Context) owner;
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.auto_clean_widget);
                views.setImageViewResource(R.id.mypic, ((int[]) first)[number]);
                // The frame replaces the widget's views, so the click that onUpdate set goes with it again.
                ComponentName provider = new ComponentName(context, MyAppWidgetProvider.class);
                Intent click = new Intent("widget_click").setComponent(provider);
                views.setOnClickPendingIntent(R.id.mypic,
                        PendingIntent.getBroadcast(context, -1, click, PendingIntent.FLAG_IMMUTABLE));
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                manager.updateAppWidget(manager.getAppWidgetIds(provider), views);
                break;
            }
        }
    }
}
