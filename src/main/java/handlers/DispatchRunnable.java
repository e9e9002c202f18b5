/*
 * Runs one of several unrelated actions chosen by type, and each action casts target to the class
 * it needs. Type 0 is a main-thread progress step for DeleteTask, type 1 a background deletion for
 * NewMireRia, and types 2 to 11 send a loss notification on an ad loader. Type 13 flips a stored
 * boolean, 14 forwards a buffer value to a player's primary view as a type 15 post, and any other
 * type updates a GSYVideoControlView. The fields are final, so one instance always repeats the
 * same action; a target of the wrong class fails with a ClassCastException.
 */
package handlers;

import alterel.ui.clean.CleanActivity;
import alterel.ui.newjunkclean.NewMireRia;
import alterel.ui.newjunkclean.NewMireRiaAdapter;
import app.common.MediaItem;
import app.mireria.ui.CleanupTask;
import app.mireria.ui.ProgressUpdater;
import app.player2.AbstractVideoPlayer;
import app.upgrade.util.UpgradeUtils;

import com.welsalor.alteRel.R;
import com.tencent.bugly.proguard.H;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import scan.ScanHolder;

import ads.BannerAdLoader;
import ads.CpmNotifier;
import ads.DrawAdLoader;
import ads.DrawVideoAdLoader;
import ads.ExpressAdLoader;
import ads.FeedAdLoader;
import ads.FullScreenAdLoader;
import ads.InterstitialAdLoader;
import ads.NativeAdLoader;
import ads.SplashAdLoader;

import videojava.video.base.GSYVideoControlView;

public final class DispatchRunnable implements Runnable {
    public final int type;
    /**
     * Meaning depends on type: an index into checkedItems for 0, the second argument to
     * sendLossNotification for 2 to 11, an id for 13, and a buffer value for 14 and 15.
     */
    public final int value;
    public final Object target;

    public DispatchRunnable(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                DeleteTask task = (DeleteTask) target;
                // The index is checked against checkedItems, which this step never shrinks; the
                // item is removed from adapter.items and the activity's currentList instead. The
                // progress lines below run even when the index is out of range.
                if (this.value < task.adapter.checkedItems.size()) {
                    MediaItem item = (MediaItem)task.adapter.checkedItems.get(value);
                    if (item != null) {
                        if (task.adapter.items != null) {
                            List<MediaItem> itemList = task.adapter.items;
                            itemList.remove(item);
                        }
                        if (task.adapter.checkListener != null) {
                            CleanActivity activity = (CleanActivity)task.adapter.checkListener;
                            if (activity.currentList != null) {
                                // Errors from removing from currentList are ignored so that the
                                // progress update below still runs.
                                try {
                                    activity.currentList.remove(item);
                                } catch (Exception e) {}
                            }
                        }
                    }
                    task.adapter.notifyDataSetChanged();
                }
                // Shows value + 1 of the checked count: the step for index 2 of 5 items sets the
                // bar to 3 and fills the delect_progress string with 3 and 5.
                task.adapter.progressBar.setProgress(this.value + 1);
                task.adapter.progressText.setText(task.adapter.activity.getString(R.string.delect_progress,
                        this.value + 1,
                        task.adapter.checkedItems.size()));
                return;
            // Type 1 runs off the UI thread and deletes NewMireRia's selected sets in the order
            // 3, 2, 1, 4, 5. One counter spans all sets, so 2 items then 3 items report 1 through
            // 5.
            case 1:
                NewMireRia activity = (NewMireRia) target;
                NewMireRiaAdapter junkAdapter = activity.adapter;
                // With no adapter or no selected sets, nothing is deleted and no CleanupTask is
                // posted.
                if (junkAdapter != null && junkAdapter.getSelectedSets() != null) {
                    try {
                        int finished = 0;
                        for (MediaItem item : (Set<MediaItem>) activity.adapter.getSelectedSets().get(3)) {
                            // An interrupt, checked before each item, returns at once without
                            // posting a CleanupTask.
                            if (Thread.currentThread().isInterrupted())
                                return;
                            finished++;
                            // A document uri, when present, is deleted in place of the title,
                            // which is otherwise used as a file path.
                            if (item.uri != null) {
                                UpgradeUtils.deleteDocumentUri(item.uri);
                            } else {
                                UpgradeUtils.deleteFileByPath(item.title);
                            }
                            // Each set also drops its items from its own scan list: 3 from
                            // tempFiles, 2 from matchedFiles, 1 from dataCacheGroups, 4 from
                            // matchedGroups, while set 5 moves items from pendingTasks to
                            // pendingItems. ProgressUpdater gets 0 to 4 in that same order.
                            ScanHolder.state.tempFiles.remove(item);
                            activity.runOnUiThread(new ProgressUpdater(this, finished, 0));
                        }
                        for (MediaItem item : (Set<MediaItem>) activity.adapter.getSelectedSets().get(2)) {
                            if (Thread.currentThread().isInterrupted())
                                return;
                            finished++;
                            if (item.uri != null) {
                                UpgradeUtils.deleteDocumentUri(item.uri);
                            } else {
                                UpgradeUtils.deleteFileByPath(item.title);
                            }
                            ScanHolder.state.matchedFiles.remove(item);
                            activity.runOnUiThread(new ProgressUpdater(this, finished, 1));
                        }
                        for (MediaItem item : (Set<MediaItem>) activity.adapter.getSelectedSets().get(1)) {
                            if (Thread.currentThread().isInterrupted()) {
                                return;
                            } else {
                                finished++;
                                // Items in sets 1 and 4 are groups: every file in tags is deleted,
                                // but the counter rises once per group, so a group of 3 files adds
                                // 1.
                                for(MediaItem tag : (ArrayList<MediaItem>) item.tags) {
                                    if (tag.uri != null) {
                                        UpgradeUtils.deleteDocumentUri(tag.uri);
                                        continue;
                                    }
                                    UpgradeUtils.deleteFileByPath(tag.title);
                                }
                                ScanHolder.state.dataCacheGroups.remove(item);
                                activity.runOnUiThread(new ProgressUpdater(this, finished, 2));
                            }
                        }
                        for (MediaItem item : (Set<MediaItem>) activity.adapter.getSelectedSets().get(4)) {
                            if (Thread.currentThread().isInterrupted()) {
                                return;
                            } else {
                                finished++;
                                for(MediaItem tag : (ArrayList<MediaItem>) item.tags) {
                                    if (tag.uri != null) {
                                        UpgradeUtils.deleteDocumentUri(tag.uri);
                                        continue;
                                    }
                                    UpgradeUtils.deleteFileByPath(tag.title);
                                }
                                ScanHolder.state.matchedGroups.remove(item);
                                activity.runOnUiThread(new ProgressUpdater(this, finished, 3));
                            }
                        }
                        for (MediaItem item : (Set<MediaItem>) activity.adapter.getSelectedSets().get(5)) {
                            if (Thread.currentThread().isInterrupted())
                                return;
                            finished++;
                            if (item.uri != null) {
                                UpgradeUtils.deleteDocumentUri(item.uri);
                            } else {
                                UpgradeUtils.deleteFileByPath(item.title);
                            }
                            activity.pendingItems.add(item);
                            activity.pendingTasks.remove(item);
                            activity.runOnUiThread(new ProgressUpdater(this, finished, 4));
                        }
                        // Posted on the UI thread once every set is done; any exception in the
                        // loops posts CleanupTask with 1 instead and skips the remaining items.
                        activity.runOnUiThread(new CleanupTask(this, 0));
                        return;
                    } catch (Exception e) {
                        activity.runOnUiThread(new CleanupTask(this, 1));
                        return;
                    }
                }
                return;
            // Types 2 to 11 differ only in the class target is cast to and whether the field is ad
            // or loader; each passes 0, value and null to sendLossNotification.
            case 2:
                ((FeedAdLoader)target).ad.sendLossNotification(0, this.value, null);
                return;
            case 3:
                ((FullScreenAdLoader)target).ad.sendLossNotification(0, this.value, null);
                return;
            case 4:
                ((DrawAdLoader)target).ad.sendLossNotification(0, this.value, null);
                return;
            case 5:
                ((NativeAdLoader)target).ad.sendLossNotification(0, this.value, null);
                return;
            case 6:
                ((ExpressAdLoader)target).loader.sendLossNotification(0, this.value, null);
                return;
            case 7:
                ((DrawVideoAdLoader)target).loader.sendLossNotification(0, this.value, null);
                return;
            case 8:
                ((InterstitialAdLoader)target).ad.sendLossNotification(0, this.value, null);
                return;
            case 9:
                ((SplashAdLoader)target).ad.sendLossNotification(0, this.value, null);
                return;
            case 10:
                ((CpmNotifier)target).ad.sendLossNotification(0, this.value, null);
                return;
            case 11:
                ((BannerAdLoader)target).ad.sendLossNotification(0, this.value, null);
                return;
            // Type 12 scrolled a MaterialCalendar through its private month list; that part is
            // left out of the build.
            case 13:
                // Takes the boolean H.b returns for the id and writes its negation under the key
                // id + "_" + H.a(h), through the editor from H.c(h). With id 7 the key starts with
                // "7_".
                H h = (H)target;
                int id = this.value;
                boolean current = H.b(h, id);
                H.c(h).edit().putBoolean(String.valueOf(id) + "_" + H.a(h), !current).commit();
                return;
            case 14:
                AbstractVideoPlayer player = (AbstractVideoPlayer)target;
                if (player.getPrimaryView() != null) {
                    // Only positive values are forwarded; zero or a negative value becomes 0, so
                    // -5 reaches the view as 0. With no primary view, nothing is posted.
                    if (this.value > 0) {
                        GSYVideoControlView primaryView = (GSYVideoControlView)player.getPrimaryView();
                        // Posting onto the view's queue runs the type 15 step later on the UI
                        // thread rather than inside this call.
                        primaryView.post(new DispatchRunnable(primaryView, this.value, 15));
                    } else {
                        GSYVideoControlView primaryView2 = (GSYVideoControlView)player.getPrimaryView();
                        primaryView2.post(new DispatchRunnable(primaryView2, 0, 15));
                    }
                    return;
                }
                return;
            default:
                // Every type not handled above lands here, so target must be a
                // GSYVideoControlView.
                GSYVideoControlView view = (GSYVideoControlView)target;
                // Type 15 does nothing while the view is idle (0) or preparing (1). A nonzero
                // value goes to setTextAndProgress and is kept as the buffer point.
                if (view.mCurrentState != 0 && view.mCurrentState != 1) {
                    if (value != 0) {
                        view.setTextAndProgress(value);
                        view.mBufferPoint = value;
                        view.getNetSpeedText();
                    }
                    if (view.mProgressBar != null) {
                        // Only with value 0, a looping video that has played, and the bar at its
                        // max or one below does the reset to 0 run. The bottom bar is reset too.
                        if (view.mLooping && view.mHadPlay && value == 0 && view.mProgressBar.getProgress() >= view.mProgressBar.getMax() - 1 && view.mProgressBar != null && view.mTotalTimeTextView != null && view.mCurrentTimeTextView != null) {
                            // Example: with a max of 100, progress 99 qualifies, and both the main
                            // and the secondary progress go back to 0.
                            view.mProgressBar.setProgress(0);
                            view.mProgressBar.setSecondaryProgress(0);
                            view.mCurrentTimeTextView.setText(UpgradeUtils.formatDuration(0));
                            if (view.mBottomProgressBar != null) {
                                view.mBottomProgressBar.setProgress(0);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
