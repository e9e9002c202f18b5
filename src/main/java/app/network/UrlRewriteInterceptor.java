/*
 * OkHttp interceptor that lets a request choose its target host through a urlname header. The
 * first header value is looked up in a HostMap. If that value maps to a parseable URL, the request
 * keeps its path and query but takes that URL's scheme, host and port, and the header is stripped
 * before sending. Requests without the header pass through untouched.
 */
package app.network;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UrlRewriteInterceptor implements Interceptor {
    public final HostMap hostMap = new HostMap();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpOldUrl = request.url();
        Request.Builder builder = request.newBuilder();
        List<String> list = request.headers("urlname");
        if (list == null || list.size() <= 0) {
            return chain.proceed(request);
        }

        builder.removeHeader("urlname");
        String str = list.get(0);

        String mappedUrl = (String) this.hostMap.get(str);
        HttpUrl httpUrl = mappedUrl == null ? null : HttpUrl.parse(mappedUrl);
        // With no mapping or an unparseable one, the old URL is reused, so the request keeps its
        // URL and only loses the header.
        if (httpUrl == null || "".equals(httpUrl)) {
            httpUrl = httpOldUrl;
        }
        return chain.proceed(builder.url(
                        httpOldUrl.newBuilder()
                                .scheme(httpUrl.scheme())
                                .host(httpUrl.host())
                                .port(httpUrl.port())
                                .build())
                .build());
    }
}
