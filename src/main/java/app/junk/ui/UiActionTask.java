/*
 * Runs one of many small actions chosen by an integer type, with two untyped objects whose
 * expected classes depend on that type. Some actions do slow work off the UI thread and then post
 * a TaskRunnable back through runOnUiThread: deleting a file, listing a folder, filtering a list
 * or inserting database rows. Others touch views directly, so whoever schedules them has to put
 * them on the UI thread. The remaining types load or show ads, set up crash reporting, or run a
 * supplied runnable. Several branches read or reset the shared scan results in ScanHolder.state.
 */
package app.junk.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ads.FeedAdLoader;
import app.ads.FullScreenAdLoader;
import app.ads.NativeAdLoader;
import app.ads.RewardVideoBridge;

import adsdk.AdStatsReporter;
import adsdk.BannerAdLoader;
import adsdk.CpmNotifier;
import adsdk.InterstitialAdLoader;
import adsdk.SplashAdLoader;

import battery.BatterySaveView;
import battery.BatterySaveViewRef;

import alterel.http.bean.MatcherBean;
import alterel.http.bean.MatcherBeans;
import alterel.ui.appmanager.AppAdapter;
import alterel.ui.appmanager.AppManagerFragment;
import alterel.ui.batterysave.BatterySaveActivity;
import alterel.ui.clean.CleanActivity;
import alterel.ui.cleanfragment.CleanFragment;
import alterel.ui.folder.FolderActivity;
import alterel.ui.gamebooster.GameBooster;
import alterel.ui.mireria.MireRiaActivity;
import alterel.ui.main.MainActivity;
import alterel.ui.membooster.MemBoosterActivity;
import alterel.ui.newjunkclean.NewMireRia;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.welsalor.alteRel.R;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.BuglyBroadcastReceiver;
import com.tencent.bugly.proguard.W;
import com.tencent.bugly.proguard.aa;

import app.common.ByteSize;
import app.common.CacheEntry;
import app.common.ItemGroup;
import app.common.MediaItem;

import crash.CrashReporterHolder;

import db.CleanDatabase;

import filetype.FileTypeItem;

import app.scan.AdCallbackHandler;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.mireria.MireRiaView;
import app.mireria.JunkScanSession;
import app.mireria.ScanCallback;

import memboost.MemBoosterView;
import memboost.MemBoosterViewRef;

import scan.ScanHolder;

import sort.FileComparator;

import alterel.task.TaskRunnable;


import app.upgrade.util.UpgradeUtils;

public final class UiActionTask implements Runnable {
    /**
     * Selects the branch in run. Type 25 and any value outside 0 to 28 fall to the default branch.
     */
    public final int actionType;
    /**
     * The object the action works on, such as a listener, activity, fragment, view reference or ad
     * loader. run casts it to the class its branch expects.
     */
    public final Object owner;
    /**
     * The action's input, such as an entry, path, query, result list, context, container or
     * runnable. Each branch casts it the same way it casts owner.
     */
    public final Object argument;

    /**
     * Nothing is checked here. A type paired with the wrong owner or argument classes only fails
     * with ClassCastException when run casts them.
     */
    public UiActionTask(int type, Object o1, Object o2) {
        this.actionType = type;
        this.owner = o1;
        this.argument = o2;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                // Runs on one of the worker threads started per selected entry. The entry's key
                // serves as the file path, and the follow-up is posted to the adapter's activity
                // only after the delete call returns.
                UpgradeUtils.deleteFileByPath(((CacheEntry) argument).key);
                ((ApkDialogClickListener) owner).adapter.activity.runOnUiThread(new TaskRunnable(4, this));
                break;
            }
            case 1: {
                // Delivers a loaded app list. Owner is a TaskRunnable whose target is the
                // fragment. The branch hides the progress view and rebinds the adapter, so it
                // needs the UI thread. Clearing selectedItems keeps no selection that points at
                // entries from the old list.
                TaskRunnable task = (TaskRunnable) owner;
                ((AppManagerFragment) task.target).progressView.setVisibility(View.GONE);
                AppManagerFragment fragment = (AppManagerFragment) task.target;
                AppAdapter adapter = fragment.appAdapter;
                List items = (List) argument;
                FragmentActivity activity = fragment.getActivity();
                adapter.items = items;
                adapter.activity = activity;
                adapter.selectedItems.clear();
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                BatterySaveViewRef ref = (BatterySaveViewRef) owner;
                Reference viewRef = (WeakReference) ref.holder.viewRef;
                // The screen is held weakly. If it is already gone, the result list is dropped
                // instead of being shown, and the view is cast to the battery activity that
                // implements it.
                if (viewRef != null && viewRef.get() != null) {
                    BatterySaveView view = (BatterySaveView) ((WeakReference) ref.holder.viewRef).get();
                    List items = (List) argument;
                    BatterySaveActivity activity1 = (BatterySaveActivity) view;
                    activity1.lottieView.playAnimation();
                    activity1.showResult(items);
                }
                break;
            }
            case 3: {
                // Filters the activity's current list by album name on a worker thread. Names are
                // lowercased but the query is not, so it must already be lowercase: "cam" matches
                // album "Camera", while "Cam" matches nothing.
                CleanActivity activity1 = (CleanActivity) owner;
                List currentList = activity1.currentList;
                if (currentList != null) {
                    for (MediaItem item : (List<MediaItem>) currentList) {
                        if (item.album.toLowerCase().contains((String) argument)) {
                            // Matches are appended to selectedPaths without clearing it first.
                            activity1.selectedPaths.add(item);
                        }
                    }
                    // The UI update is posted only when a current list exists. With a null list
                    // nothing is posted.
                    activity1.runOnUiThread(new TaskRunnable(8, this));
                }
                break;
            }
            case 4: {
                // Lists one folder's direct children on a worker thread. Any path containing the
                // app-data folder is skipped, and nothing is posted for it.
                if (!((MediaItem) argument).title.contains("/storage/emulated/0/Android/data")) {
                    CleanActivity activity2 = (CleanActivity) owner;
                    String path = ((MediaItem) argument).title;
                    int i = CleanActivity.pageType;
                    if (path == null) {
                        break;
                    }
                    File file = new File(path);
                    // A missing path, or one that is not a directory, ends the action before any
                    // list is reset, so the previous results are kept.
                    if (!file.exists() || !file.isDirectory()) {
                        break;
                    }
                    // From here the shared image list and the activity's list are reset, so after
                    // the walk they hold only this folder's entries.
                    ScanHolder.state.imageItems.clear();
                    activity2.selectedItems = new ArrayList();
                    ArrayList childList = new ArrayList();
                    File[] files = file.listFiles();
                    // listFiles gives null when the folder cannot be read. The lists then stay
                    // empty and no UI update is posted.
                    if (files != null) {
                        childList.addAll(Arrays.asList(files));
                        Iterator iterator = childList.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                File child = (File) iterator.next();
                                // Hidden entries are left out of both lists.
                                if (!child.isHidden()) {
                                    String lowerName = child.getName().toLowerCase();
                                    MediaItem item = new MediaItem();
                                    item.title = child.getPath();
                                    item.size = child.length();
                                    item.dateModified = child.lastModified();
                                    item.album = child.getName();
                                    if (child.isDirectory()) {
                                        // Subfolders get type 9 and are listed without any name
                                        // check.
                                        item.type = 9;
                                        activity2.selectedItems.add(item);
                                    } else {
                                        // Each check searches the whole lowercased name, not just
                                        // the suffix, and the first branch to match wins. For
                                        // example, "scan.pdf.png" becomes type 5, not 1, and
                                        // "x.json" matches ".js".
                                        if (lowerName.lastIndexOf(".mp4") != -1 || lowerName.lastIndexOf(".mov") != -1 || lowerName.lastIndexOf(".rmvb") != -1) {
                                            item.type = 2;
                                        } else if (lowerName.lastIndexOf(".apk") != -1) {
                                            // Only APK files get an icon, fetched through
                                            // UpgradeUtils for the file's path.
                                            item.icon = UpgradeUtils.getApkIcon(item.title);
                                            item.type = 3;
                                        } else if (lowerName.lastIndexOf(".mp3") != -1 || lowerName.lastIndexOf(".amr") != -1 || lowerName.lastIndexOf(".wav") != -1) {
                                            item.type = 4;
                                        } else if (lowerName.lastIndexOf(".zip") != -1 || lowerName.lastIndexOf(".jar") != -1 || lowerName.lastIndexOf(".7z") != -1) {
                                            item.type = 6;
                                        } else if (lowerName.lastIndexOf(".log") != -1 || lowerName.lastIndexOf(".tmp") != -1 || lowerName.lastIndexOf(".temp") != -1) {
                                            item.type = 7;
                                        } else if (lowerName.lastIndexOf(".txt") != -1 || lowerName.lastIndexOf(".js") != -1 || lowerName.lastIndexOf(".pdf") != -1 || lowerName.lastIndexOf(".doc") != -1) {
                                            item.type = 5;
                                        } else {
                                            // Images also go into the shared imageItems list. A
                                            // name that matches none of the patterns gets no type
                                            // here but is still listed below.
                                            if (lowerName.lastIndexOf(".jpg") != -1 || lowerName.lastIndexOf(".png") != -1 || lowerName.lastIndexOf(".gif") != -1) {
                                                item.type = 1;
                                                ScanHolder.state.imageItems.add(item);
                                            }
                                        }
                                        activity2.selectedItems.add(item);
                                    }
                                }
                            } else {
                                // Both lists are sorted with the same comparator before the UI is
                                // told. The post happens only after every child has been visited.
                                Collections.sort(ScanHolder.state.imageItems, new FileComparator(0));
                                Collections.sort(activity2.selectedItems, new FileComparator(0));
                                activity2.runOnUiThread(new TaskRunnable(9, activity2));
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                // Refreshes the clean screen's scan progress from ScanHolder.state, so this branch
                // needs the UI thread. An empty or null path keeps the last path text, while the
                // counts still update.
                if (!TextUtils.isEmpty((String) argument)) {
                    TextView textView = ((CleanFragment) owner).scanPathView;
                    CleanFragment fragment1 = (CleanFragment) owner;
                    textView.setText(fragment1.getString(R.string.junk_scanning_path_text, (String) argument));
                }
                ((CleanFragment) owner).scanMiddleView.setText(((CleanFragment) owner).getString(R.string.scan_file_num, ScanHolder.state.fileCount));
                ((CleanFragment) owner).scanSizeView.setText(ByteSize.formatSize(ScanHolder.state.matchedGroupsSize + ScanHolder.state.dataCacheSize + ScanHolder.state.tempSize + ScanHolder.state.matchedFilesSize));
                int videos = 0;
                int pics = 0;
                // While a storage or data scan is still running, the counts come from the flat
                // video and image file lists. Once neither is running, they are the total items
                // across the groups: two video groups of 3 and 4 items give 7.
                if (!ScanHolder.state.storageScanning) {
                    if (!ScanHolder.state.dataScanning) {
                        for (ItemGroup group : (List<ItemGroup>) ScanHolder.state.videoGroups) {
                            videos += group.getItems().size();
                        }
                        for (ItemGroup group : (List<ItemGroup>) ScanHolder.state.imageGroups) {
                            pics += group.getItems().size();
                        }
                    } else {
                        videos = ScanHolder.state.videoFiles.size();
                        pics = ScanHolder.state.imageFiles.size();
                    }
                } else {
                    videos = ScanHolder.state.videoFiles.size();
                    pics = ScanHolder.state.imageFiles.size();
                }
                // Each FileTypeItem is updated in place with its count and byte total. The single
                // notifyDataSetChanged at the end redraws them all.
                FileTypeItem video = ((CleanFragment) owner).typeVideo;
                video.count = videos;
                video.size = ScanHolder.state.videoSize;
                FileTypeItem pic = ((CleanFragment) owner).typePic;
                pic.count = pics;
                pic.size = ScanHolder.state.imageSize;
                FileTypeItem audio = ((CleanFragment) owner).typeAudio;
                audio.count = ScanHolder.state.type4Files.size();
                audio.size = ScanHolder.state.type4Size;
                FileTypeItem document = ((CleanFragment) owner).typeDocument;
                document.count = ScanHolder.state.documentFiles.size();
                document.size = ScanHolder.state.documentSize;
                FileTypeItem apk = ((CleanFragment) owner).typeApk;
                apk.count = ScanHolder.state.apkFiles.size();
                apk.size = ScanHolder.state.apkSize;
                FileTypeItem bigFile = ((CleanFragment) owner).typeBigFile;
                bigFile.count = ScanHolder.state.largeFiles.size();
                bigFile.size = ScanHolder.state.largeSize;
                FileTypeItem zip = ((CleanFragment) owner).typeZip;
                zip.count = ScanHolder.state.type6Files.size();
                zip.size = ScanHolder.state.type6Size;
                FileTypeItem temp = ((CleanFragment) owner).typeTemp;
                temp.count = ScanHolder.state.tempFiles.size();
                temp.size = ScanHolder.state.tempSize;
                ((CleanFragment) owner).adapter.notifyDataSetChanged();
                break;
            }
            case 6: {
                MediaItem item = (MediaItem) argument;
                // The app-data folder is handled by SDK level. Below API 30 the plain path loads,
                // and from API 34 the altered path loads. On API 30 to 33 nothing is loaded. Any
                // other path loads unchanged.
                if (item.title.equals("/storage/emulated/0/Android/data")) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 30) {
                        FolderActivity.loadFolder((FolderActivity) owner, item.title);
                    } else if (sdkInt >= 34) {
                        FolderActivity.loadFolder((FolderActivity) owner, "/storage/emulated/0/Android/\u200bdata"); // some invisible character is included
                    }
                } else {
                    FolderActivity.loadFolder((FolderActivity) owner, item.title);
                }
                break;
            }
            case 7: {
                // Works like type 3 for the folder screen: lowercased album names are matched
                // against an already-lowercase query, and hits are appended to selectedList. The
                // UI post happens only when fileList is not null.
                FolderActivity activity3 = (FolderActivity) owner;
                ArrayList fileList = activity3.fileList;
                if (fileList != null) {
                    for (MediaItem item1 : (ArrayList<MediaItem>) fileList) {
                        if (item1.album.toLowerCase().contains((String) argument)) {
                            activity3.selectedList.add(item1);
                        }
                    }
                    activity3.runOnUiThread(new TaskRunnable(13, this));
                }
                break;
            }
            case 8: {
                // Owner is a TaskRunnable whose target is another TaskRunnable wrapping the game
                // booster screen. The looping scan animation starts first. An empty result list
                // then shows a fixed status message and opens the result view, while a non-empty
                // one is animated in.
                TaskRunnable task1 = (TaskRunnable) owner;
                ((GameBooster) ((TaskRunnable) task1.target).target).scanAnimation.setAnimation("gaming.json");
                ((GameBooster) ((TaskRunnable) task1.target).target).scanAnimation.setRepeatCount(ValueAnimator.INFINITE);
                ((GameBooster) ((TaskRunnable) task1.target).target).scanAnimation.playAnimation();
                GameBooster booster = (GameBooster) ((TaskRunnable) task1.target).target;
                List list = (List) argument;
                if (list.size() == 0) {
                    booster.statusText.setText("\u672a\u626b\u63cf\u5230\u6e38\u620f");
                    booster.openResult();
                } else {
                    booster.scanAnimation.playAnimation();
                    booster.animateScanResult(list);
                }
                break;
            }
            case 9: {
                ScanCallback callback = (ScanCallback) owner;
                // The session and its activity are both reached through references that can be
                // cleared. If either is gone, the path update is skipped.
                if (callback.scanner.owner.get() != null && ((JunkScanSession) callback.scanner.owner.get()).activityRef != null) {
                    MireRiaView view1 = (MireRiaView) ((JunkScanSession) callback.scanner.owner.get()).activityRef.get();
                    if (view1 == null) {
                        break;
                    }
                    String path = (String) argument;
                    MireRiaActivity activity4 = (MireRiaActivity) view1;
                    activity4.scanPathText.setText(activity4.getString(R.string.junk_scanning_path_text, path));
                }
                break;
            }
            case 10: {
                // Stores each matcher row as one database record with path, type, description and
                // package name. An empty row list inserts nothing.
                for (MatcherBean bean : ((MatcherBeans) argument).getRows()) {
                    CleanDatabase database = CleanDatabase.getInstance((MainActivity) ((AdCallbackHandler) owner).target);
                    ContentValues values = new ContentValues();
                    values.put("path", bean.getPath());
                    values.put("type", Integer.valueOf(bean.getType()));
                    values.put("description", bean.getDescription());
                    values.put("packageName", bean.getPackageName());
                    // Each insert locks the shared dbHelper, so writes from other threads that
                    // lock the same helper do not interleave.
                    synchronized (CleanDatabase.dbHelper) {
                        CleanDatabase.dbHelper.getWritableDatabase().insert(database.tableName, null, values);
                    }
                }
                break;
            }
            case 11: {
                MemBoosterViewRef ref1 = (MemBoosterViewRef) owner;
                Reference viewRef1 = (WeakReference) ref1.holder.viewRef;
                // Works like type 2 for the memory booster screen: it is skipped when the weakly
                // held view is gone, and otherwise plays the animation and animates the result
                // list.
                if (viewRef1 != null && viewRef1.get() != null) {
                    MemBoosterView view2 = (MemBoosterView) ((WeakReference) ref1.holder.viewRef).get();
                    List list2 = (List) argument;
                    MemBoosterActivity activity5 = (MemBoosterActivity) view2;
                    activity5.lottieView.playAnimation();
                    activity5.animateResults(list2);
                }
                break;
            }
            case 12: {
                String path = (String) argument;
                // Updates the new scan screen's path text. An empty path, or a path view that is
                // still null, is ignored.
                if (!TextUtils.isEmpty(path)) {
                    TextView scanningPathView = ((NewMireRia) owner).scanningPathView;
                    if (scanningPathView != null) {
                        NewMireRia newMireRia = (NewMireRia) owner;
                        scanningPathView.setText(newMireRia.getString(R.string.junk_scanning_path_text, path));
                    }
                }
                break;
            }
            case 13: {
                // Types 13, 15 and 17 load an ad and then pass this class's name with the context
                // to AdStatsReporter. Types 14, 16 and 18 show an ad that has already loaded.
                InterstitialAdLoader loader = (InterstitialAdLoader) owner;
                Context context = (Context) argument;
                loader.loadAd(context);
                String targetName = UiActionTask.class.getName();
                AdStatsReporter.report(context, targetName);
                break;
            }
            case 14: {
                InterstitialAdLoader loader = (InterstitialAdLoader) owner;
                Activity activity = (Activity) argument;
                UnifiedInterstitialAD ad = loader.ad;
                // Until an ad has loaded, ad is null, so a show request that comes earlier does
                // nothing.
                if (ad != null) {
                    ad.showFullScreenAD(activity);
                }
                break;
            }
            case 15: {
                SplashAdLoader loader = (SplashAdLoader) owner;
                Context context = (Context) argument;
                loader.loadAd(context);
                String targetName = UiActionTask.class.getName();
                AdStatsReporter.report(context, targetName);
                break;
            }
            case 16: {
                SplashAdLoader loader = (SplashAdLoader) owner;
                Activity activity2 = (Activity) argument;
                // Showing is skipped when the ad has not loaded, or when the activity is null or
                // already finishing.
                if (loader.ad != null && activity2 != null && !activity2.isFinishing()) {
                    loader.ad.show(activity2);
                }
                break;
            }
            case 17: {
                CpmNotifier notifier = (CpmNotifier) owner;
                Context context = (Context) argument;
                // The ad loads with the application context, while the report uses the context
                // exactly as passed.
                notifier.loadAd(context.getApplicationContext());
                String targetName = UiActionTask.class.getName();
                AdStatsReporter.report(context, targetName);
                break;
            }
            case 18: {
                CpmNotifier notifier = (CpmNotifier) owner;
                Activity activity3 = (Activity) argument;
                if (notifier.ad != null) {
                    // Under server bidding, the ad's own eCPM is set as its bid before it is
                    // shown.
                    if (notifier.bidInfo.isServerBidding()) {
                        LiteAbstractAD ad1 = notifier.ad;
                        ad1.setBidECPM(ad1.getECPM());
                    }
                    notifier.ad.showAD(activity3);
                }
                break;
            }
            case 19:
                ((BannerAdLoader) owner).showAd((ViewGroup) argument);
                break;
            case 20:
                ((NativeAdLoader) owner).showAd((Activity) argument);
                break;
            case 21:
                ((FullScreenAdLoader) owner).showAd((Activity) argument);
                break;
            case 22:
                ((RewardVideoBridge) owner).showAd((Activity) argument);
                break;
            case 23:
                ((FeedAdLoader) owner).showAd((ViewGroup) argument);
                break;
            case 24:
                // Priority 10 is Android's background level. It applies to whatever thread calls
                // run, and it remains in effect after the runnable returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) argument).run();
                break;
            case 26: {
                // Only the second constructor creates this type, with the context as argument and
                // the strategy as owner.
                Context context = (Context) argument;
                BuglyStrategy strategy = (BuglyStrategy) owner;
                com.tencent.bugly.crashreport.biz.e_2.a(context, strategy);
                break;
            }
            case 27: {
                // Registers the Bugly broadcast receiver with a permission string while holding
                // the argument receiver's lock. Any failure is printed, and the action ends
                // without rethrowing.
                try {
                    aa.c(BuglyBroadcastReceiver.a().getClass(), "Register broadcast receiver of Bugly.");
                    BuglyBroadcastReceiver receiver = (BuglyBroadcastReceiver) argument;
                    synchronized (receiver) {
                        BuglyBroadcastReceiver.b((BuglyBroadcastReceiver) owner).registerReceiver(BuglyBroadcastReceiver.a(), BuglyBroadcastReceiver.a((BuglyBroadcastReceiver) owner), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
                        break;
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    break;
                }
            }
            case 28:
                com.tencent.bugly.crashreport.crash.anr.g_2.a(((CrashReporterHolder) owner).reporter, (String) argument);
                break;
            // Types with no case, including 25, end here. The argument runnable runs first, and
            // then the owner is used under a lock it supplies. An exception from the runnable
            // skips that second step.
            default:
                ((Runnable) argument).run();
                synchronized (W.a((W) owner)) {
                    W.b((W) owner);
                }
        }
    }

    /**
     * Fixes the type to 26 and stores the strategy as owner and the context as argument, which is
     * what that branch casts them to.
     */
    public UiActionTask(Context context, BuglyStrategy strategy) {
        this.actionType = 26;
        this.argument = context;
        this.owner = strategy;
    }
}
