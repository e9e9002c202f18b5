/*
 * Coroutine body that resets the shared FileGroups selections and then launches the WeChat scan as
 * a child coroutine. The coroutine runtime calls create with the CoroutineScope, which is stored
 * in scope, and then invokeSuspend, which reads that scope back; invoke does both in one step. The
 * body never suspends, so it returns Unit as soon as the child is launched, without waiting for
 * it.
 */
package app.scan2;

import alterel.service.ScanWeichatJunkService;

import files.FileType;
import groups.FileGroups;
import app.model.SelectionLists;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MediaScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanWeichatJunkService service;
    /**
     * Null until create fills it; invokeSuspend casts it to CoroutineScope, so an instance used
     * without create fails there.
     */
    public Object scope;

    public MediaScanCoroutine(ScanWeichatJunkService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MediaScanCoroutine copy = new MediaScanCoroutine(this.service, continuation);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaScanCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FileGroups cleanManager = FileGroups.instance;
        // The map is refilled with four empty lists before the launch, so it is never cleared
        // while the child is running.
        cleanManager.selections.clear();
        cleanManager.selections.put(FileType.PIC, new SelectionLists());
        cleanManager.selections.put(FileType.VIDEO, new SelectionLists());
        cleanManager.selections.put(FileType.DOC, new SelectionLists());
        cleanManager.selections.put(FileType.AUDIO, new SelectionLists());
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeChatScanCoroutine(this.service, null));
        return Unit.INSTANCE;
    }
}
