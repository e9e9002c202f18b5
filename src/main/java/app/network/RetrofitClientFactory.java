package app.network;

import app.function.Provider;
import app.ref.AbstractLambda;

/**
 * Provider with no state. Each get() builds a new RetrofitClient, and INSTANCE is the one passed
 * to RetrofitClient.lazyRetrofit.
 */
public final class RetrofitClientFactory extends AbstractLambda implements Provider {

    public static final RetrofitClientFactory INSTANCE = new RetrofitClientFactory();

    public RetrofitClientFactory() {
        super(0);
    }

    @Override
    public final Object get() {
        return new RetrofitClient();
    }
}
