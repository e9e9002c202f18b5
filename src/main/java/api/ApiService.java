package api;

import alterel.http.bean.BaseBean;
import alterel.http.bean.MatcherBeans;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's backend, at UpgradeUtils.baseUrl.
 */
public interface ApiService {
    /** Device traits sent once consent is given and on later launches. */
    @FormUrlEncoded
    @POST("api/device/report")
    Call<BaseBean<Object>> reportDeviceInfo(@FieldMap HashMap<String, String> params);

    /** The junk-matching rules (paths under external storage and their packages). */
    @GET("api/matcher/list")
    Call<BaseBean<MatcherBeans>> fetchData();
}
