/*
 * Launches the splash screen, lets the main looper run, then checks what it leaves behind: three
 * app details in shared preferences named after the package, the display size copied into
 * AppConstant, a started intent for MainActivity, and the splash screen finishing.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.util.DisplayMetrics;

import app.common.AppConstant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launchStoresAppDetailsAndScreenSizeThenOpensMainScreen() {
        // AppConstant fields are static and outlive a test, so zeroing them makes the size checks
        // prove the splash screen wrote them.
        AppConstant.screenWidth = 0;
        AppConstant.screenHeight = 0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs everything posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences preferences = splash.getSharedPreferences(splash.getPackageName(), 0);
        assertEquals("com.ixritro.photoeditor.hoardingphotoframes", preferences.getString("package", null));
        assertEquals("Photo Frame Editor", preferences.getString("appname", null));
        assertEquals("1.0", preferences.getString("version", null));
        DisplayMetrics metrics = splash.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, AppConstant.screenWidth);
        assertEquals(metrics.heightPixels, AppConstant.screenHeight);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
