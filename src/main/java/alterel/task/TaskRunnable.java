package alterel.task;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import alterel.base.App;
import alterel.ui.appmanager.AppManagerFragment;
import alterel.ui.boosterall.BoosterActivity;
import alterel.ui.clean.CleanActivity;
import alterel.ui.clean.CleanAdapter;
import alterel.ui.clean.CleanParentActivity;
import alterel.ui.folder.FolderActivity;
import alterel.ui.music.AlbumCoverView;
import alterel.view.compass.CompassView;

import app.common.ByteSize;
import app.common.CacheEntry;
import app.common.StorageUtils;
import app.junk.ui.ApkDialogClickListener;
import app.junk.ui.UiActionTask;
import app.mireria.CacheScanner;
import app.mireria.ResultPublisher;
import app.mireria.ui.DelayedRefreshClickListener;
import app.model.Tag;
import app.scan.AndroidDataScanner;
import app.upgrade.util.UpgradeUtils;

import folder.actions.ConfirmClickListener;
import folder.actions.FolderActionListener;
import folder.actions.OperationResultTask;

import handlers.DeleteTask;

import model.AppGroup;

import org.greenrobot.eventbus.EventBus;

import scan.ScanHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One Runnable for many small jobs, chosen by kind; target is the object that posted it. Kinds 1,
 * 5, 14, 15, 17 (its worker) and 25 run on a worker thread, the others on the UI thread.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                AndroidDataScanner scanner = (AndroidDataScanner) target;
                scanner.scanStorageRoots();
                int sdk = Build.VERSION.SDK_INT;
                if (sdk < 30) {
                    scanner.scanExternalAndroidData();
                } else if (sdk < 34 && UpgradeUtils.isScanAndroidDataEnabled() && StorageUtils.hasAndroidDataAccess(App.appContext)) {
                    scanner.scanSafAndroidData();
                } else if (sdk >= 34 && UpgradeUtils.isScanAndroidDataEnabled()) {
                    scanner.scanExternalAndroidData();
                } else {
                    ScanHolder.state.dataScanning = false;
                }
                break;
            }
            case 4: {
                UiActionTask task = (UiActionTask) target;
                ApkDialogClickListener listener = (ApkDialogClickListener) task.owner;
                CacheEntry entry = (CacheEntry) task.argument;
                listener.adapter.selectedItems.remove(entry);
                for (Object group : listener.adapter.groups) {
                    ((AppGroup) group).items.remove(entry);
                }
                listener.adapter.positions.clear();
                listener.adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                AppManagerFragment fragment = (AppManagerFragment) target;
                PackageManager pm = App.appContext.getPackageManager();
                ArrayList<CacheEntry> list = new ArrayList<>();
                for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(App.appContext.getPackageName())) {
                        continue;
                    }
                    CacheEntry entry = new CacheEntry();
                    entry.name = String.valueOf(info.loadLabel(pm));
                    entry.path = info.packageName;
                    entry.key = info.sourceDir;
                    entry.icon = info.loadIcon(pm);
                    list.add(entry);
                }
                Collections.sort(list, new Comparator<CacheEntry>() {
                    @Override
                    public int compare(CacheEntry a, CacheEntry b) {
                        return a.name.compareTo(b.name);
                    }
                });
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiActionTask(1, this, list));
                }
                break;
            }
            case 6:
                ((BoosterActivity) target).finishBoosting();
                break;
            case 8: {
                CleanActivity activity = (CleanActivity) ((UiActionTask) target).owner;
                activity.adapter.setItems(activity.selectedPaths);
                break;
            }
            case 9: {
                CleanActivity activity = (CleanActivity) target;
                activity.adapter.setItems(activity.selectedItems);
                activity.emptyView.setVisibility(activity.selectedItems.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
            case 10: {
                CleanAdapter adapter = ((DeleteTask) target).adapter;
                if (adapter.progressDialog != null) {
                    adapter.progressDialog.dismiss();
                }
                adapter.checkedItems.clear();
                ScanHolder.state.refresh();
                // FolderActivity's adapter has no check listener.
                CleanActivity activity = (CleanActivity) adapter.checkListener;
                if (activity != null) {
                    activity.showTotalSize(false, 0, "0.00 B");
                }
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() == 0 && activity != null) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 11: {
                CleanParentActivity activity = (CleanParentActivity) target;
                activity.refreshLayout.setRefreshing(false);
                activity.loadType();
                break;
            }
            case 13: {
                FolderActivity activity = (FolderActivity) ((UiActionTask) target).owner;
                activity.adapter.setItems(activity.selectedList);
                break;
            }
            case 14: {
                final ConfirmClickListener listener = (ConfirmClickListener) target;
                final FolderActivity activity = listener.folderActivity;
                List list = listener.confirmed ? activity.copyList : activity.cutList;
                boolean ok = true;
                for (Object o : list) {
                    File source = new File(((app.common.MediaItem) o).title);
                    File dest = new File(activity.currentPath, source.getName());
                    ok &= listener.confirmed ? copy(source, dest) : source.renameTo(dest);
                }
                list.clear();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.copyText.setText("复制");
                        activity.cutText.setText("剪切");
                        activity.copyToButton.setVisibility(View.GONE);
                    }
                });
                activity.runOnUiThread(new OperationResultTask(this, ok ? 0 : 1));
                break;
            }
            case 15: {
                FolderActivity activity = ((FolderActionListener) target).folderActivity;
                FolderActivity.loadFolder(activity, new File(activity.currentPath).getParent());
                break;
            }
            case 17:
                if (target instanceof TaskRunnable) {
                    // worker: installed games, not system apps and not this app
                    final TaskRunnable worker = this;
                    PackageManager pm = App.appContext.getPackageManager();
                    final List<ApplicationInfo> games = new ArrayList<>();
                    for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                        boolean game = (Build.VERSION.SDK_INT >= 26 && info.category == ApplicationInfo.CATEGORY_GAME)
                                || (info.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
                        if (game && (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                                && !info.packageName.equals(App.appContext.getPackageName())) {
                            games.add(info);
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(new UiActionTask(8, worker, games));
                } else {
                    new Thread(new TaskRunnable(17, this)).start();
                }
                break;
            case 20:
                new ResultPublisher((CacheScanner) target, 0).run();
                break;
            case 21: {
                AlbumCoverView view = (AlbumCoverView) target;
                view.discAngle += 0.5f;
                if (view.discAngle >= 360) {
                    view.discAngle = 0;
                }
                view.invalidate();
                view.handler.postDelayed(this, 50);
                break;
            }
            case 22: {
                DelayedRefreshClickListener listener = (DelayedRefreshClickListener) target;
                AppGroup group = (AppGroup) listener.adapter.groups.get(listener.position);
                group.expanded = !group.expanded;
                listener.adapter.positions.clear();
                listener.adapter.notifyDataSetChanged();
                break;
            }
            case 25: {
                ArrayList<CacheEntry> list = new ArrayList<>();
                File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (!file.isFile() || file.isHidden()) continue;
                        CacheEntry entry = new CacheEntry();
                        entry.name = file.getName();
                        entry.key = file.getPath();
                        entry.path = file.getPath();
                        entry.label = ByteSize.formatSize(file.length());
                        entry.size = file.length();
                        list.add(entry);
                    }
                }
                store.SpecialDataStore.store.setItems(list);
                EventBus.getDefault().post(new Tag("special"));
                break;
            }
            case 26: {
                CompassView view = (CompassView) target;
                view.invalidate();
                view.handler.postDelayed(this, 30);
                break;
            }
            default:
                break;
        }
    }

    private static boolean copy(File source, File dest) {
        // pasted into the folder it came from: the file is already there
        if (source.getAbsoluteFile().equals(dest.getAbsoluteFile())) return true;
        if (source.isDirectory()) {
            if (!dest.mkdirs() && !dest.isDirectory()) return false;
            File[] children = source.listFiles();
            boolean ok = true;
            if (children != null) {
                for (File child : children) ok &= copy(child, new File(dest, child.getName()));
            }
            return ok;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(source);
             java.io.OutputStream out = new java.io.FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
