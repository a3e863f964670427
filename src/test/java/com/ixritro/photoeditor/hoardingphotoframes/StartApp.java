package com.ixritro.photoeditor.hoardingphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import app.common.AppConstant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): Robolectric as the app's host starts
 * the manifest's launcher activity and carries each started intent on to the next screen until
 * the main screen. A picture of each screen goes to target/screens/; the main screen's list is
 * printed. The catalog comes from the stand-in server, started here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(0, Paths.get("stubs/server/catalog.json"));
        System.setProperty("catalog.url", "http://localhost:" + server.port() + "/rkr/");
        System.setProperty("crashlog.url", "http://localhost:" + server.port() + "/error.php");
        // Background tasks run as they are started, so each screen shows their outcome.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File(screens, screen.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Reached " + screen.getSimpleName() + ", picture in " + file);
            if (activity instanceof MainActivity) {
                System.out.println("The main screen lists " + AppConstant.items.size() + " apps:");
                for (int i = 0; i < AppConstant.items.size(); i++) {
                    System.out.println("  " + AppConstant.items.get(i).name + "  " + AppConstant.items.get(i).url);
                }
                break;
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }
}
