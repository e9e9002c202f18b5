/*
 * Runs on the main thread after the file scanner finishes. Kind 0 hides the scanning-path text,
 * hands the session's results list and per-category entry sets to the activity's adapter,
 * refreshes it, updates the total size and shows the result views; any other kind only hides the
 * path text. Each run first checks that the session and its activity are still reachable.
 */
package app.mireria;

import android.util.SparseArray;
import android.view.View;

import alterel.ui.mireria.MireRiaActivity;

import java.util.ArrayList;

public final class ResultPublisher implements Runnable {
    public final int kind;
    public final CacheScanner scanner;

    public ResultPublisher(CacheScanner scanner, int kind) {
        this.kind = kind;
        this.scanner = scanner;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                // 缓存和日志都完成了
                if (scanner.owner.get() != null && ((JunkScanSession) scanner.owner.get()).activityRef != null
                        && ((JunkScanSession) scanner.owner.get()).activityRef.get() != null) {
                    ((MireRiaActivity) ((MireRiaView) ((JunkScanSession) scanner.owner.get()).activityRef.get())).scanPathText.setVisibility(View.GONE);
                    // The activity is cast through MireRiaView to MireRiaActivity, so the object
                    // given to the session must be a MireRiaActivity.
                    MireRiaView activity = (MireRiaView) ((JunkScanSession) scanner.owner.get()).activityRef.get();
                    // The adapter gets these references through field assignment, not copies, so
                    // it works on the session's own collections.
                    ArrayList results = ((JunkScanSession) scanner.owner.get()).results;
                    SparseArray resultsByType = ((JunkScanSession) scanner.owner.get()).resultsByType;
                    /**
                     * 显示扫描结果
                     */
                    ((MireRiaActivity) activity).adapter.selectedItems = resultsByType;
                    ((MireRiaActivity) activity).adapter.groups = results;
                    ((MireRiaActivity) activity).adapter.positions.clear();
                    // 刷新展示
                    ((MireRiaActivity) activity).adapter.notifyDataSetChanged();
                    // 更新总共可清理内容
                    ((MireRiaActivity) activity).updateTotalSize(true);

                    ((MireRiaActivity) ((MireRiaView) ((JunkScanSession) scanner.owner.get()).activityRef.get())).showResultViews();
                }
                break;
            default:
                if (scanner.owner.get() != null && ((JunkScanSession) scanner.owner.get()).activityRef != null
                        && ((JunkScanSession) scanner.owner.get()).activityRef.get() != null) {
                    ((MireRiaActivity) ((MireRiaView) ((JunkScanSession) scanner.owner.get()).activityRef.get())).scanPathText.setVisibility(View.GONE);
                }

                break;
        }
    }
}
