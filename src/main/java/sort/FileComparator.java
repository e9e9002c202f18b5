package sort;

import app.common.ItemGroup;
import app.common.MediaItem;

import java.util.Comparator;

/**
 * Orders MediaItems and ItemGroups: 0 folders (type 9) first then by name, 1 by package size
 * (position) descending, 2 groups by file count then total size descending, 3 by name ascending,
 * 4 by date descending.
 */
public final class FileComparator implements Comparator<Object> {
    public final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    private static String name(MediaItem item) {
        return item.album == null ? "" : item.album.toLowerCase();
    }

    private static long groupSize(ItemGroup group) {
        long size = 0;
        for (Object o : group.getItems()) size += ((MediaItem) o).size;
        return size;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                MediaItem a = (MediaItem) o1, b = (MediaItem) o2;
                boolean dirA = a.type == 9, dirB = b.type == 9;
                if (dirA != dirB) return dirA ? -1 : 1;
                return name(a).compareTo(name(b));
            }
            case 1:
                return Long.compare(((MediaItem) o2).position, ((MediaItem) o1).position);
            case 2: {
                ItemGroup a = (ItemGroup) o1, b = (ItemGroup) o2;
                int byCount = Integer.compare(b.getItems().size(), a.getItems().size());
                return byCount != 0 ? byCount : Long.compare(groupSize(b), groupSize(a));
            }
            case 3:
                return name((MediaItem) o1).compareTo(name((MediaItem) o2));
            default:
                return Long.compare(((MediaItem) o2).dateModified, ((MediaItem) o1).dateModified);
        }
    }
}
