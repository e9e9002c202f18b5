/*
 * Zero-argument Kotlin lambda that opens an MMKV instance whose ID is the store's extra field,
 * which must be a String; each invoke calls MMKV.mmkvWithID again.
 */
package app.threading;

import com.tencent.mmkv.MMKV;

import app.adapter.PrefsStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyMmkv extends Lambda implements Function0 {
    public final PrefsStore keyHolder;

    public LazyMmkv(PrefsStore store) {
        super(0);
        this.keyHolder = store;
    }

    @Override
    public final Object invoke() {
        return MMKV.mmkvWithID((String) this.keyHolder.extra);//在这里创建mmkv
    }
}
