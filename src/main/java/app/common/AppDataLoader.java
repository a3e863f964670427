/*
 * Downloads a JSON app catalog on a background thread, copies each entry into the local "app"
 * table, then posts app and device details to a stats endpoint. onPreExecute stores the splash
 * activity's private shared preferences in AppConstant before doInBackground runs, and
 * sendViewStats later reads the app name, version and package from them. Errors go to
 * ErrorReporter instead of being thrown, and the task returns false only when reporting a catalog
 * error throws or the stats step throws.
 */
package app.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.ixritro.photoeditor.hoardingphotoframes.SplashActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppDataLoader extends AsyncTask<String, Long, Boolean> {

    public final SplashActivity splashActivity;

    public AppDataLoader(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // This runs on the UI thread before doInBackground, so the preferences are set before
        // sendViewStats reads them.
        AppConstant.setPreferences(splashActivity.getSharedPreferences(splashActivity.getPackageName(), Context.MODE_PRIVATE));
    }


    @Override
    public Boolean doInBackground(String[] strings) {

        try {
            // An empty string means the download failed or returned nothing, so parsing is
            // skipped, but the stats are still sent below.
            String json=downloadAppList();
            if(!TextUtils.isEmpty(json))
                storeApps(json);
        } catch (Exception e) {
            try {
                new ErrorReporter().execute("LoadData - parseData", e.getLocalizedMessage());

            } catch (Exception ex) {
                return false;
            }
        }
        try {
            sendViewStats();
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
    }

    public final String downloadAppList() {

        //get json data from URL
        String json = "";

        try {
            // The base address comes from the catalog.url system property when it is set,
            // otherwise from the built-in default; "apps.php" is appended as is, so the base must
            // end with a slash.
            URL url = new URL(System.getProperty("catalog.url", "https://catalog.example/rkr/") + "apps.php");
            // Both branches decode the bytes as UTF-8; the KITKAT check only chooses
            // StandardCharsets, which exists from API 19.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                json = new String(kotlin.io.TextStreamsKt.readBytes(url), StandardCharsets.UTF_8);
            } else {
                json = new String(kotlin.io.TextStreamsKt.readBytes(url), Charset.forName("UTF-8"));
            }
        } catch (IOException e) {
            // On IOException the error is reported and the initial empty string is returned.
            new ErrorReporter().execute("LoadData-loadJSONFromUrl()", e.getLocalizedMessage());
        }
        return json;
    }

    public final void storeApps(final String json) {

        try {

            JSONObject jsonObject = new JSONObject(json);
            // getJSONArray throws JSONException when "apps" is missing or is not an array, which
            // goes to the catch below, so nothing is written.
            JSONArray jsonArray = jsonObject.getJSONArray("apps");
            if (jsonArray != null) {

                DatabaseHelper databaseHelper = new DatabaseHelper(splashActivity);

                SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();


                // Each element needs all four string fields; a missing one throws JSONException
                // and ends the loop, and the rows inserted before it stay in the table.
                for (int i = 0, count = jsonArray.length(); i < count; i++) {

                    JSONObject app = jsonArray.getJSONObject(i);
                    String appname = app.getString("appname");
                    String appurl = app.getString("appurl");
                    String iconurl = app.getString("iconurl");
                    String datetime = app.getString("datetime");

                    // A failed insert is reported and the loop moves on to the next entry.
                    try {
                        //INSERT
                        ContentValues values = new ContentValues();
                        values.put("appname", appname);
                        values.put("appurl", appurl);
                        values.put("iconurl", iconurl);
                        values.put("datetime", datetime);
                        sqLiteDatabase.insert("app", null, values);
                    } catch (Exception ex) {
                        new ErrorReporter().execute("DBManager-insertApp", ex.getLocalizedMessage());
                    }
                }

                //CLOSE ALL
                databaseHelper.close();

            }
        } catch (final JSONException e) {
            new ErrorReporter().execute("LoadData-parsingJsonData()", e.getLocalizedMessage());
        }
    }

    public final void sendViewStats() {
        try {

            // Builds a form-encoded body where appname is the stored name with the version in
            // brackets, e.g. "Frames" and "2.1" give "Frames (2.1)", sent as Frames+%282.1%29.
            String data = URLEncoder.encode("appname", "UTF-8") + "=" + URLEncoder.encode(AppConstant.getPreferences().getString("appname", "") + " (" + AppConstant.getPreferences().getString("version", "") + ")", "UTF-8");
            data += "&" + URLEncoder.encode("packagename", "UTF-8") + "=" + URLEncoder.encode(AppConstant.getPreferences().getString("package", ""), "UTF-8");
            data += "&" + URLEncoder.encode("brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8");
            data += "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL, "UTF-8");
            // Send data
            URL url = new URL(System.getProperty("catalog.url", "https://catalog.example/rkr/") + "view.php");
            URLConnection conn = url.openConnection();
            // With output enabled, the request carries a body, which makes an HTTP connection send
            // a POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            wr.close();

            // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            rd.close();


        } catch (Exception ex) {
            new ErrorReporter().execute("LoadData - SendView", ex.getLocalizedMessage());
        }
    }


}
