/*
 * Robolectric tests of the launch screen's catalog loading and the app list on the main screen.
 * Each launch starts a local HTTP server on a catalog file, points the catalog and crash log URLs
 * at it through system properties, and runs AsyncTasks inline so loading ends inside setup. The
 * server records each posted form with its path, and the tests read those forms for view stats and
 * error reports. One app row is listed even when no catalog is stored.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppDataLoader;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;

    private SplashActivity launchServing(Path catalog) throws Exception {
        // Port 0 lets the server pick a free port, which is read back for the URLs.
        server = new StandInServer(0, catalog);
        System.setProperty("catalog.url", "http://localhost:" + server.port() + "/rkr/");
        System.setProperty("crashlog.url", "http://localhost:" + server.port() + "/error.php");
        // Runs AsyncTask work on the calling thread, so the loader has finished by the time setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private SplashActivity launchServing(String catalog) throws Exception {
        // Writes the given text to a new temporary file and serves that file as the catalog.
        File file = folder.newFile();
        Files.write(file.toPath(), catalog.getBytes("UTF-8"));
        return launchServing(file.toPath());
    }

    private static MainActivity openMainScreen() {
        // A new main screen on each call, so the list reflects whatever rows are stored at that
        // moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static List<String> listedNames(MainActivity main) {
        RecyclerView apps = main.findViewById(R.id.appsRecyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
            // Needs a laid-out holder for every position, which the short lists here have.
            names.add(((TextView) apps.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.appname)).getText().toString());
        }
        return names;
    }

    private List<Map<String, String>> formsTo(String path) {
        List<Map<String, String>> forms = new ArrayList<>();
        // Keeps only the forms posted to the given path, in the order the server recorded them.
        for (Map<String, String> form : server.forms) {
            if (form.get("path").equals(path)) {
                forms.add(form);
            }
        }
        return forms;
    }

    @After
    public void stopServer() {
        // Points both URLs at port 9 on localhost so later tests do not reach this test's server
        // after it stops.
        System.setProperty("catalog.url", "http://localhost:9/rkr/");
        System.setProperty("crashlog.url", "http://localhost:9/error.php");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void launchStoresTheCatalogSendsViewStatsAndListsNewestFirst() throws Exception {
        SplashActivity splash = launchServing(Paths.get("stubs/server/catalog.json"));

        Map<String, String> view = formsTo("/rkr/view.php").get(0);
        assertEquals("Photo Frame Editor (1.0)", view.get("appname"));
        assertEquals("com.ixritro.photoeditor.hoardingphotoframes", view.get("packagename"));
        assertTrue(view.containsKey("brand") && view.containsKey("model"));
        // Expected newest first.
        List<String> expected = Arrays.asList("Billboard Photo Editor", "Neon Photo Frames", "Waterfall Photo Frame", "Garden Photo Frames");
        assertEquals(expected, listedNames(openMainScreen()));

        // appurl is UNIQUE: the same catalog again adds nothing.
        new AppDataLoader(splash).execute("");
        assertEquals(expected, listedNames(openMainScreen()));
    }

    @Test
    public void tappingAnAppOpensItsListing() throws Exception {
        MainActivity main = openMainScreen();
        RecyclerView apps = main.findViewById(R.id.appsRecyclerView);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.waterfallphotoeditor&q=waterfall%20photo%20frame", opened.getDataString());
    }

    @Test
    public void aCatalogThatIsNotJsonOrHasNoAppsStoresNothingAndIsReported() throws Exception {
        // One text that is not JSON and one JSON object without the apps key, each started on its
        // own server.
        for (String catalog : new String[]{"<html>busy</html>", "{\"games\": []}"}) {
            launchServing(catalog);

            Map<String, String> report = formsTo("/error.php").get(0);
            assertEquals("LoadData-parsingJsonData()", report.get("classname"));
            assertEquals("Photo Frame Editor (1.0)", report.get("appname"));
            assertTrue(!report.get("error").isEmpty() && report.containsKey("brand") && report.containsKey("model"));
            // Nothing from the bad catalog is stored, so only the one row remains.
            assertEquals(Arrays.asList("Waterfall Photo Frame"), listedNames(openMainScreen()));
            // Stopped in the loop because the next pass starts a new server and the after hook
            // stops only the last one.
            server.stop();
        }
    }

    @Test
    public void withNoNetworkTheLoaderIsNotRunAndStoredRowsStillShow() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the splash must post nothing, yet still open the main screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = launchServing(Paths.get("stubs/server/catalog.json"));

        assertTrue(server.forms.isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("Waterfall Photo Frame"), listedNames(openMainScreen()));
    }
}
