package app.core;

/**
 * 静态单例
 */
public abstract class ExecutorHolder {

    /** 应用全局的线程池集合 */
    public static final PersistentValue executors = new PersistentValue(0);
}
