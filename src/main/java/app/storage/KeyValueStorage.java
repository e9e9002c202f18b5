package app.storage;

/**
 * The storage of the delivery client's settings (GarlaRiaSetting.storage); PrefsStore is the
 * implementation, reached by cast.
 */
public interface KeyValueStorage {
}
