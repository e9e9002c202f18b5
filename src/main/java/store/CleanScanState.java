package store;

import app.common.CacheEntry;
import app.model.NamedEntry;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import storage.StorageType;

/** State of the storage clean: picture/video folders from MediaStore and the file lists of the storage walk. */
public final class CleanScanState {
    public volatile boolean picScanned;
    public volatile boolean videoScanned;
    public volatile boolean fileScanned;
    public volatile boolean scanning;
    public final Map<StorageType, ArrayList<NamedEntry>> results = new ConcurrentHashMap<>();
    public final Map<StorageType, ArrayList<CacheEntry>> entries = new ConcurrentHashMap<>();

    public ArrayList<NamedEntry> getData(StorageType type) {
        return results.get(type);
    }

    public ArrayList<CacheEntry> getItems(StorageType type) {
        ArrayList<CacheEntry> list = entries.get(type);
        return list != null ? list : new ArrayList<>();
    }
}
