/*
 * Creates the SQLite database "apps", version 1, with a single table of listed apps, and seeds one
 * row when the table is made. DbManager uses the column and table constants for its queries.
 * Changing the version makes onUpgrade drop the table and run onCreate again, so stored rows are
 * replaced by the seed row.
 */
package app.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String COLUMN_APPNAME = "appname";
    public static final String COLUMN_APPURL = "appurl";
    public static final String COLUMN_DATETIME = "datetime";
    public static final String COLUMN_ICONURL = "iconurl";
    public static final String COLUMN_ID = "id";
    public static final String TABLE_APP = "app";

    public DatabaseHelper(Context context) {
        super(context, "apps", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // appurl is UNIQUE, so a second row with the same URL is rejected; insert then returns
            // -1 instead of throwing. datetime is what DbManager sorts by, newest first.
            db.execSQL("CREATE TABLE app (id INTEGER PRIMARY KEY AUTOINCREMENT,appname TEXT,appurl TEXT UNIQUE,iconurl TEXT,datetime DATETIME )");
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_APPNAME, "Waterfall Photo Frame");
            contentValues.put(COLUMN_APPURL, "https://play.google.com/store/apps/details?id=com.example.waterfallphotoeditor&q=waterfall%20photo%20frame");
            contentValues.put(COLUMN_ICONURL, "https://play-lh.googleusercontent.com/example-icon=s180-rw");
            contentValues.put(COLUMN_DATETIME, "2021-10-31 09:48:31");
            db.insert(TABLE_APP, null, contentValues);
        } catch (Exception e) {
            new ErrorReporter().execute(DatabaseHelper.class.getSimpleName() + " - onCreate", e.getLocalizedMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and recreates instead of migrating; all rows except the re-inserted seed are lost.
        db.execSQL("DROP TABLE IF EXISTS app");
        onCreate(db);
    }
}
