/*
 * Drives the junk-clean screen: it checks permissions, runs a scan, lists the results and deletes
 * the selection. startScan runs only once while canStart is false. It creates a JunkScanSession,
 * builds the adapter and list, and starts the session's threads. showResultViews swaps the
 * animation for the list and delete button. updateTotalSize sums the selected entries onto the
 * button. The delete click builds a progress dialog stored on the session and starts a TaskRunner
 * thread with the selection. The finished flag and stopWork tie teardown together: threads are
 * interrupted, handler messages dropped and animations cancelled on back, destroy or result.
 */
package alterel.ui.mireria;

import android.animation.ValueAnimator;
import app.common.ByteSize;
import app.common.CacheEntry;
import app.common.PermissionUtils;
import app.junk.ui.ActionClickListener;
import junk.DelayedTask;
import junk.GroupToggleListener;
import app.mireria.MireRiaView;
import app.mireria.JunkScanSession;
import app.mireria.TaskRunner;
import app.upgrade.util.UpgradeUtils;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.ui.main.MainActivity;
import alterel.ui.resultpage.ResultActivity;
import alterel.view.movecircleview.MoveCircleView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsalor.alteRel.R;

import model.ItemPosition;
import model.JunkItemListener;

import scan.ScanType;

import anim.AnimationEndListener;

import handlers.DismissListener;

import java.util.Set;

public class MireRiaActivity extends BaseActivity implements
        MireRiaView, GroupToggleListener,
        JunkItemListener, View.OnClickListener {
    /**
     * Cleared by startScan and set by onDestroy, onBackPressed and finishWithResult; while true,
     * finishWithResult returns at once.
     */
    public boolean finished = false;
    public TextView deleteButton;
    public MoveCircleView moveCircle;
    public MireRiaAdapter adapter;
    public LottieAnimationView scanAnimation;
    /**
     * onCreate sets it true and startScan clears it, so repeated onResume calls start at most one
     * scan per activity instance.
     */
    public boolean canStart = true;
    public RecyclerView junkList;
    public JunkScanSession scanner;
    public TextView scanPathText;
    public LinearLayoutManager layoutManager;

    /**
     * Interrupted on every resume whenever it is non-null.
     */
    public Thread scanThread;
    public TextView warnText;
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The flag is raised before teardown so finishWithResult cannot start the result screen
        // afterwards.
        finished = true;
        stopWork();
    }

    // handle the permission result and start scan
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runtime permissions exist only from API 23, so older devices ignore the result here.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        // Without read-storage permission the screen closes instead of scanning.
        if (app.common.MiscCompat.hasReadStoragePermission(this) != PackageManager.PERMISSION_GRANTED) {
            finish();
            return;
        }

        // Usage-stats access is also needed; without it the permission panel stays visible and
        // nothing starts.
        if (!PermissionUtils.hasUsageStatsAccess()) {
            return;
        }
        findViewById(R.id.permission).setVisibility(View.GONE);
        startScan();
    }


    @Override
    public final void onResume() {
        super.onResume();
        if (scanThread != null) {
            scanThread.interrupt();
        }
        // Both storage and usage-stats access must be present; if either is missing, the screen
        // keeps waiting on the permission panel.
        if (!PermissionUtils.hasStorageAccess()) {
            return;
        }
        if (!PermissionUtils.hasUsageStatsAccess()) {
            return;
        }
        findViewById(R.id.permission).setVisibility(View.GONE);
        startScan();
    }

    public final void startScan() {
        // Guards against a second scan when onResume and onRequestPermissionsResult both reach
        // here.
        if (!canStart) {
            return;
        }
        canStart = false;
        finished = false;
        scanner = new JunkScanSession(this);
        scanAnimation.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimation.setAnimation("junk_search_anim.json");
        adapter = new MireRiaAdapter();
        adapter.listener = this;
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        junkList.setHasFixedSize(true);
        junkList.setNestedScrollingEnabled(false);
        junkList.setLayoutManager(layoutManager);
        junkList.setAdapter(adapter);
        // The list stays hidden while scanning; showResultViews makes it visible.
        junkList.setVisibility(View.GONE);
        scanAnimation.playAnimation();
        // On API 24 and below the app-cache thread runs; on newer versions cacheDone is marked
        // true instead and that thread is not started.
        if (Build.VERSION.SDK_INT <= 24) {
            scanner.appCacheThread.start();
        } else {
            scanner.cacheDone = true;
        }
        // The log thread is started in both cases.
        scanner.logThread.start();
    }

    @Override
    public final void onBackPressed() {
        // Marked finished before stopWork so a late finishWithResult does nothing, and the user
        // goes back to MainActivity instead.
        finished = true;
        stopWork();
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.junk_clean_delet_button:
                // 对话框相关
                SparseArray selected = adapter.selectedItems;
                // The dialog and its progress views are stored on the scanner, which the cancel
                // and dismiss listeners also receive.
                scanner.dialog = new Dialog(this, R.style.CenterDialog);
                scanner.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                View dialogView = LayoutInflater.from(App.appContext).inflate(R.layout.delect_progress_dialog, null);
                scanner.progressBar = (ProgressBar) dialogView.findViewById(R.id.mProgressBar);
                scanner.progressText = (TextView) dialogView.findViewById(R.id.progressText);
                ((TextView) dialogView.findViewById(R.id.cancle)).setOnClickListener(new ActionClickListener(8, scanner));
                // Touching outside cannot close the dialog, so it is dismissed only through its
                // own controls.
                scanner.dialog.setCanceledOnTouchOutside(false);
                scanner.dialog.setContentView(dialogView);
                scanner.dialog.getWindow().setGravity(Gravity.CENTER);
                scanner.dialog.setOnDismissListener(new DismissListener(2, scanner));
                scanner.dialog.show();
                // Stored on the session so stopWork can interrupt the delete thread.
                scanner.scanThread = new Thread(new TaskRunner(0, scanner, selected, this));
                scanner.scanThread.start();

                ObjectAnimator.ofFloat(deleteButton, "alpha", new float[]{1f, 0f}).setDuration(500).start();
                ObjectAnimator.ofFloat(junkList, "alpha", new float[]{1f, 0f}).setDuration(500).start();
                // The list, button and warning are hidden at once while deletion runs.
                junkList.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                warnText.setVisibility(View.GONE);

                // The scan animation fades back in with a different looping animation, and an end
                // listener is attached.
                ObjectAnimator.ofFloat(scanAnimation, "alpha", new float[]{0f, 1f}).setDuration(500).start();
                scanAnimation.setAnimation("cpu_cool_second.json");
                scanAnimation.setRepeatCount(ValueAnimator.INFINITE);
                scanAnimation.addAnimatorListener(new AnimationEndListener(5, this));

                // delay 500ms
                scanAnimation.postDelayed(new DelayedTask(MireRiaActivity.this, 1), 500);
            default:
                break;
        }
    }

    @Override
    public final void toggleCheck(int position) {
        toggleGroup(position);
    }

    @Override
    public final void toggleGroup(int position) {
        if (adapter != null) {
            // The group must be read from positions before the clear, because positions maps flat
            // rows to groups for the current expand state.
            int group = ((ItemPosition) adapter.positions.get(position)).groupIndex;
            adapter.groups.get(group).expanded = !adapter.groups.get(group).expanded;
            adapter.positions.clear();
            adapter.notifyDataSetChanged();
        }
        if (layoutManager != null) {
            // Scrolling the same flat position to the top keeps the toggled header in view after
            // the rebuild.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_clean_activity);
        UpgradeUtils.setStatusBarColor(MireRiaActivity.this, ContextCompat.getColor(this, R.color.bg_start_blue));
        scanAnimation = (LottieAnimationView) findViewById(R.id.junk_clean_lottie);
        junkList = (RecyclerView) findViewById(R.id.junk_clean_recyclerview);
        scanPathText = (TextView) findViewById(R.id.scanningPath);
        deleteButton = (TextView) findViewById(R.id.junk_clean_delet_button);
        deleteButton.setOnClickListener(MireRiaActivity.this);
        moveCircle = (MoveCircleView) findViewById(R.id.junk_move_circle);

        findViewById(R.id.back).setOnClickListener(MireRiaActivity.this);
        ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.junk_clean);
        canStart = true;
        warnText = (TextView) findViewById(R.id.warn);

        // The permission panel is shown only when usage-stats access is missing; its button gets
        // the request listener.
        if (!PermissionUtils.hasUsageStatsAccess()) {
            findViewById(R.id.permission).setVisibility(View.VISIBLE);
            findViewById(R.id.permission).
                    findViewById(R.id.permission_request_button)
                    .setOnClickListener(new ActionClickListener(7, this));
        } else {
            findViewById(R.id.permission).setVisibility(View.GONE);
        }
    }

    public final void showResultViews() {
        // stopWork can null scanAnimation, so after teardown this method does nothing.
        if (scanAnimation == null || junkList == null) {
            return;
        }
        // The loop is ended before cancelling, then the animation fades out while the list, button
        // and warning fade in.
        scanAnimation.setRepeatCount(0);
        scanAnimation.cancelAnimation();
        ObjectAnimator.ofFloat(scanAnimation, "alpha", new float[]{1f, 0f}).setDuration(500).start();
        ObjectAnimator.ofFloat(junkList, "alpha", new float[]{0f, 1f}).setDuration(500).start();
        ObjectAnimator.ofFloat(deleteButton, "alpha", new float[]{0f, 1f}).setDuration(500).start();
        junkList.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        warnText.setVisibility(View.VISIBLE);
    }


    /**
     * Adds up the size field of every selected entry in every group and shows the total on the
     * delete button; for example, entries of 1024 and 2048 give 3072, passed to
     * ByteSize.formatSize.
     */
    public final void updateTotalSize(boolean finishIfEmpty) {
        long selectedSize = 0;
        SparseArray selectedItems = adapter.selectedItems;
        for (int index = 0; index < selectedItems.size(); index++) {
            // Each value is the Set of selected CacheEntry objects for one category.
            Set<CacheEntry> items = (Set<CacheEntry>) selectedItems.valueAt(index);
            for (CacheEntry e : items) {
                selectedSize += e.size;
            }
        }
        // With finishIfEmpty and nothing selected (total 0), the result screen is opened; the
        // button text is still updated afterwards.
        if (finishIfEmpty && selectedSize == 0) {
            finishWithResult();
        }
        deleteButton.setText(getString(R.string.junk_delet_button_text, ByteSize.formatSize(selectedSize)));
    }

    /**
     * Each field is null-checked, so calling this before startScan or twice only affects what
     * exists.
     */
    public final void stopWork() {
        if (scanner != null) {
            if (scanner.handler != null) {
                // A null token removes every pending callback and message on the scanner's
                // handler.
                scanner.handler.removeCallbacksAndMessages(null);
            }
            if (scanner.appCacheThread != null) {
                scanner.appCacheThread.interrupt();
            }
            if (scanner.logThread != null) {
                scanner.logThread.interrupt();
            }
            if (scanner.scanThread != null) {
                scanner.scanThread.interrupt();
            }
        }
        if (scanAnimation != null && scanAnimation.isAnimating()) {
            scanAnimation.setRepeatCount(0);
            scanAnimation.cancelAnimation();
            // scanAnimation is nulled only when it was still animating, which makes
            // showResultViews return early.
            scanAnimation = null;
        }
        if (moveCircle != null) {
            if (moveCircle.animator != null) {
                moveCircle.animator.setRepeatCount(0);
                moveCircle.animator.cancel();
                // The circle's animator loses its repeat and its update listeners so it stops
                // redrawing.
                moveCircle.animator.removeAllUpdateListeners();
            }
        }
    }

    public final void finishWithResult() {
        // Only the first call while finished is false runs the rest.
        if (finished) {
            return;
        }
        UpgradeUtils.runInBackground(ScanType.JUNK);
        finished = true;
        startActivity(new Intent(this, ResultActivity.class).putExtra("titleName", getString(R.string.junk_clean)));
        overridePendingTransition(0, 0);
        // Teardown runs after the result activity is started and before this one finishes.
        stopWork();
        finish();
    }

}
