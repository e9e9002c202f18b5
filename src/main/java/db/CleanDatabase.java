package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import alterel.http.bean.MatcherBean;

import java.util.ArrayList;
import java.util.List;

/** The junk-matching rules of the server (MatcherBean rows), kept in SQLite. */
public final class CleanDatabase {
    public static SQLiteOpenHelper dbHelper;
    private static CleanDatabase instance;
    public final String tableName = "matcher";

    private CleanDatabase(Context context) {
        dbHelper = new SQLiteOpenHelper(context.getApplicationContext(), "clean.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                        + " (path TEXT, type INTEGER, description TEXT, packageName TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized CleanDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CleanDatabase(context);
        }
        return instance;
    }

    /** Empties the table before a new rule list is inserted. */
    public void load() {
        synchronized (dbHelper) {
            dbHelper.getWritableDatabase().delete(tableName, null, null);
        }
    }

    public List getAll() {
        List<MatcherBean> list = new ArrayList<>();
        synchronized (dbHelper) {
            Cursor cursor = dbHelper.getReadableDatabase().query(tableName,
                    new String[]{"path", "type", "description", "packageName"}, null, null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    MatcherBean bean = new MatcherBean();
                    bean.setPath(cursor.getString(0));
                    bean.setType(cursor.getInt(1));
                    bean.setDescription(cursor.getString(2));
                    bean.setPackageName(cursor.getString(3));
                    list.add(bean);
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }
}
