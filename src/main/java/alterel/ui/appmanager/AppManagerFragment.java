/*
 * One page of the app manager, set up by its "key" argument as either an installed-app list or an
 * APK list. For "app" it installs an AppAdapter, shows the app button and starts a TaskRunnable
 * with code 5 on a new thread. For "apk" it may start an ApkLoader, installs an ApkAdapter and
 * shows install and delete buttons. APK data arrives later, when an EventBus Tag with value "apk"
 * makes onGetMessage copy groups from the shared AppDataStore into the adapter. EventBus
 * registration follows the view lifecycle, from onViewCreated to onDestroyView.
 */
package alterel.ui.appmanager;

import app.common.PermissionUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alterel.loader.ApkLoader;

import com.welsalor.alteRel.R;

import java.util.List;

import model.AppGroup;

import store.AppDataStore;
import store.AppDataStoreHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.Tag;

import alterel.task.TaskRunnable;

import app.junk.ui.AppManagerClickListener;
import app.junk.ui.BoolCallback;

public class AppManagerFragment extends Fragment implements BoolCallback {
    /**
     * Page index the activity selects first; 0 is the installed-apps page.
     */
    public static final int DEFAULT_TAB = 0;
    public RecyclerView recyclerView;
    public TextView appButton;
    public TextView apkInstallButton;
    public TextView apkDeleteButton;
    public TextView emptyView;
    public FrameLayout progressView;
    public ApkAdapter apkAdapter;
    public AppAdapter appAdapter;

    @Override
    public final void onResult(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.app_manager_fragment, container, false);
        this.recyclerView = inflate.findViewById(R.id.recyclerview);
        this.appButton = inflate.findViewById(R.id.app_button);
        this.apkInstallButton = inflate.findViewById(R.id.apk_install);
        this.apkDeleteButton = inflate.findViewById(R.id.apk_delet);
        this.emptyView = inflate.findViewById(R.id.empty);
        this.progressView = inflate.findViewById(R.id.progress);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so a page whose view is recreated
        // registers again without a duplicate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Tag mag) {
        // Only "apk" tags matter. Nothing happens before this page has built its ApkAdapter, which
        // is also the case on the installed-apps page.
        if (mag.value.equalsIgnoreCase("apk")) {
            if (this.apkAdapter != null) {
                AppDataStore appDataStore = AppDataStoreHolder.store;
                // The store must hold at least two groups. Sizes 0 and 0 show the empty message; 2
                // and 0 hide it.
                int itemCount = ((AppGroup) appDataStore.getApps().get(0)).items.size() + ((AppGroup) appDataStore.getApps().get(1)).items.size();
                if (itemCount == 0) {
                    onResult(true);
                } else {
                    onResult(false);
                }
                this.progressView.setVisibility(View.GONE);
                ApkAdapter adapter = this.apkAdapter;
                List<AppGroup> source = appDataStore.getApps();
                FragmentActivity activity = getActivity();
                // Adapter fields are set before the refresh so the rebind reads the new groups and
                // can report emptiness back to this page.
                adapter.groups = source;
                adapter.activity = activity;
                adapter.selectionListener = this;
                // Drops the position entries built for the previous groups so flat positions are
                // not read against the new data.
                adapter.positions.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws the installed-app list each time this page resumes, which includes the moment it
        // becomes the current pager page.
        if (this.appAdapter != null) {
            this.appAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here, not in onCreate, to match the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        String type = getArguments().getString("key");
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (!type.equalsIgnoreCase("app")) {
            if (type.equalsIgnoreCase("apk")) {
                // Without storage access no loader starts, and the list fills only if an "apk" Tag
                // arrives from elsewhere.
                if (PermissionUtils.hasStorageAccess()) {
                    LoaderManager loaderManager = LoaderManager.getInstance(this);
                    ApkLoader apkLoader = new ApkLoader(getActivity());
                    // Loader id 1 with no arguments; ApkLoader is given the host activity.
                    loaderManager.initLoader(1, null, apkLoader);
                }
                ApkAdapter apkAdapter = new ApkAdapter();
                this.apkAdapter = apkAdapter;
                this.recyclerView.setAdapter(apkAdapter);
                this.apkInstallButton.setVisibility(View.VISIBLE);
                this.apkDeleteButton.setVisibility(View.VISIBLE);
                // Codes 1 and 2 let one listener class tell install from delete; the app button
                // uses code 0.
                this.apkInstallButton.setOnClickListener(new AppManagerClickListener(this, 1));
                this.apkDeleteButton.setOnClickListener(new AppManagerClickListener(this, 2));
                return;
            }
            // Any key other than "app" or "apk" leaves the list without an adapter.
            return;
        }
        AppAdapter appAdapter2 = new AppAdapter();
        this.appAdapter = appAdapter2;
        this.recyclerView.setAdapter(appAdapter2);
        this.appButton.setVisibility(View.VISIBLE);
        this.appButton.setOnClickListener(new AppManagerClickListener(this, 0));
        // Code 5 and this fragment go to TaskRunnable on a new thread, which keeps that work off
        // the main thread.
        new Thread(new TaskRunnable(5, this)).start();
    }
}
