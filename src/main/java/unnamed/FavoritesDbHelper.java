/*
 * Opens or creates the favorite.db SQLite database at schema version 1, and creates its single
 * favorite table the first time the database is made.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the favourite (most used) apps: one "favorite" table.
 */
public final class FavoritesDbHelper extends SQLiteOpenHelper {

    public FavoritesDbHelper(Context context) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, componentname TEXT, package TEXT, installed INTEGER, count INTEGER, lastAccess INTEGER)");
    }

    /**
     * The version stays at 1, so no upgrade runs; if it were raised, this empty body would leave
     * the old table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
