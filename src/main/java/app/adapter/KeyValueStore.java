package app.adapter;

/**
 * Typed preference store; for getValue2, the default selects the type and fallback.
 */
public interface KeyValueStore {
    void putValue(Object obj, String str);

    Object getValue2(Object var, String key);

    void removeValue(String key);
}
