/*
 * Opens the database through DatabaseHelper and reads the app table into AppConstant.items for
 * AppsAdapter. open() must run before loadApps, since loadApps uses the database it sets; close()
 * releases the helper. Each loadApps call replaces the shared list with a new one.
 */
package app.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class DbManager {
    public final Context context;
    public SQLiteDatabase database;
    public DatabaseHelper helper;

    public DbManager(Context context) {
        this.context = context;
    }

    /**
     * Returns this so calls can chain, as in new DbManager(context).open().loadApps(); the first
     * getWritableDatabase call creates the file and runs onCreate.
     */
    public final DbManager open() {
        this.helper = new DatabaseHelper(this.context);
        this.database = this.helper.getWritableDatabase();
        return this;
    }

    public final void close() {
        this.helper.close();
    }

    public final void loadApps() {
        try {
            String[] columns = {DatabaseHelper.COLUMN_ID, DatabaseHelper.COLUMN_APPNAME, DatabaseHelper.COLUMN_APPURL, DatabaseHelper.COLUMN_ICONURL, DatabaseHelper.COLUMN_DATETIME};
            Cursor query = this.database.query(DatabaseHelper.TABLE_APP, columns, null, null, null, null, "datetime DESC");
            if (query != null) {
                query.moveToFirst();
                // The list is replaced only when a cursor came back; an empty table yields an
                // empty list, not null.
                AppConstant.items = new ArrayList<>();
                while (!query.isAfterLast()) {
                    // id and datetime are selected but only name, URL and icon are copied into
                    // each AppInfo.
                    String appName = query.getString(query.getColumnIndex(DatabaseHelper.COLUMN_APPNAME));
                    String appUrl = query.getString(query.getColumnIndex(DatabaseHelper.COLUMN_APPURL));
                    String iconUrl = query.getString(query.getColumnIndex(DatabaseHelper.COLUMN_ICONURL));
                    AppConstant.items.add(new AppInfo(appName, appUrl, iconUrl));
                    query.moveToNext();
                }
                query.close();
            }
        } catch (Exception e) {
            // On any failure the previous AppConstant.items is kept, unless the failure came after
            // it was replaced.
            new ErrorReporter().execute("DBManager-getApps", e.getLocalizedMessage());
        }
    }
}
