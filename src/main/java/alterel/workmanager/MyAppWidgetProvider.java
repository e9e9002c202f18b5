/*
 * A home-screen widget provider that turns a tap on the widget image into a broadcast to itself
 * and answers it with a timed frame sequence. onUpdate builds the auto_clean_widget layout,
 * attaches an immutable explicit broadcast with action "widget_click" to R.id.mypic, and applies
 * it to the given widget ids. onReceive first lets the superclass dispatch the standard widget
 * callbacks. Then, for "widget_click", it posts ten ExportCallback runnables on the main looper,
 * 70 ms apart. The remaining overrides only delegate to the superclass.
 */
package alterel.workmanager;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.welsalor.alteRel.R;

import handlers.ExportCallback;

/**
 * Implementation of App Widget functionality.
 * <p>
 * AppWidgetProvider为 广播（BroadcastReceiver）的子类
 */
public class MyAppWidgetProvider extends AppWidgetProvider {

    @Override
    /** * 当窗口小部件第一次添加到桌面时调用，可添加多次发调用一次 */
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    /** * 当窗口小部件从桌面移除时调用 */
    public final void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    /** * 在窗口小部件第一次添加到桌面或者每次窗口小部件桌面进行更新时都会用到 */
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);


        // Construct the RemoteViews object
        Toast.makeText(context, "mywidget", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // 提供显式广播 ComponentName
        intent.setComponent(new ComponentName(context, MyAppWidgetProvider.class));
        intent.setAction("widget_click");
        // Request code -1 is used for every widget id in this update; from API 31 a flag of
        // mutability is required.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, -1, intent, PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.auto_clean_widget);
        // 为控件按钮设置对应的 PendingIntent
        views.setOnClickPendingIntent(R.id.mypic, pendingIntent);
        // 更新窗口小部件
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    @Override
    /** * 接收广播，处理窗口小部件的点击 */
    public final void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive routes the standard widget actions to onUpdate, onDeleted
        // and the other callbacks, so the custom action is checked after that.
        super.onReceive(context, intent);
        if("widget_click".equals(intent.getAction()))
        {
            Toast.makeText(context, "点击了", Toast.LENGTH_SHORT).show();
            // Ten entries, with pika_1 both first and last, so the sequence returns to its
            // starting frame.
            int[] pikas = new int[]{R.drawable.pika_1,R.drawable.pika_2, R.drawable.pika_3,
                    R.drawable.pika_4, R.drawable.pika_5, R.drawable.pika_6, R.drawable.pika_7,
                    R.drawable.pika_8,R.drawable.pika_9,R.drawable.pika_1};
            //循环发送Runnable到MessageQueue中
            for (int i = 0; i < pikas.length; i++) {
                // Tied to the main looper, so the runnables run on the UI thread. The delays are i
                // · 70 ms, that is 0, 70, … 630 ms.
                Handler handler = new Handler(Looper.getMainLooper());
                //使用延时Handler做到切换
                handler.postDelayed(new ExportCallback(this, context, pikas, i, 2), i * 70);
                //切换的时间根据这个时间判断，通过post方法使用
            }
        }
    }


    @Override
    /** * 当窗口小部件的大小改变的时候调用 */
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    /** * 组件被删除了触发 */
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    /** * 小部件从备份恢复时触发 */
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }
}
