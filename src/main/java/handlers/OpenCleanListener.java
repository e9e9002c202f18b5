/*
 * Opens CleanActivity for one group's list when its row is clicked. The list is handed over
 * through ScanHolder.state rather than the intent, and the title and type extras are copied from
 * the parent activity's own intent. Nothing opens without a listener on the adapter or while a
 * refresh is running, and the adapter is refreshed in every case.
 */
package handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import alterel.ui.clean.CleanActivity;
import alterel.ui.clean.CleanParentActivity;
import alterel.ui.clean.CleanParentAdapter;
import scan.ScanHolder;

import java.util.List;

public final class OpenCleanListener implements View.OnClickListener {
    public final CleanParentAdapter adapter;
    public final List list;

    public OpenCleanListener(CleanParentAdapter adapter, List list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            List list = this.list;
            CleanParentActivity activity = (CleanParentActivity)adapter.listener;
            if (activity.refreshLayout.isRefreshing()) {
                Toast.makeText(activity, "正在刷新数据请稍等", Toast.LENGTH_SHORT).show();
            } else {
                // Types other than 1 and 2 store no list; a missing type extra is passed on as -1.
                if (activity.type == 1) {
                    ScanHolder.state.type1Items = list;
                }
                if (activity.type == 2) {
                    ScanHolder.state.type2Items = list;
                }
                Intent intent = new Intent(activity, CleanActivity.class);
                intent.putExtra("title", activity.getIntent().getStringExtra("title"));
                intent.putExtra("type", activity.getIntent().getIntExtra("type", -1));
                activity.startActivity(intent);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
