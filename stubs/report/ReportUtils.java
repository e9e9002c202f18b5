// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package report;

import android.util.Log;

import app.delivery.GarlaRiaSetting;
import app.diagnostics.RequestRecord;

public class ReportUtils {
    public static void reportResult(RequestRecord request, boolean success, String failType, String code, String message, GarlaRiaSetting setting) {
        Log.d("ReportUtils", "request " + request.limitKey + " success=" + success + " " + failType + " " + code + " " + message);
    }
}
