package app.scan2;

import alterel.service.ScanWeichatJunkService;

import data.FileGroups;
import app.model.Tag;

/**
 * Runs the scan for the service's data URI, then marks all five groups done and posts the
 * SCAN_WEICHAT tag.
 */
public final class WeChatScanCoroutine extends c6.h implements g6.c {
    public final ScanWeichatJunkService service;

    public WeChatScanCoroutine(ScanWeichatJunkService scanWeichatJunkService, a6.e_2 continuation) {
        super(continuation);
        this.service = scanWeichatJunkService;
    }

    @Override
    public final a6.e_2 create(Object value, a6.e_2 continuation) {
        return new WeChatScanCoroutine(this.service, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WeChatScanCoroutine) create((n6.t_2) scope, (a6.e_2) continuation)).invokeSuspend(y5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c6.f_2.s2(result);
        c6.f_2.X1(this.service.weChatDataUri);

        // Flags are set before the tag is posted, so a listener reacting to SCAN_WEICHAT reads all
        // five as done.
        FileGroups.INSTANCE.firstScanDone = true;
        FileGroups.INSTANCE.fourthScanDone = true;
        FileGroups.INSTANCE.thirdScanDone = true;
        FileGroups.INSTANCE.secondScanDone = true;
        FileGroups.INSTANCE.fifthScanDone = true;

        c7.e_2.b().e(new Tag("SCAN_WEICHAT"));
        return y5.i_2.a;
    }
}
