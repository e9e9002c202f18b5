/*
 * Shows the home page: a clean button and a two-column grid of six tool tiles built in
 * onCreateView. Tile taps come back through onToolClick. Storage and junk tiles first request
 * storage permissions, and onRequestPermissionsResult opens the matching screen once access is
 * confirmed. Other tiles open their page directly. Each resume recolors the status bar.
 */
package alterel.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alterel.ui.mireria.MireRiaActivity;
import alterel.ui.storageclear.StorageClearActivity;
import alterel.view.GridSpacingItemDecoration;
import alterel.view.TouchScaleView;

import app.common.MiscCompat;
import com.welsalor.alteRel.R;

import items.ToolItem;
import tools.ToolClickListener;

import java.util.ArrayList;

import app.junk.ui.ActionClickListener;

import scan.ScanType;

import app.upgrade.util.UpgradeUtils;

public class MainFragment extends Fragment implements ToolClickListener {
    public MainAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        final View inflate = layoutInflater.inflate(R.layout.main_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView)inflate.findViewById(R.id.main_activity_recyclerview);
        ((TouchScaleView)inflate.findViewById(R.id.main_clean)).setOnClickListener(new ActionClickListener(9, this));
        this.adapter = new MainAdapter(this.getActivity(), this);
        // The two spans here, the two columns in the item decoration and the two columns in
        // MainAdapter's width calculation must stay equal.
        final GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, this.getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration), this.getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration)));
        this.recyclerView.setAdapter(this.adapter);
        final MainAdapter adapter = this.adapter;
        // Grid order is memory, CPU, battery, game, storage, junk; the add calls set it, not the
        // order the items are built in.
        final ArrayList<ToolItem> list = new ArrayList<ToolItem>();
        final ToolItem gameItem = new ToolItem();
        gameItem.iconRes = R.drawable.main_activity_storage_clean;
        gameItem.titleRes = R.string.GAME_BOOSTER;
        gameItem.type = ScanType.GAME;
        final ToolItem memItem = new ToolItem();
        memItem.iconRes = R.drawable.main_activity_mem_booster;
        memItem.titleRes = R.string.mem_booster;
        memItem.type = ScanType.MEM;
        final ToolItem cpuItem = new ToolItem();
        cpuItem.iconRes = R.drawable.main_activity_cpu_cool;
        cpuItem.titleRes = R.string.cpu_cool;
        cpuItem.type = ScanType.CPUCOOL;
        final ToolItem batteryItem = new ToolItem();
        batteryItem.iconRes = R.drawable.main_activity_battery_save;
        batteryItem.titleRes = R.string.battery_save;
        batteryItem.type = ScanType.BATTERY;
        list.add(memItem);
        list.add(cpuItem);
        list.add(batteryItem);
        list.add(gameItem);
        final ToolItem storageItem = new ToolItem();
        storageItem.iconRes = R.drawable.main_activity_storage_clean;
        storageItem.titleRes = R.string.storage_clean;
        storageItem.type = ScanType.JUNK;
        list.add(storageItem);
        final ToolItem junkItem = new ToolItem();
        junkItem.iconRes = R.drawable.junk_app_cache;
        junkItem.titleRes = R.string.junk_clean;
        junkItem.type = ScanType.JUNKCLEAN;
        list.add(junkItem);
        // The list is assigned straight to the adapter field, so notifyDataSetChanged is needed to
        // redraw the grid.
        adapter.items = list;
        adapter.notifyDataSetChanged();
        return inflate;
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults are not read. Storage access is checked again through MiscCompat, and below
        // API 23 nothing opens here.
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 0 opens StorageClearActivity and 1 opens MireRiaActivity, both only
            // when e_2.c returns 0. Any other combination does nothing.
            if (MiscCompat.hasWriteStoragePermission(this.getActivity()) == 0 && requestCode == 0) {
                this.startActivity(new Intent(this.getActivity(), StorageClearActivity.class));
            }
            else if (MiscCompat.hasWriteStoragePermission(this.getActivity()) == 0 && requestCode == 1) {
                this.startActivity(new Intent(this.getActivity(), MireRiaActivity.class));
            }
        }
    }

    @Override
    public final void onToolClick(ScanType type) {
        // The storage and junk tiles ask for storage access; the result (request code 0 or 1) opens
        // StorageClearActivity or MireRiaActivity.
        if (type == ScanType.JUNK || type == ScanType.JUNKCLEAN) {
            // Write and read storage permissions are requested together. JUNK uses request code 0
            // and JUNKCLEAN uses 1.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, type == ScanType.JUNK ? 0 : 1);
            return;
        }
        // Every other type goes straight to its function page without a permission request.
        UpgradeUtils.openFunctionPage(getActivity(), type);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied each time this fragment resumes.
        UpgradeUtils.setStatusBarColor(this.getActivity(), ContextCompat.getColor(this.getContext(), R.color.bg_start_blue));
    }
}
