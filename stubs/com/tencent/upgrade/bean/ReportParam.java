// Stand-in for com.tencent.upgrade.bean.ReportParam of the Tencent upgrade SDK (not served by any
// registry): an event report; report() only logs, nothing is sent.
package com.tencent.upgrade.bean;

import android.util.Log;

public class ReportParam {
    private String eventType;
    private byte eventResult;

    public ReportParam setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public ReportParam setEventResult(byte eventResult) {
        this.eventResult = eventResult;
        return this;
    }

    public void report() {
        Log.d("ReportParam", "event " + eventType + " result " + eventResult);
    }
}
