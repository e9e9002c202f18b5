/*
 * Builds the tools tab: a title bar with the back arrow hidden, a version label, a privacy policy
 * button, a three-column grid of six cleaning tools and a linear list of three utilities. Both
 * adapters get this fragment as their ToolClickListener, and onToolClick maps a ScanType to a
 * screen. Storage-based screens start only after PermissionUtils.checkStoragePermission passes.
 * The sound meter needs RECORD_AUDIO; when it is missing, an explanation dialog is shown, and
 * onRequestPermissionsResult opens SoundActivity for request code 1 once the permission is held.
 */
package alterel.ui.toolfragment;

import app.common.PermissionClickListener;
import app.common.DismissClickListener;
import app.common.PermissionUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import alterel.base.App;
import alterel.ui.appmanager.AppManagerActivity;
import alterel.ui.compass.ComPassActivity;
import alterel.ui.drarebex.DrareBexActivity;
import alterel.ui.soundmeter.SoundActivity;
import alterel.ui.specialappclean.GuidcleanActivity;
import alterel.ui.testnetspeed.TestNetSpeedActivity;
import alterel.view.GridSpacingItemDecoration;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.Locale;

import scan.ScanType;

import app.junk.ui.ActionClickListener;

import items.ToolItem;

import tools.ToolClickListener;

public class ToolFragment extends Fragment implements ToolClickListener {
    public RecyclerView linearRecyclerView;
    public RecyclerView recyclerView;
    public ToolAdapter gridAdapter;
    public ToolLinearAdapter linearAdapter;
    public TextView titleText;
    public RelativeLayout titleBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.tool_fragment, container, false);

        linearRecyclerView = root.findViewById(R.id.linear_recyclerview);
        recyclerView = root.findViewById(R.id.recyclerview);
        titleBar = root.findViewById(R.id.title_bar);

        View back = root.findViewById(R.id.back);
        back.setVisibility(View.GONE);

        titleText = root.findViewById(R.id.title_bar_text);
        titleText.setText(R.string.item_settings);
        RelativeLayout.LayoutParams titleTextlayoutParam = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        // Only the left margin changes; the other layout rules from the layout file stay as they
        // are.
        titleTextlayoutParam.leftMargin = getResources().getDimensionPixelSize(R.dimen.tool_title_left_margin);
        titleText.setLayoutParams(titleTextlayoutParam);

        titleBar.setBackgroundResource(R.color.bg_start_blue);

        TextView vname = root.findViewById(R.id.vname);
        StringBuilder stringBuilder = new StringBuilder("当前版本: v");

        // Stays empty if the package lookup fails, so the label then shows only the fixed prefix.
        String versionName = "";
        try {
            PackageManager pm = App.appContext.getPackageManager();
            // Looks up this app's own package with flags 0, which is enough to read versionName.
            PackageInfo packageInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        vname.setText(stringBuilder.append(versionName).toString());

        View privatePolicyBtn = root.findViewById(R.id.private_policy);

        privatePolicyBtn.setOnClickListener(new ActionClickListener(20,this));

        gridAdapter = new ToolAdapter(getActivity(), this);
        // Same three columns and spacing dimension that ToolAdapter uses to size each tile, so
        // tile widths and decoration agree.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration), getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration)));
        recyclerView.setAdapter(gridAdapter);

        // Grid order is fixed here: app clean, weichat, download, doc, zip, music. Each item's
        // type matches a case in onToolClick.
        ToolItem toolItem = new ToolItem();
        toolItem.iconRes = R.drawable.appclean_fragment;
        toolItem.titleRes = R.string.app_clean;
        toolItem.type = ScanType.APPCLEAN;
        ArrayList gridItems = new ArrayList();
        gridItems.add(toolItem);
        ToolItem weichatItem = new ToolItem();
        weichatItem.iconRes = R.drawable.weichat_fragment;
        weichatItem.titleRes = R.string.weichat_clean;
        weichatItem.type = ScanType.WEICHAT;
        gridItems.add(weichatItem);
        ToolItem downloadItem = new ToolItem();
        downloadItem.iconRes = R.drawable.ic_folder;
        downloadItem.titleRes = R.string.download_clean;
        downloadItem.type = ScanType.DOWNLOAD;
        gridItems.add(downloadItem);
        ToolItem docItem = new ToolItem();
        docItem.iconRes = R.drawable.type_txt;
        docItem.titleRes = R.string.doc_clean;
        docItem.type = ScanType.DOC;
        gridItems.add(docItem);
        ToolItem zipItem = new ToolItem();
        zipItem.iconRes = R.drawable.type_zip;
        zipItem.titleRes = R.string.zip_clean;
        zipItem.type = ScanType.ZIP;
        gridItems.add(zipItem);
        ToolItem musicItem = new ToolItem();
        musicItem.iconRes = R.drawable.type_audio;
        musicItem.titleRes = R.string.music_clean;
        musicItem.type = ScanType.MUSIC;
        gridItems.add(musicItem);
        // Items are assigned after setAdapter, so notifyDataSetChanged is what makes the grid show
        // them.
        gridAdapter.items = gridItems;
        gridAdapter.notifyDataSetChanged();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        getActivity();
        // Takes only the listener; unlike the grid adapter it needs no activity, because it does
        // not size its rows.
        linearAdapter = new ToolLinearAdapter(this);
        linearRecyclerView.setHasFixedSize(true);
        linearRecyclerView.setNestedScrollingEnabled(false);
        linearRecyclerView.setLayoutManager(linearLayoutManager);
        linearRecyclerView.setAdapter(linearAdapter);
        ToolItem compassItem = new ToolItem();
        compassItem.iconRes = R.drawable.compass_fragment;
        compassItem.titleRes = R.string.compass;
        compassItem.type = ScanType.COMPASS;

        ToolItem netSpeedTest = new ToolItem();
        netSpeedTest.iconRes = R.drawable.net_speed_test_fragment;
        netSpeedTest.titleRes = R.string.net_speed_test;
        netSpeedTest.type = ScanType.NETSPEEDTEST;

        ToolItem soundItem = new ToolItem();
        soundItem.iconRes = R.drawable.sound_meter_fragment;
        soundItem.titleRes = R.string.sound_meter;
        soundItem.type = ScanType.SOUNDMETER;

        // List order: compass, net speed test, sound meter.
        ArrayList linearItems = new ArrayList();
        linearItems.add(compassItem);
        linearItems.add(netSpeedTest);
        linearItems.add(soundItem);
        linearAdapter.items = linearItems;
        linearAdapter.notifyDataSetChanged();


        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar matches the blue title bar whenever this
        // tab comes back to the front.
        UpgradeUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(),R.color.bg_start_blue));
    }

    // Dispatches on the tool type.
    @Override
    public final void onToolClick(ScanType tools) {
        boolean permission;
        // Types with no case, such as JUNK, do nothing.
        switch (tools) {
            // These four go to UpgradeUtils.openFunctionPage with the type itself; none of the
            // items built in onCreateView carry them.
            case MEM:
            case CPUCOOL:
            case BATTERY:
            case GAME:
                UpgradeUtils.openFunctionPage(getActivity(), tools);
                break;
            case APPCLEAN:
                startActivity(new Intent(getActivity(), AppManagerActivity.class));
                break;
            case SOUNDMETER:
                FragmentActivity activity = getActivity();
                // 0 is PackageManager.PERMISSION_GRANTED; any other result shows the explanation
                // dialog instead of opening the screen.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != 0) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle(activity.getString(R.string.audio_permission_title));
                    dialog.setMessage(activity.getString(R.string.audio_permission_content));
                    // The 1 passed here is the same number that onRequestPermissionsResult
                    // compares requestCode against; the neutral button gets a
                    // DismissClickListener.
                    dialog.setPositiveButton(activity.getString(R.string.permission_positive), new PermissionClickListener(this,1,0));
                    dialog.setNeutralButton(activity.getString(R.string.permission_neutral), new DismissClickListener(0));
                    AlertDialog process = dialog.create();
                    process.show();

                    Window window = process.getWindow();
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams params;
                    params = window.getAttributes();

                    // Widens the shown dialog to 95% of the display width, centered; on a
                    // 1080-pixel display that is (int)(1080 * 0.95) = 1026 pixels.
                    params.width = (int) (display.getWidth() * 0.95);
                    params.gravity = Gravity.CENTER;

                    window.setAttributes(params);
                    permission = false;
                } else {
                    permission = true;
                }
                // permission is true only when RECORD_AUDIO was already granted; after the dialog
                // path, the screen can open later from onRequestPermissionsResult.
                if (permission) {
                    startActivity(new Intent(getActivity(), SoundActivity.class));
                }
                break;
            case COMPASS:
                startActivity(new Intent(getActivity(), ComPassActivity.class));
                break;
            case WEICHAT:
                // Without storage permission nothing starts; for this type the key extra is the
                // fixed text weichat.
                if (PermissionUtils.checkStoragePermission(getActivity(), 0)) {
                    Intent intent = new Intent(getActivity(), GuidcleanActivity.class);
                    intent.putExtra("key", "weichat");
                    startActivity(intent);
                }
                break;
            case DOWNLOAD:
            case DOC:
            case ZIP:
            case MUSIC:
                // DrareBexActivity's "key" is the type's name in lower case.
                if (PermissionUtils.checkStoragePermission(getActivity(), 0)) {
                    // For example, MUSIC gives "music" and ZIP gives "zip"; Locale.ROOT keeps the
                    // result the same whatever the device locale.
                    startActivity(new Intent(getActivity(), DrareBexActivity.class).putExtra("key", tools.name().toLowerCase(Locale.ROOT)));
                }
                break;
            case NETSPEEDTEST:
                startActivity(new Intent(getActivity(), TestNetSpeedActivity.class));
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks RECORD_AUDIO again instead of reading grantResults, and opens SoundActivity only
        // when the request code is 1.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == 0) {
            if (requestCode == 1) {
                startActivity(new Intent(getActivity(), SoundActivity.class));
            }
        }
    }

}
