/*
 * Stores each user's saved items in one table of a private SQLite file, holding one open database
 * for the whole process. init must run before any other call. Reads and deletes filter on user_id,
 * except deleteLast.
 */
package collection;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites, kept per user id in the app's SQLite database.
 */
public class CollectionManager {
    private static final String TABLE = "collection";
    /**
     * Null until init, so every other method needs init first.
     */
    private static SQLiteDatabase database;

    public static void init(Context context) {
        // A second init closes the earlier connection before opening a new one.
        if (database != null) {
            database.close();
        }
        // Uses the application context so the helper keeps no screen alive. At schema version 1
        // the upgrade hook is never reached.
        database = new SQLiteOpenHelper(context.getApplicationContext(), "collection.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT never reuses ids, so a larger id always means a later save. Both
                // newest-first ordering and deleteLast rely on this.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " user_id INTEGER NOT NULL, type INTEGER NOT NULL, src TEXT, dst TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** The user's items, newest first. */
    public static List<CollectionItem> getCollections(long userId) {
        List<CollectionItem> items = new ArrayList<>();
        try (Cursor cursor = database.query(TABLE, new String[]{"id", "type", "src", "dst"}, "user_id = ?",
                new String[]{String.valueOf(userId)}, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection above: 0 is id, 1 is type, 2 is src, 3 is
                // dst.
                CollectionItem item = new CollectionItem(cursor.getInt(1), cursor.getString(2), cursor.getString(3));
                item.id = cursor.getLong(0);
                items.add(item);
            }
        }
        return items;
    }

    public static int getCount(long userId) {
        // The long count is cast to int, which holds any realistic number of rows.
        return (int) DatabaseUtils.queryNumEntries(database, TABLE, "user_id = ?", new String[]{String.valueOf(userId)});
    }

    public static void save(CollectionItem item, long userId) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("type", item.type);
        values.put("src", item.src);
        values.put("dst", item.dst);
        // insert returns the new row id, or -1 if the insert failed; either value is written back
        // to the item.
        item.id = database.insert(TABLE, null, values);
    }

    /** Removes the most recently saved item, whoever saved it. */
    public static void deleteLast() {
        database.execSQL("DELETE FROM " + TABLE + " WHERE id = (SELECT MAX(id) FROM " + TABLE + ")");
    }

    public static void delete(CollectionItem item) {
        // Matches by id alone. An item that was never saved keeps id 0, which no AUTOINCREMENT row
        // has, so nothing is removed.
        database.delete(TABLE, "id = ?", new String[]{String.valueOf(item.id)});
    }

    public static void deleteUser(long userId) {
        database.delete(TABLE, "user_id = ?", new String[]{String.valueOf(userId)});
    }
}
