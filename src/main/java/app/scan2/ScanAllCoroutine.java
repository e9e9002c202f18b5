package app.scan2;

import java.util.ArrayList;

import data.CleanDataStore;
import storage.StorageType;

/**
 * Resets the three result lists, then launches one ScanChunkCoroutine per task in the scope
 * captured by create.
 */
public final class ScanAllCoroutine extends c6.h implements g6.c {
    public final h6.c countHolder;
    public Object scope;
    public final h6.c chunkHolder;
    public final h6.e_2 filesHolder;

    public ScanAllCoroutine(h6.c countHolder, h6.c chunkHolder, h6.e_2 filesHolder, a6.e_2 continuation) {
        super(continuation);
        this.countHolder = countHolder;
        this.chunkHolder = chunkHolder;
        this.filesHolder = filesHolder;
    }

    @Override
    public final a6.e_2 create(Object value, a6.e_2 continuation) {
        ScanAllCoroutine scanAllCoroutine = new ScanAllCoroutine(this.countHolder, this.chunkHolder, this.filesHolder, continuation);
        scanAllCoroutine.scope = value;
        return scanAllCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScanAllCoroutine) create((n6.t_2) scope, (a6.e_2) continuation)).invokeSuspend(y5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c6.f_2.s2(result);
        n6.t_2 coroutineScope = (n6.t_2) this.scope;

        // Initialize storage types
        CleanDataStore.INSTANCE.itemLists.clear();
        CleanDataStore.INSTANCE.itemLists.put(StorageType.APK, new ArrayList());
        CleanDataStore.INSTANCE.itemLists.put(StorageType.BIGFILE, new ArrayList());
        CleanDataStore.INSTANCE.itemLists.put(StorageType.NULLDIRE, new ArrayList());

        // Launch distinct tasks
        int taskCount = this.countHolder.a;
        for (int i = 0; i < taskCount; i++) {
            // The chunk constructor takes count, then chunk. So chunkHolder becomes each task's
            // root count, and countHolder, the loop bound, becomes its task count. A zero bound
            // launches nothing, so the division there never sees zero.
            c6.f_2.k1(coroutineScope, null, new ScanChunkCoroutine(i, this.chunkHolder, this.countHolder, this.filesHolder, null), 3);
        }
        return y5.i_2.a;
    }
}
