package app.media;

import java.util.ArrayList;

import storage.StorageType;

/** Receives the folder lists the picture and video loaders build. */
public interface StorageEventListener {
    void onScanResultReady(StorageType type, ArrayList results);
}
