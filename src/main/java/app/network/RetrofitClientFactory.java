package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provider with no state. Each invoke() builds a new RetrofitClient, and INSTANCE is the one passed
 * to RetrofitClient.lazyRetrofit.
 */
public final class RetrofitClientFactory extends Lambda implements Function0 {

    public static final RetrofitClientFactory INSTANCE = new RetrofitClientFactory();

    public RetrofitClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RetrofitClient();
    }
}
