package app.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Call open() before loadApps() and close() after; the database field is null until open().
 */
public final class DbManager {
    public final Context context;
    public SQLiteDatabase database;
    public DatabaseHelper helper;

    public DbManager(Context context) {
        this.context = context;
    }

    public final DbManager open() {
        this.helper = new DatabaseHelper(this.context);
        DatabaseHelper dbHelper = this.helper;
        this.database = dbHelper.getWritableDatabase();
        return this;
    }

    public final void close() {
        DatabaseHelper dbHelper = this.helper;
        // Throws if open() was never called, because the helper is still null.
        dbHelper.close();
    }

    public final void loadApps() {
        try {
            String[] columns = {"id", DatabaseHelper.COLUMN_APPNAME, DatabaseHelper.COLUMN_APPURL, DatabaseHelper.COLUMN_ICONURL, "datetime"};
            SQLiteDatabase db = this.database;
            // Rows come newest first, ordered by the datetime text column.
            Cursor query = db.query(DatabaseHelper.TABLE_APP, columns, null, null, null, null, "datetime DESC");
            if (query != null) {
                query.moveToFirst();
                // The list is replaced only when a cursor comes back; a failure partway leaves a
                // partial list.
                AppConstant.items = new ArrayList<>();
                while (!query.isAfterLast()) {
                    List<AppInfo> list = AppConstant.items;
                    // getColumnIndex returns -1 for a missing column, which makes getString throw
                    // and ends the load.
                    String appName = query.getString(query.getColumnIndex(DatabaseHelper.COLUMN_APPNAME));
                    String appUrl = query.getString(query.getColumnIndex(DatabaseHelper.COLUMN_APPURL));
                    String iconUrl = query.getString(query.getColumnIndex(DatabaseHelper.COLUMN_ICONURL));
                    list.add(new AppInfo(appName, appUrl, iconUrl));
                    query.moveToNext();
                }
                query.close();
            }
        } catch (Exception e) {
            new ErrorReporter().execute("DBManager-getApps", e.getLocalizedMessage());
        }
    }
}
