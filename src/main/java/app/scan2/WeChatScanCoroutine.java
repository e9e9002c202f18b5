/*
 * Coroutine body that runs the WeChat folder scan for its service, then marks all five FileGroups
 * scan stages done and posts a SCAN_WEICHAT Tag on the default EventBus. scanFolders is an
 * ordinary call made on whatever thread runs this coroutine, so the flags and the event come only
 * after it returns.
 */
package app.scan2;

import alterel.service.ScanWeichatJunkService;

import groups.FileGroups;
import app.model.Tag;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;

public final class WeChatScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanWeichatJunkService service;

    public WeChatScanCoroutine(ScanWeichatJunkService scanWeichatJunkService, Continuation continuation) {
        super(2, continuation);
        this.service = scanWeichatJunkService;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WeChatScanCoroutine(this.service, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WeChatScanCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ScanWeichatJunkService.scanFolders(this.service.weChatDataUri, this.service);

        // Flags are set before the post, so a subscriber that reacts to the event sees every stage
        // as done.
        FileGroups.instance.firstScanDone = true;
        FileGroups.instance.fourthScanDone = true;
        FileGroups.instance.thirdScanDone = true;
        FileGroups.instance.secondScanDone = true;
        FileGroups.instance.fifthScanDone = true;

        EventBus.getDefault().post(new Tag("SCAN_WEICHAT"));
        return Unit.INSTANCE;
    }
}
