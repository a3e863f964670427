/*
 * Sends one error report in the background as a URL-encoded form POST, started with execute(tag,
 * message). The body carries the app name and version from preferences, the tag, the message, and
 * the device brand and model. The endpoint comes from the system property crashlog.url, with a
 * built-in default. The result is true only if writing and opening the reply finished without an
 * exception; any failure is swallowed and gives false.
 */
package app.common;

import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public final class ErrorReporter extends AsyncTask<String, String, Boolean> {
    @Override
    public Boolean doInBackground(String... strings) {
        boolean sent = true;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(URLEncoder.encode("appname", "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(AppConstant.getPreferences().getString("appname", ""), "UTF-8"));
            // Name and version are encoded separately and joined, so the appname value decodes to
            // "name (version)".
            sb.append(URLEncoder.encode(" (" + AppConstant.getPreferences().getString("version", "") + ")", "UTF-8"));
            String appPart = sb.toString();
            String withClass = appPart + "&" + URLEncoder.encode("classname", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8");
            // getLocalizedMessage can be null; it is then sent as "null".
            String withError = withClass + "&" + URLEncoder.encode("error", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(strings[1]), "UTF-8");
            String withBrand = withError + "&" + URLEncoder.encode("brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8");
            String body = withBrand + "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL, "UTF-8");
            URLConnection connection = new URL(System.getProperty("crashlog.url", "https://crashlog.example/error.php")).openConnection();
            // Only the connect timeout is set; setDoOutput makes the connection send the body as a
            // POST.
            connection.setConnectTimeout(25000);
            connection.setDoOutput(true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
            outputStreamWriter.write(body);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            // Opening the input stream is what sends the request and waits for the reply; the
            // reply is not read, and the stream is closed.
            new BufferedReader(new InputStreamReader(connection.getInputStream())).close();
        } catch (Exception e) {
            // Failures are not reported anywhere else, so a broken endpoint only shows up as a
            // false result.
            sent = false;
        }
        return sent;
    }
}
