/*
 * Binds a callback to one reused ObjectPair; each invoke overwrites both slots of that same pair,
 * so earlier contents are lost, and returns the callback unchanged.
 */
package app.animation;

import com.airbnb.lottie.value.LottieValueCallback;

public final class PairCaller {

    public final ObjectPair pair = new ObjectPair();
    public Object function = null;

    public PairCaller(LottieValueCallback function) {
        this.function = function;
    }

    /**
     * 写入共享的对象对并返回绑定的回调
     * @param k 键对象
     * @param v 值对象
     * @return 绑定的方法
     */
    public final Object invoke(Object k, Object v) {

        pair.first = k;
        pair.second = v;

        return function;
    }
}
