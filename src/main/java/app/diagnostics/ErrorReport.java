/*
 * Serializes an error type and message, plus the request records collected in a report, into one
 * JSON object tagged with a fixed platform and SDK version.
 */
package app.diagnostics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReport {
    public static final Object Companion = new Object();
    public final ArrayList<RequestRecord> instances = new ArrayList<>();

    public static final JSONObject buildReport(ErrorReport errorReport, String errType, String errMsg) throws JSONException {
        // Dereferences the report so that a null argument throws NullPointerException before any
        // JSON is built.
        errorReport.getClass();
        JSONObject jSONObject = new JSONObject();
        jSONObject.putOpt("err_type", errType);
        jSONObject.putOpt("err_msg", errMsg);
        jSONObject.putOpt("platform", "ANDROID");
        jSONObject.putOpt("sdk_ver", "1.3.29-RC01");
        JSONArray jSONArray = new JSONArray();
        ArrayList<RequestRecord> arrayList = errorReport.instances;
        // Each record adds one object to the array, and putOpt drops null ids; an empty list still
        // yields an empty instance_list.
        for (RequestRecord requestRecord : arrayList) {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.putOpt("app_id", requestRecord.appId);
            jSONObject2.putOpt("sys_id", requestRecord.sysId);
            jSONArray.put(jSONObject2);
        }
        jSONObject.putOpt("instance_list", jSONArray);
        return jSONObject;
    }
}
