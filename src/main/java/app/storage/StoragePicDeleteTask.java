/*
 * A coroutine body that deletes one selected picture, the entry of the adapter's selectedPaths at
 * index positionRef.element. From API 29 on, the entry is parsed as a Uri and deleted through the
 * activity's ContentResolver, and the deleted row count is returned as an Integer. Below API 29
 * the result of UpgradeUtils.deleteFileByPath is returned. Each call to create builds a fresh
 * instance sharing the same activity and IntRef, and invoke creates one and runs it at once.
 */
package app.storage;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.upgrade.util.UpgradeUtils;

import alterel.ui.storageclear.StoragePicActivity;
import alterel.ui.storageclear.StoragePicAdapter;

import java.util.ArrayList;

public final class StoragePicDeleteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoragePicActivity activity;
    /**
     * Shared with the caller, so the index is read when the body runs, not when the task is built.
     */
    public final IntRef positionRef;
    public StoragePicDeleteTask(StoragePicActivity storagePicActivity, IntRef intRef, Continuation continuation) {
        // Arity 2 matches invoke taking a scope and a continuation.
        super(2, continuation);
        this.activity = storagePicActivity;
        this.positionRef = intRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StoragePicDeleteTask(this.activity, this.positionRef, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoragePicDeleteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList;
        UpgradeUtils.throwOnFailure(obj);
        IntRef intRef = this.positionRef;
        StoragePicActivity storagePicActivity = this.activity;
        try {
            String str = null;
            // From API 29 on, delete through the content resolver; before that, delete by file path
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = storagePicActivity.getContentResolver();
                StoragePicAdapter storagePicAdapter = storagePicActivity.adapter;
                // On this path each selected entry is treated as a Uri string, not a file path.
                String str2 = (storagePicAdapter == null || (arrayList = storagePicAdapter.selectedPaths) == null) ? null : (String) arrayList.get(intRef.element);
                return new Integer(contentResolver.delete(Uri.parse(str2), null, null));
            }
            StoragePicAdapter storagePicAdapter2 = storagePicActivity.adapter;
            if (storagePicAdapter2 != null) {
                ArrayList arrayList2 = storagePicAdapter2.selectedPaths;
                if (arrayList2 != null) {
                    str = (String) arrayList2.get(intRef.element);
                }
            }
            return UpgradeUtils.deleteFileByPath(str);
        } catch (Exception unused) {
            return Unit.INSTANCE;
        }
    }
}
