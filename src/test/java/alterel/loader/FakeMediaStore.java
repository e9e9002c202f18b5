package alterel.loader;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;

/** A MediaStore of real files for tests: rows of images, video, audio and files; delete removes the file. */
public final class FakeMediaStore extends ContentProvider {
    static final List<Object[]> rows = new ArrayList<>();

    /** Registers the provider under "media" with no rows. */
    public static void install() {
        rows.clear();
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(FakeMediaStore.class).create(info);
    }

    /** Adds a row; table is "images", "video", "audio" or "file". */
    public static void add(String table, long id, File file, String relativePath, String bucket) {
        rows.add(new Object[]{table + "|" + relativePath + "|" + bucket, id, file});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        List<String> suffixes = new ArrayList<>();
        if (selection != null) {
            Matcher m = Pattern.compile("'%(\\.[a-z0-9]+)'").matcher(selection);
            while (m.find()) {
                suffixes.add(m.group(1));
            }
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            String[] meta = ((String) row[0]).split("\\|", -1);
            File file = (File) row[2];
            boolean table = uri.getPathSegments().contains(meta[0]);
            boolean suffix = suffixes.isEmpty();
            for (String s : suffixes) {
                suffix |= file.getName().endsWith(s);
            }
            if (!table || !suffix) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": values[i] = row[1]; break;
                    case "_data": values[i] = file.getPath(); break;
                    case "_display_name": values[i] = file.getName(); break;
                    case "_size": values[i] = file.length(); break;
                    case "relative_path": values[i] = meta[1]; break;
                    case "bucket_display_name": values[i] = meta[2]; break;
                    case "bucket_id": values[i] = meta[2].hashCode(); break;
                    case "mime_type": values[i] = "audio/mpeg"; break;
                    default: values[i] = file.lastModified() / 1000; break;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        long id = Long.parseLong(uri.getLastPathSegment());
        for (Object[] row : new ArrayList<>(rows)) {
            if ((long) row[1] == id && ((File) row[2]).delete()) {
                rows.remove(row);
                return 1;
            }
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
