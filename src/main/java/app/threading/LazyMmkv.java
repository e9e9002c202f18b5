package app.threading;

import com.tencent.mmkv.MMKV;

import app.adapter.PrefsStore;
import app.function.Provider;
import app.ref.AbstractLambda;

public final class LazyMmkv extends AbstractLambda implements Provider {
    public final PrefsStore keyHolder;

    public LazyMmkv(PrefsStore store) {
        super(0);
        this.keyHolder = store;
    }

    /**
     * MMKV is only reached here, on each invoke, not in the constructor; keyHolder.extra must hold
     * a String or the cast throws.
     */
    @Override
    public final Object invoke() {
        return MMKV.h((String) this.keyHolder.extra);//在这里创建mmkv
    }
}
