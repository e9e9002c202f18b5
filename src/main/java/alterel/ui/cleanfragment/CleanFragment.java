/*
 * Drives the main cleaning screen. It shows free, used and total storage, starts the file scan and
 * reports its progress, and lists eight file-type tiles in a two-column grid through
 * CleanFragmentAdapter. onCreateView builds the views, the settings popup and the tiles, and
 * registers the fragment as AndroidDataScanner's static primary listener. onResume refreshes the
 * storage figures and starts Defaults.instance scanning when the setting allows it, storage access
 * is granted and no scan is already running. Scanner callbacks arrive through onFileFound and
 * onProgress, which post UiActionTask and SizeUpdateTask work to the UI thread.
 */
package alterel.ui.cleanfragment;

import filetype.ScanRunnable;
import filetype.SizeUpdateTask;
import filetype.ViewClickListener;
import filetype.SlideButtonListener;
import filetype.FileTypeItem;
import filetype.ScanProgressListener;
import filetype.FolderCheckedListener;

import app.common.ByteSize;
import app.common.PermissionUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.junk.ui.UiActionTask;
import app.scan.Defaults;
import app.scan.AndroidDataScanner;
import app.scan.ScanListener;
import app.upgrade.util.UpgradeUtils;

import alterel.base.App;
import alterel.view.SlideButton;
import alterel.view.TouchScaleView;
import alterel.view.WaveAnimView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.List;

import scan.ScanHolder;

import handlers.CheckChangeListener;
import handlers.PopupDismissListener;

public class CleanFragment extends Fragment implements ScanListener, ScanProgressListener {


    public RecyclerView typeRecycler;
    public TextView scanPathView, scanMiddleView, scanSizeView;
    public TextView sizeTitleView, sizeContentView;
    public LottieAnimationView scanAnimation;
    /**
     * Set only by startScanThread; onResume interrupts it when it is present.
     */
    public Thread scanThread;
    /**
     * Created in initData. These fields refer to the same objects the adapter's items list holds,
     * so a change made through a field shows up on that tile.
     */
    public FileTypeItem typeVideo, typePic, typeAudio, typeDocument, typeZip, typeTemp, typeBigFile, typeApk;
    public CleanFragmentAdapter adapter;


    /**
     * Time of the last update posted by onFileFound, in milliseconds. It is volatile so that a
     * write from one calling thread is visible to a call on another thread.
     */
    public volatile long lastUpdateTime = 0;


    @Override
    public final void onFileFound(final String path) {
        // Limits updates to one per second. With the last post at 0 ms, a call at 500 ms is
        // dropped, while a call at 1200 ms posts and stores 1200.
        if (System.currentTimeMillis() - lastUpdateTime < 1000) {
            return;
        }
        // getActivity returns null once the fragment is detached, and the scanner can still call
        // back after that.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new UiActionTask(5, this, path));
        lastUpdateTime = System.currentTimeMillis();

    }

    public final void startScanThread() {
        // Below Android 11 (API 30) no thread is started, and scanThread keeps its previous value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        scanThread = new Thread(new ScanRunnable(this,0));
        scanThread.start();
    }


    @Override
    public final void onProgress(long size) {
        if (getActivity() == null) {
            return;
        }
        // From the UI thread, runOnUiThread runs each task at once; from any other thread, both
        // tasks are queued in this order. Either way, UiActionTask with an empty string runs
        // before SizeUpdateTask receives the new size.
        getActivity().runOnUiThread(new UiActionTask(5, this, ""));
        getActivity().runOnUiThread(new SizeUpdateTask(0,size, this));

    }

    public SlideButton slideButton;
    public LinearLayout scanModeLayout;
    public ImageView settingsButton;
    //菜单
    public PopupWindow filterPopup;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.clean_fragment, container, false);

        //跳转文件夹
        TouchScaleView gotoFolder = root.findViewById(R.id.goto_folder);
        gotoFolder.setOnClickListener(new ViewClickListener(this,0));

        //动画
        scanAnimation = root.findViewById(R.id.lottie);
        // The animation is only loaded and set to loop here. Playback starts in onResume when a
        // scan begins.
        scanAnimation.setAnimation("scanning_anim.json");
        scanAnimation.setRepeatCount(ValueAnimator.INFINITE);
        WaveAnimView waveAnimView = root.findViewById(R.id.wave_view);


        typeRecycler = root.findViewById(R.id.type_recyclerview);
        scanPathView = root.findViewById(R.id.scanningPath);

        TextView scanBtn = root.findViewById(R.id.scanBtn);
        scanBtn.setOnClickListener(new ViewClickListener(this, 1));

        TouchScaleView cleanBtn = root.findViewById(R.id.scan_clean);
        cleanBtn.setOnClickListener(new ViewClickListener(this, 2));

        scanMiddleView = root.findViewById(R.id.scan_file_middle);
        TextView scanBottomView = root.findViewById(R.id.scan_file_bottom);

        sizeTitleView = root.findViewById(R.id.size_title);
        sizeContentView = root.findViewById(R.id.size_content);


        scanSizeView = root.findViewById(R.id.scan_file_size);
        slideButton = root.findViewById(R.id.slide);
        scanModeLayout = root.findViewById(R.id.scan_mode);
        // From Android 11, the scan-mode row is shown and a ScanRunnable is posted to the main
        // looper after 200 ms: mode 1 when the data-folder scan setting is on, mode 2 when it is
        // off. Below Android 11, the setting is forced on and the row is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 or above
            scanModeLayout.setVisibility(View.VISIBLE);
            if (UpgradeUtils.isScanAndroidDataEnabled()) {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new ScanRunnable(this,1),
                        200);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new ScanRunnable(this,2),
                        200);
            }
        } else {
            //Android 11 以下直接扫描AndroidData目录
            UpgradeUtils.setScanAndroidData(true);
            scanModeLayout.setVisibility(View.GONE);
        }

        slideButton.setOnSlideButtonClickListener(new SlideButtonListener(this));


        settingsButton = (ImageView)root.findViewById(R.id.app_settings);
        settingsButton.setOnClickListener(new ViewClickListener(this,3));

        View filterView = LayoutInflater.from(getContext()).inflate(R.layout.main_activity_spinner, null);
        CheckBox scan = filterView.findViewById(R.id.scan_when_start);
        // Defaults to true, so onResume starts a scan automatically until the user unchecks this
        // box.
        boolean checked = App.appContext.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).getBoolean("scan_when_start", true);
        scan.setChecked(checked);
        scan.setOnCheckedChangeListener(new CheckChangeListener(1,this));


        //扫描模式
        RadioGroup radioGroup = filterView.findViewById(R.id.radioGroup);
        // One radio button is checked from the stored faster or deeper setting before the listener
        // is attached, so setting the initial state does not trigger FolderCheckedListener.
        if (UpgradeUtils.isScanFasterEnabled()) {
            radioGroup.check(R.id.scan_faster);
        } else {
            radioGroup.check(R.id.scan_deeper);
        }
        radioGroup.setOnCheckedChangeListener(new FolderCheckedListener(0,this));


        filterPopup = new PopupWindow(getContext());

        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Half the screen width, the same as the popup in CleanParentActivity.
        filterPopup.setWidth(App.appContext.getResources().getDisplayMetrics().widthPixels / 2);
        filterPopup.setContentView(filterView);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setOnDismissListener(new PopupDismissListener(1,this));


        // The field is static, so this instance replaces any earlier primary listener; onResume
        // sets it again.
        AndroidDataScanner.primaryListener = this;

        // The adapter must exist before initData runs, because initData assigns its items list.
        adapter = new CleanFragmentAdapter(getActivity(), this);
        typeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        typeRecycler.setAdapter(adapter);

        initData();


        // registerForActivityResult must be called before the fragment is started, and
        // onCreateView meets that requirement. Activity results are delivered to a new
        // SlideButtonListener.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new SlideButtonListener(this));

        return root;

    }

    /**
     * Type codes follow a fixed numbering: picture 1, video 2, package 3, audio 4, document 5,
     * archive 6, cache 7, big file 8. Display order follows the add calls below instead. Picture 1
     * and video 2 are the values that CleanParentActivity.loadType switches on.
     */
    private void initData() {
        List<FileTypeItem> dataList = new ArrayList<>();

        typeVideo = new FileTypeItem();
        typeVideo.type = 2;
        typeVideo.icon = R.drawable.type_video;
        typeVideo.label = "视频";

        typePic = new FileTypeItem();
        typePic.type = 1;
        typePic.icon = R.drawable.type_pic;
        typePic.label = "图片";

        typeAudio = new FileTypeItem();
        typeAudio.type = 4;
        typeAudio.icon = R.drawable.type_audio;
        typeAudio.label = "音频";

        typeDocument = new FileTypeItem();
        typeDocument.type = 5;
        typeDocument.icon = R.drawable.type_txt;
        typeDocument.label = "文档";

        typeApk = new FileTypeItem();
        typeApk.type = 3;
        typeApk.icon = R.drawable.type_apk;
        typeApk.label = "安装包";

        typeBigFile = new FileTypeItem();
        typeBigFile.type = 8;
        typeBigFile.icon = R.drawable.type_bigfile;
        typeBigFile.label = "大文件";

        typeTemp = new FileTypeItem();
        typeTemp.type = 7;
        typeTemp.icon = R.drawable.type_temp;
        typeTemp.label = "缓存文件";

        typeZip = new FileTypeItem();
        typeZip.type = 6;
        typeZip.icon = R.drawable.type_zip;
        typeZip.label = "压缩包";

        // The grid fills row by row across two columns: video and picture, then document and
        // audio, then cache and big file, then package and archive.
        dataList.add(typeVideo);
        dataList.add(typePic);
        dataList.add(typeDocument);
        dataList.add(typeAudio);
        dataList.add(typeTemp);
        dataList.add(typeBigFile);
        dataList.add(typeApk);
        dataList.add(typeZip);
        adapter.items = dataList;
        adapter.notifyDataSetChanged();

    }

    public ActivityResultLauncher<Intent> permissionLauncher;
    public static final int DEFAULT_VALUE = 0;




    @Override
    public final void onPause() {

        super.onPause();


    }

    @Override
    public final void onResume() {
        super.onResume();
        // The shared scanner instance, started further down only if the auto-scan conditions hold.
        AndroidDataScanner scanner = Defaults.instance;
        AndroidDataScanner.primaryListener = this;

        UpgradeUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.bg_start_blue));

        // Posted even though onResume already runs on the UI thread, so runOnUiThread executes it
        // immediately.
        this.getActivity().runOnUiThread(new UiActionTask(5, this, ""));
        // Free bytes are the available blocks times the block size; for example, 1,000 blocks of
        // 4,096 bytes give 4,096,000 bytes before formatting. The total uses the block count, and
        // used space is the total minus the available blocks, also times the block size.
        String path1 = Environment.getExternalStorageDirectory().getPath();
        StatFs sf1 = new StatFs(path1);
        String surplusSize = ByteSize.formatSize(sf1.getAvailableBlocksLong()* sf1.getBlockSize());

        String path2 = Environment.getExternalStorageDirectory().getPath();
        StatFs sf2 = new StatFs(path2);
        String totalSize = ByteSize.formatSize(sf2.getBlockCountLong()* sf2.getBlockSize());

        String path3=Environment.getExternalStorageDirectory().getPath();
        StatFs sf3 = new StatFs(path3);
        String usedSize = ByteSize.formatSize((sf3.getBlockCountLong()-sf3.getAvailableBlocksLong())* sf3.getBlockSize());

        sizeTitleView.setText(getString(R.string.size_title, surplusSize));
        sizeContentView.setText(getString(R.string.size_content, usedSize, totalSize));

        //没有扫描过的情况下马上开始扫描
        if (scanPathView.getText().equals("未扫描")) {

            boolean checked = App.appContext.getSharedPreferences("sp_settings",
                    Context.MODE_PRIVATE).
                    getBoolean("scan_when_start", true);

            // Both the scan-on-start setting and storage access are required. If the storage scan
            // or the data scan in ScanHolder.state is already running, onResume returns here and
            // skips the scanThread interrupt below.
            if (checked && PermissionUtils.hasStorageAccess()) {
                if (ScanHolder.state.storageScanning || ScanHolder.state.dataScanning) {
                    return;
                }

                scanAnimation.playAnimation();
                scanner.startScan();
            }

        }

        // Each resume that reaches this point interrupts any thread from startScanThread; the
        // field still refers to that thread afterwards.
        if (this.scanThread != null) {
            this.scanThread.interrupt();
        }
    }

}
