/*
 * Fragment that shows one bucket of grouped picture files in a three-column grid. The "key"
 * argument picks the bucket case-insensitively: "week", "halfyear" or "early" from
 * FileGroups.groupsFor(FileType.PIC). The data is handed to commonPicAdapter directly in
 * onViewCreated, so the progress overlay is hidden at once. onResult toggles the empty-state text,
 * and EventBus registration follows the view: onViewCreated registers, onDestroyView unregisters.
 */
package alterel.ui.specialappclean.commontwo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import alterel.ui.specialappclean.commonadapter.commonPicAdapter;
import alterel.view.GridSpacingItemDecoration;

import com.welsalor.alteRel.R;

import groups.FileGroups;

import files.FileType;

import app.model.Tag;

import org.greenrobot.eventbus.ThreadMode;

import app.junk.ui.BoolCallback;

public class CommonSecondFragment extends Fragment implements BoolCallback {
    public commonPicAdapter adapter;
    public TextView emptyView;
    public FrameLayout progressLayout;
    public RecyclerView recyclerView;

    /**
     * true shows the empty message and false hides it; the callback must come after onCreateView,
     * since emptyView is null before then.
     */
    @Override // app.junk.ui.BoolCallback
    public void onResult(boolean z) {
        if (z) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.special_app_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        this.emptyView = (TextView) inflate.findViewById(R.id.empty);
        this.progressLayout = (FrameLayout) inflate.findViewById(R.id.progress);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final Tag tag) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        EventBus.getDefault().register(this);
        this.progressLayout.setVisibility(View.GONE);
        Bundle arguments = getArguments();
        // Both the arguments bundle and its "key" must be present; a null key throws at the first
        // equalsIgnoreCase below.
        String string = arguments.getString("key");
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // This 3 must match the span count given to GridSpacingItemDecoration, which spaces items
        // for a three-wide grid.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The same dimension is used for both spacing arguments. Each view brings a new
        // RecyclerView, so adding the decoration here does not stack duplicates.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration), getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration)));
        this.adapter = new commonPicAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // Example: key "Week" matches this first branch; a key such as "month" matches none, so
        // setData is never called.
        if (string.equalsIgnoreCase("week")) {
            this.adapter.setData(getActivity(), FileGroups.groupsFor(FileType.PIC).week);
        } else if (string.equalsIgnoreCase("halfyear")) {
            this.adapter.setData(getActivity(), FileGroups.groupsFor(FileType.PIC).halfyear);
        } else if (string.equalsIgnoreCase("early")) {
            this.adapter.setData(getActivity(), FileGroups.groupsFor(FileType.PIC).early);
        }
    }
}
