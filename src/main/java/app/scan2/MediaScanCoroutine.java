package app.scan2;

import alterel.service.ScanWeichatJunkService;

import data.CleanManager;
import data.FileGroups;
import files.FileType;
import app.model.SelectionLists;

/**
 * Resets the media selections, then launches the WeChat scan as a child in the captured scope.
 */
public final class MediaScanCoroutine extends c6.h implements g6.c {
    public final ScanWeichatJunkService service;
    public Object scope;

    public MediaScanCoroutine(ScanWeichatJunkService service, a6.e_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final a6.e_2 create(Object value, a6.e_2 continuation) {
        MediaScanCoroutine copy = new MediaScanCoroutine(this.service, continuation);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaScanCoroutine) create((n6.t_2) scope, (a6.e_2) continuation)).invokeSuspend(y5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c6.f_2.s2(result);
        n6.t_2 coroutineScope = (n6.t_2) this.scope;
        CleanManager cleanManager = FileGroups.INSTANCE;
        // The four buckets are replaced with fresh SelectionLists before the scan starts. Earlier
        // selections are lost, and the scan always finds PIC, VIDEO, DOC and AUDIO present.
        cleanManager.selections.clear();
        cleanManager.selections.put(FileType.PIC, new SelectionLists());
        cleanManager.selections.put(FileType.VIDEO, new SelectionLists());
        cleanManager.selections.put(FileType.DOC, new SelectionLists());
        cleanManager.selections.put(FileType.AUDIO, new SelectionLists());
        c6.f_2.k1(coroutineScope, null, new WeChatScanCoroutine(this.service, null), 3);
        return y5.i_2.a;
    }
}
