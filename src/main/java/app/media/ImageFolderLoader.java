/*
 * Groups image rows from a cursor into folders on a coroutine, appending to the folder list passed
 * in by the caller. From API 29 each image is recorded as a content URI built from its _id and
 * keyed by relative_path. On older releases it is recorded as its file path and keyed by its
 * parent directory. A row joins an existing folder when the list already holds an equal entry;
 * otherwise a new folder with a one-item child list is appended. The walk stops early when the
 * scope is cancelled.
 */
package app.media;

import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import alterel.loader.PicLoader;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.NamedEntry;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.upgrade.util.UpgradeUtils;

public final class ImageFolderLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Cursor $cursor;
    /**
     * Filled in place and never cleared here, so entries already in it stay and new rows merge
     * into them; the caller reads it after the job ends.
     */
    public final ArrayList $folderList;
    public final PicLoader $this_album;

    /**
     * Set by create to the scope it receives; invokeSuspend reads it to check for cancellation
     * after each row.
     */
    public Object scope;

    public ImageFolderLoader(Cursor $cursor, ArrayList arrayList, PicLoader $this_album, Continuation completion) {
        super(2, completion);
        this.$cursor = $cursor;
        this.$folderList = arrayList;
        this.$this_album = $this_album;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ImageFolderLoader folderLoader = new ImageFolderLoader(this.$cursor, this.$folderList, this.$this_album, completion);
        folderLoader.scope = value;
        return folderLoader;
    }

    @Override
    public final Object invoke(Object coroutineScopeOwner, Object supplier) {
        return ((ImageFolderLoader) create(coroutineScopeOwner, (Continuation) supplier)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean z;
        UpgradeUtils.throwOnFailure($result);
        CoroutineScope coroutineScopeOwner = (CoroutineScope) this.scope;
        Cursor cursor = this.$cursor;
        int count = 0;
        // A null or closed cursor leaves count at zero, so nothing is read and the list is
        // unchanged.
        if (cursor != null && !cursor.isClosed()) {
            count = cursor.getCount();
        }
        if (count > 0) {
            this.$cursor.moveToFirst();
            do {
                // From API 29 on, images are addressed by content URI instead of file path
                if (Build.VERSION.SDK_INT >= 29) {
                    // Any failure in this row, such as a missing column, skips only this row.
                    try {
                        int pathIndex = this.$cursor.getColumnIndexOrThrow("_id");
                        int id = this.$cursor.getInt(pathIndex);
                        String path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build().toString();
                        UpgradeUtils.checkNotNullExpressionValue(path, "EXTERNAL_CONTENT_URI\n   …\"$id\").build().toString()");
                        NamedEntry folder = new NamedEntry();
                        folder.key = this.$cursor.getString(this.$cursor.getColumnIndexOrThrow("relative_path"));
                        folder.label = this.$cursor.getString(this.$cursor.getColumnIndexOrThrow("bucket_display_name"));
                        // contains and indexOf use NamedEntry.equals, so whether two rows share a
                        // folder depends on how that method compares key and label.
                        if (!this.$folderList.contains(folder)) {
                            ArrayList list = new ArrayList();
                            list.add(path);
                            folder.children = list;
                            this.$folderList.add(folder);
                        } else {
                            Object obj = this.$folderList.get(this.$folderList.indexOf(folder));
                            UpgradeUtils.checkNotNullExpressionValue(obj, "folderList[folderList.indexOf(folder)]");
                            ArrayList arrayList = ((NamedEntry) obj).children;
                            // If the matched folder has a null child list, the path is dropped
                            // without notice.
                            if (arrayList != null) {
                                arrayList.add(path);
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    String data;
                    try {
                        // Unlike the branch above, a failed _data read returns at once and ends
                        // the whole scan, keeping the folders built so far.
                        data = this.$cursor.getString(this.$cursor.getColumnIndexOrThrow("_data"));
                        UpgradeUtils.checkNotNullExpressionValue(data, "data.getString(data.getC…Store.Images.Media.DATA))");
                    } catch (Exception e2) {
                        return Unit.INSTANCE;
                    }
                    File file = new File(data);
                    // Rows whose file is gone or has no parent are skipped. Example:
                    // /sdcard/DCIM/Camera/a.jpg gives key /sdcard/DCIM/Camera and label Camera.
                    if (file.exists() && file.getParentFile() != null) {
                        File parentFile = file.getParentFile();
                        NamedEntry folder2 = new NamedEntry();
                        folder2.key = parentFile != null ? parentFile.getAbsolutePath() : null;
                        folder2.label = parentFile.getName();
                        if (!this.$folderList.contains(folder2)) {
                            ArrayList list2 = new ArrayList();
                            list2.add(data);
                            folder2.children = list2;
                            this.$folderList.add(folder2);
                        } else {
                            Object obj2 = this.$folderList.get(this.$folderList.indexOf(folder2));
                            UpgradeUtils.checkNotNullExpressionValue(obj2, "folderList[folderList.indexOf(folder)]");
                            ArrayList arrayList2 = ((NamedEntry) obj2).children;
                            if (arrayList2 != null) {
                                arrayList2.add(data);
                            }
                        }
                    }
                }
                // Cancellation is checked after each row, so a cancelled job stops within one row
                // instead of reading to the end.
                if (!UpgradeUtils.isActive(coroutineScopeOwner)) {
                    break;
                }
                this.$this_album.getClass();
                Cursor cursor2 = this.$cursor;
                // Advancing stops when the cursor is null or closed, when moveToNext returns false
                // after the last row, or when it throws.
                if (cursor2 != null) {
                    try {
                        if (!cursor2.isClosed()) {
                            z = this.$cursor.moveToNext();
                            continue;
                        }
                    } catch (Exception e3) {
                    }
                }
                z = false;
            } while (z);
        }
        return Unit.INSTANCE;
    }
}
