package app.adapter;

/**
 * Typed preference store; for getValue, the default selects the type and fallback.
 */
public interface KeyValueStore {
    void putValue(Object obj, String str);

    Object getValue(Object var, String key);

    void removeValue(String key);
}
