package groups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.common.MediaItem;
import app.model.SelectionLists;
import files.FileType;

/**
 * Results of the WeChat scan: every file found, the per-type lists by age, the per-type "scan
 * done" flags and whether a scan is running.
 */
public final class FileGroups {
    public static final FileGroups instance = new FileGroups();

    public final ArrayList<MediaItem> files = new ArrayList<>();
    public final Map<FileType, SelectionLists> selections = new HashMap<>();
    public volatile boolean scanning;
    public volatile boolean firstScanDone;
    public volatile boolean secondScanDone;
    public volatile boolean thirdScanDone;
    public volatile boolean fourthScanDone;
    public volatile boolean fifthScanDone;

    private FileGroups() {
        for (FileType type : FileType.values()) {
            selections.put(type, new SelectionLists());
        }
    }

    public static SelectionLists groupsFor(FileType type) {
        return instance.selections.get(type);
    }

    public boolean isPicSelected() {
        return firstScanDone;
    }

    public boolean isVideoSelected() {
        return secondScanDone;
    }

    public boolean isEmojiSelected() {
        return thirdScanDone;
    }

    public boolean isAudioSelected() {
        return fourthScanDone;
    }

    public boolean isDocSelected() {
        return fifthScanDone;
    }

    /** The "scan done" flag of one type. */
    public boolean isDone(FileType type) {
        switch (type) {
            case PIC: return isPicSelected();
            case VIDEO: return isVideoSelected();
            case EMOJ: return isEmojiSelected();
            case AUDIO: return isAudioSelected();
            default: return isDocSelected();
        }
    }
}
