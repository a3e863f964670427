/*
 * Sets up shared app state and then moves on to MainActivity behind an interstitial ad. It stores
 * the package name, app name and version name in the shared preferences held by AppConstant, and
 * records the screen size in AppConstant's static fields. It then loads the ad, whose listener
 * opens MainActivity once the ad closes or fails to load. When a network is available it also
 * starts AppDataLoader with an empty argument. An exception thrown during this setup goes to
 * ErrorReporter.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstant;
import app.common.AppDataLoader;
import app.common.ErrorReporter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Kept in a field so the onAdLoaded callback can reach the same instance to show it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        try {
            setContentView(R.layout.activity_splash);

            // The preferences must be set before the three writes below, which fetch them back
            // through AppConstant.getPreferences().
            AppConstant.setPreferences(getSharedPreferences(getPackageName(), Context.MODE_PRIVATE));

            AppConstant.getPreferences().edit().putString("package", getPackageName()).apply();
            AppConstant.getPreferences().edit().putString("appname", getResources().getString(R.string.app_name)).apply();
            // getPackageInfo declares a checked exception, which the catch below takes along with
            // any other failure in this block.
            AppConstant.getPreferences().edit().putString("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName).apply();

            // Width and height in pixels of the default display, stored statically in AppConstant.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            AppConstant.screenWidth = displayMetrics.widthPixels;
            AppConstant.screenHeight = displayMetrics.heightPixels;
            interstitialAd = new InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitialid));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // Closing the ad and failing to load one both open MainActivity and finish this
            // screen, so the user reaches the main screen whichever fires. A loaded ad is shown.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
            // With no network the loader is skipped, but the screen still moves on through the ad
            // listener's failure callback.
            if(AppConstant.INSTANCE.isNetworkAvailable(this)) {
                new AppDataLoader(this).execute("");
            }
        } catch (Exception e){
            // The first argument tags the failing method and the second carries the exception's
            // localized message.
            new ErrorReporter().execute("SplashActivity-onCreate", e.getLocalizedMessage());
        }
    }
}
