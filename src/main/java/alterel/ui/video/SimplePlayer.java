/*
 * Runs a video activity that builds a playlist from the launching Intent, hands it to
 * CommonPlayer, and keeps the toolbar and bottom bar clear of the status and navigation bars.
 * onCreate applies the cutout mode and then calls init, which sets margins, wires the buttons,
 * links an OrientationHelper to the player, validates the start index and starts playback. Later
 * lifecycle, configuration and focus callbacks reuse the commonPlayer, toolbar and bottom fields
 * that init fills. Titles come back through updateTitle whenever the player starts another item.
 */
package alterel.ui.video;

import app.common.MediaItem;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import alterel.base.BaseActivity;

import com.welsalor.alteRel.R;

import app.player2.FullVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scan.ScanHolder;

import orientation.OrientationHelper;

import display.DisplayCutoutHelper;

import player.PlayerCallBack;
import player.ViewClickListener;

import app.upgrade.util.UpgradeUtils;

/**
 * Full-screen player activity. The "path" extra, with an optional "uri", plays a single file.
 * Without "path", the "position" extra indexes ScanHolder.state.videoPlayList. This activity must
 * be the PlayerCallBack given to CommonPlayer, which calls updateTitle on it.
 */
public class SimplePlayer extends BaseActivity implements PlayerCallBack {
    /**
     * Assigned in init before the index check, so the lifecycle methods, onBackPressed and
     * updateTitle can use it even when init finishes the activity early.
     */
    public CommonPlayer commonPlayer;
    public OrientationHelper orientationUtils;
    public Toolbar toolbar;
    public Button speedButton;
    public LinearLayout bottom;
    public int speedId = R.id.speed_1;
    public ImageView preButton;
    public ImageView nextButton;

    /**
     * Reads the album of the item at CommonPlayer's currentIndex. CommonPlayer calls this from
     * playList and playNext. An empty album leaves the toolbar showing the previous title.
     */
    public final void updateTitle() {
        String title = commonPlayer.getCurrentVideoBean().album;
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public final void onBackPressed() {
        // The player's video callback is cleared before finishing. The toolbar's home/up action
        // also ends up here through onOptionsItemSelected.
        commonPlayer.setVideoAllCallBack(null);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_play);
        // Cutout mode is applied only on API 28 and later, and before init so the layout code
        // below runs against the final window attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp =  getWindow().getAttributes();
            DisplayCutoutHelper.setCutoutMode(lp);
             getWindow().setAttributes(lp);
        }
        init();
    }

    public final void init() {
        speedButton = findViewById(R.id.speed);
        // ViewClickListener gets this activity and a code: 0 for speed here, and 1 and 2 for
        // previous and next below.
        speedButton.setOnClickListener(new ViewClickListener(this, 0));

        toolbar = findViewById(R.id.toolbar);
        bottom = findViewById(R.id.layout_bottom);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // If the platform dimen is missing, getIdentifier returns 0 and getDimensionPixelOffset
        // throws, so the catch falls back to UpgradeUtils.getStatusBarHeight.
        try {
            int identifier = getResources().getIdentifier("status_bar_height_portrait", "dimen", "android");
            layoutParams.topMargin = getResources().getDimensionPixelOffset(identifier);
        } catch (Exception e) {
            layoutParams.topMargin = UpgradeUtils.getStatusBarHeight(this);
        }
        toolbar.setLayoutParams(layoutParams);

        boolean hasNavigationBar = UpgradeUtils.hasNavigationBar(this);
        // In portrait the bottom bar is raised by the navigation bar height.
        // onConfigurationChanged moves this inset to the right margin in landscape.
        if (hasNavigationBar) {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
            int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            layoutParams2.bottomMargin = getResources().getDimensionPixelOffset(identifier);
            bottom.setLayoutParams(layoutParams2);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        Intent intent = this.getIntent();
        List videoList;
        int startIndex = intent.getIntExtra("listPosition", 0);
        int index = intent.getIntExtra("position", 0);

        preButton = findViewById(R.id.pre);
        nextButton = findViewById(R.id.next);
        preButton.setOnClickListener(new ViewClickListener(this, 1));
        nextButton.setOnClickListener(new ViewClickListener(this, 2));

        //播放器
        commonPlayer = findViewById(R.id.video_player);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationHelper(this, commonPlayer, null);
        // The same helper is passed to the player so that CommonPlayer.onPrepared can toggle
        // orientation based on the video size.
        orientationUtils.setEnabled(true);

        commonPlayer.setOrientationUtils(orientationUtils);
        commonPlayer.setRotateWithSystem(false);
        commonPlayer.setRotateViewAuto(true);
        // Both must be set before playList and before any focus change, because playList calls
        // updateTitle and hideAllWidget dereferences the activity.
        commonPlayer.setCommonPlayerCallBack(this);
        commonPlayer.setActivity(this);

        String videoPath = getIntent().getStringExtra("path");
        String videoUri = getIntent().getStringExtra("uri");
        // Example: path "/x/clip.mp4" with no "uri" gives one item with title "/x/clip.mp4", a
        // null uri and album "clip.mp4". CommonPlayer.playList then uses the title as the source
        // string.
        if (TextUtils.isEmpty(videoPath)) {
            // The list is taken from ScanHolder by reference. A missing "position" yields -1,
            // which the check below rejects.
            videoList = ScanHolder.state.videoPlayList;
            index = getIntent().getIntExtra("position", -1);
        } else {
            videoList = new ArrayList<MediaItem>();
            File file = new File(videoPath);
            MediaItem item = new MediaItem();
            item.title = videoPath;
            if (videoUri != null) {
                item.uri = Uri.parse(videoUri);
            }
            item.album = file.getName();
            videoList.add(item);
            index=0;
        }
        // Example: with three items, position 3 fails because 3 >= 3, so the activity shows a
        // short toast and finishes before any playback setup. Positions 0 to 2 pass.
        if (index == -1 || index >= videoList.size()) {
            Toast.makeText(this, "\u5f53\u524d\u89c6\u9891\u64ad\u653e\u51fa\u9519,", Toast.LENGTH_SHORT).show();
            finish();
            return ;
        }
        // Passes an empty header map with autoFullScreen and changeState set to true. playList
        // also triggers updateTitle, so the toolbar gets its first title here.
        commonPlayer.playList(videoList,true,index,new HashMap<>(),true);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        commonPlayer.setThumbImageView(imageView);
        commonPlayer.setIsTouchWiget(true);
        // The thumbnail view and touch setting are applied after setUp inside playList, and
        // startPlayLogic then begins playback.
        commonPlayer.startPlayLogic();

    }


    @Override
    public final void onPause() {
        super.onPause();
        // Pause and resume are forwarded so playback follows the activity's foreground state.
        commonPlayer.onVideoPause();

    }

    @Override
    public final void onResume() {
        super.onResume();
        commonPlayer.onVideoResume();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The orientation listener is disabled so that it stops receiving sensor events after the
        // activity is gone.
        FullVideoPlayer.releasePlayer();
        if (orientationUtils != null) {
            OrientationEventListener listener = orientationUtils.orientationEventListener;
            if (listener != null) {
                listener.disable();
            }
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Every orientation other than portrait takes this branch. The navigation bar inset
        // becomes a right margin on both the toolbar and the bottom bar, and the bottom margin is
        // zeroed.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
            try {
                int identifier = getResources().getIdentifier("status_bar_height_landscape", "dimen", "android");
                layoutParams.topMargin = getResources().getDimensionPixelOffset(identifier);
            } catch (Exception e) {
                layoutParams.topMargin = UpgradeUtils.getStatusBarHeight(this);
            }

            boolean hasNavigationBar = UpgradeUtils.hasNavigationBar(this);
            if (hasNavigationBar) {
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                layoutParams2.bottomMargin = 0;
                layoutParams2.rightMargin = UpgradeUtils.getNavigationBarHeight(this);
                bottom.setLayoutParams(layoutParams2);

                layoutParams.rightMargin = UpgradeUtils.getNavigationBarHeight(this);
            }
            // The toolbar params are applied once, after the optional right margin is added, so
            // both margins land together.
            toolbar.setLayoutParams(layoutParams);


        } else {
            {

                // The portrait branch undoes the landscape changes: right margins go back to zero
                // and the bottom bar takes the navigation bar height as its bottom margin again,
                // matching init.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
                try {
                    int identifier = getResources().getIdentifier("status_bar_height_portrait", "dimen", "android");
                    layoutParams.topMargin = getResources().getDimensionPixelOffset(identifier);
                } catch (Exception e) {
                    layoutParams.topMargin = UpgradeUtils.getStatusBarHeight(this);
                }
                layoutParams.rightMargin = 0;
                toolbar.setLayoutParams(layoutParams);

                boolean hasNavigationBar = UpgradeUtils.hasNavigationBar(this);
                if (hasNavigationBar) {
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                    layoutParams2.bottomMargin = UpgradeUtils.getNavigationBarHeight(this);
                    layoutParams2.rightMargin = 0;
                    bottom.setLayoutParams(layoutParams2);
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; returning true still lets the options menu be created for the
        // toolbar.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up action goes through onBackPressed so the callback is cleared before
        // finishing. The method returns false in every case.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // These flags are reapplied every time focus returns, using the same value
            // CommonPlayer uses for the hidden state. hideAllWidget() then hides the toolbar and control bars
            // so the views match the window.
            getWindow().getDecorView().setSystemUiVisibility(2822);
            // The translucent-status flag is cleared before the bar colors are set so the
            // semi-transparent black takes effect. The same color is used in
            // CommonPlayer.onClickUiToggle.
            int color = ContextCompat.getColor(this, R.color.alpha_50_black);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);
            getWindow().setNavigationBarColor(color);
            commonPlayer.hideAllWidget();
        }
    }
}
