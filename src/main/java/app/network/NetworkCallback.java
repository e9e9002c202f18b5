package app.network;

/**
 * 数据返回衔接（UI线程回调）
 */
public interface NetworkCallback {
    /**
     * 返回成功数据
     */
    void onSuccess2(Object t);

    /**
     * 返回错误提示
     */
    void onFailure(String msg);
}
