package state;

import app.common.ItemGroup;
import app.common.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Results of the junk scan, shared by the scanner threads and the clean screens. The lists the
 * scanner appends to from its worker threads are synchronized.
 */
public final class CleanState {
    public volatile boolean storageScanning, dataScanning, sorting;
    public volatile long fileCount;

    public List imageFiles = syncList(), videoFiles = syncList(), apkFiles = syncList(), type4Files = syncList(),
            documentFiles = syncList(), type6Files = syncList(), tempFiles = syncList(), largeFiles = syncList(),
            type10Files = syncList(), invalidList = syncList();
    public long imageSize, videoSize, apkSize, type4Size, documentSize, type6Size, tempSize, largeSize;

    /** ItemGroup lists, one group per folder. */
    public List imageGroups = syncList(), videoGroups = syncList();

    /** Junk: app caches under Android/data (one MediaItem per package), rule matches grouped and flat. */
    public List dataCacheGroups = syncList(), matchedGroups = syncList(), matchedFiles = syncList();
    public long dataCacheSize, matchedGroupsSize, matchedFilesSize;

    /** MatcherBean rules of CleanDatabase. */
    public List matchers = syncList();

    /** Lists handed from one screen to the next. */
    public List type1Items = new ArrayList(), type2Items = new ArrayList(), videoPlayList = new ArrayList(),
            photoViewList = new ArrayList(), imageItems = new ArrayList(), audioPlayList = new ArrayList();

    private static List syncList() {
        return Collections.synchronizedList(new ArrayList());
    }

    private static long sum(List list) {
        long total = 0;
        synchronized (list) {
            for (Object o : list) {
                MediaItem item = (MediaItem) o;
                total += item.tags.isEmpty() ? item.size : item.position;
            }
        }
        return total;
    }

    /** Recomputes the totals from the lists after a clean and drops the picture groups left empty. */
    public void refresh() {
        imageSize = sum(imageFiles);
        videoSize = sum(videoFiles);
        apkSize = sum(apkFiles);
        type4Size = sum(type4Files);
        documentSize = sum(documentFiles);
        type6Size = sum(type6Files);
        tempSize = sum(tempFiles);
        largeSize = sum(largeFiles);
        dataCacheSize = sum(dataCacheGroups);
        matchedGroupsSize = sum(matchedGroups);
        matchedFilesSize = sum(matchedFiles);
        synchronized (imageGroups) {
            for (Iterator it = imageGroups.iterator(); it.hasNext(); ) {
                if (((ItemGroup) it.next()).getItems().isEmpty()) it.remove();
            }
        }
    }
}
