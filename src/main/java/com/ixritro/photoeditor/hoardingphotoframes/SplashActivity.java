package com.ixritro.photoeditor.hoardingphotoframes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstant;
import app.common.AppDataLoader;
import app.common.ErrorReporter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Entry screen that records app details and screen size, then moves on to MainActivity from the
 * callbacks on interstitialAd.
 */
public final class SplashActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Any exception in this block goes to ErrorReporter and nothing else happens. In that case
        // the callbacks never run, so the app stays on this screen.
        try {
            setContentView(R.layout.activity_splash);

            AppConstant appConstant = AppConstant.INSTANCE;
            // All of these values live in one private preferences file named after the package,
            // which AppConstant holds for other screens to read.
            SharedPreferences preferences = getSharedPreferences(getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(pac\u2026me, Context.MODE_PRIVATE)");
            appConstant.setPreferences(preferences);

            // Each value is written with its own apply() call. A package lookup failure on the
            // version line leaves package and appname already written.
            AppConstant.INSTANCE.getPreferences().edit().putString("package", getPackageName()).apply();
            AppConstant.INSTANCE.getPreferences().edit().putString("appname", getResources().getString(R.string.app_name)).apply();
            AppConstant.INSTANCE.getPreferences().edit().putString("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName).apply();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager, "windowManager");
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            // Width and height are raw pixels of the default display at launch, kept in static
            // fields, so they do not follow later rotation.
            AppConstant appConstant2 = AppConstant.INSTANCE;
            AppConstant.screenWidth = displayMetrics.widthPixels;
            AppConstant appConstant3 = AppConstant.INSTANCE;
            AppConstant.screenHeight = displayMetrics.heightPixels;
            interstitialAd = new InterstitialAd(getApplicationContext());
            InterstitialAd interstitialAd2 =this.interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.setAdUnitId(getResources().getString(R.string.admob_interstitialid));
                InterstitialAd interstitialAd3 = this.interstitialAd;
                if (interstitialAd3 != null) {
                    interstitialAd3.loadAd(new AdRequest.Builder().build());
                    InterstitialAd interstitialAd4 = this.interstitialAd;
                    if (interstitialAd4 != null) {
                        // Closing the ad and failing to load one both open MainActivity and finish
                        // this screen, so the user reaches the main screen whichever fires. A
                        // loaded ad is shown.
                        interstitialAd4.setAdListener(new AdListener() {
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
                                InterstitialAd interstitialAd = SplashActivity.this.interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.show();

                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                                    throw null;
                                }
                            }
                        });
                        // Without a network the loader is skipped, but the callbacks above are
                        // already set, so navigation does not depend on it.
                        if(AppConstant.INSTANCE.isNetworkAvailable(this)) {
                            new AppDataLoader(this).execute("");
                        }

                        // This is the normal exit. The lines below run only when the field is
                        // null, which cannot happen right after it is assigned.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        } catch (Exception e){
            // The tag names this method so reports from different screens can be told apart.
            new ErrorReporter().execute(new String[]{"SplashActivity-onCreate", e.getLocalizedMessage()});
        }
    }
}
