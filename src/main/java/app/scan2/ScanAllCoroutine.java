/*
 * Entry coroutine of the storage junk scan. It empties CleanDataStore's entries, puts one fresh
 * list under each of APK, BIGFILE and NULLDIRE, and launches one ScanChunkCoroutine per task in
 * the given scope. The three Ref holders are shared by reference with every chunk task, which
 * reads them when it runs. Nothing here waits for the tasks; each one merges its findings into the
 * three lists by itself.
 */
package app.scan2;

import java.util.ArrayList;

import store.CleanDataStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import storage.StorageType;

public final class ScanAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the number of chunk tasks to launch; each task receives it in the slot that task names
     * chunkHolder.
     */
    public final Ref.IntRef countHolder;
    public Object scope;
    /**
     * Holds the number of root files to split; each task receives it as its countHolder.
     */
    public final Ref.IntRef chunkHolder;
    public final Ref.ObjectRef filesHolder;

    public ScanAllCoroutine(Ref.IntRef countHolder, Ref.IntRef chunkHolder, Ref.ObjectRef filesHolder, Continuation continuation) {
        super(2, continuation);
        this.countHolder = countHolder;
        this.chunkHolder = chunkHolder;
        this.filesHolder = filesHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScanAllCoroutine scanAllCoroutine = new ScanAllCoroutine(this.countHolder, this.chunkHolder, this.filesHolder, continuation);
        scanAllCoroutine.scope = value;
        return scanAllCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScanAllCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        // Initialize storage types
        CleanDataStore.state.entries.clear();
        // The lists must exist before any task is launched, because every task fetches them by
        // these keys when it merges its results.
        CleanDataStore.state.entries.put(StorageType.APK, new ArrayList());
        CleanDataStore.state.entries.put(StorageType.BIGFILE, new ArrayList());
        CleanDataStore.state.entries.put(StorageType.NULLDIRE, new ArrayList());

        // Launch distinct tasks
        int taskCount = this.countHolder.element;
        for (int i = 0; i < taskCount; i++) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanChunkCoroutine(i, this.chunkHolder, this.countHolder, this.filesHolder, null));
        }
        return Unit.INSTANCE;
    }
}
