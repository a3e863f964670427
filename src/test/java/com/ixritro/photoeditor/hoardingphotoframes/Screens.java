/*
 * Starts an activity under Robolectric with its orientation qualifier set first, read from the
 * activity's manifest entry through the package manager; the sticker and photo tests open their
 * screens through it.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

final class Screens {
    /** Opens a screen in the orientation its manifest entry declares, which Robolectric does not apply itself. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), screen), 0);
        // Any orientation but landscape, unspecified included, becomes portrait.
        RuntimeEnvironment.setQualifiers(info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "+land" : "+port");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
