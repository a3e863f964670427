/*
 * Sets up a drawing screen over the image read from tempsave1.jpg in the cache directory. It sizes
 * the toolbar buttons from the screen width and binds each one to a DrawButtonClickListener with
 * an action index. It also fills a three-column style grid whose choices reconfigure drwingView's
 * paints. An interstitial ad is requested at start; when it closes, ThirdActivity is launched with
 * request code 1, the same launch the save button makes directly when no interstitial is loaded.
 * The chosen style is kept in the companion's drawStyle, and setup exceptions go to ErrorReporter.
 */
package com.ixritro.photoeditor.hoardingphotoframes

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import app.common.AppConstant
import app.common.ErrorReporter
import app.common.StyleAdapter
import kotlinx.android.synthetic.main.activity_draw.*

class DrawActivity : AppCompatActivity() {
    // Read by DrawButtonClickListener on save, so it must be assigned before any button is
    // clicked; onCreate sets it before binding the listeners.
    lateinit var mInterstitialAd: InterstitialAd
    lateinit var buttonsLayout: LinearLayout
    lateinit var bgFrame: ImageView
    lateinit var saveBtn: ImageView
    lateinit var adView: AdView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {

            setContentView(R.layout.activity_draw)
            drawstyleLayout.visibility = View.GONE
            mInterstitialAd = InterstitialAd(applicationContext)
            mInterstitialAd.adUnitId = resources.getString(R.string.admob_interstitialid)
            mInterstitialAd.loadAd(AdRequest.Builder().build())
            // Closing the ad is what continues to ThirdActivity, so when the save button shows the
            // ad, the flow goes on only through this callback.
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    startActivityForResult(Intent(this@DrawActivity, ThirdActivity::class.java), 1)
                }
            }
            bgFrame = findViewById(R.id.bgframe)
            val path = cacheDir.absolutePath + "/tempsave1.jpg"
            // Uses the image at that cache path as the frame background behind the drawing view.
            bgFrame.background = BitmapDrawable(resources, path)

            saveBtn = findViewById(R.id.save)
            buttonsLayout = findViewById(R.id.buttonslayout)
            // Sizes come from AppConstant.screenWidth: with 1080 px, the button column is 1080 / 5
            // = 216 px wide and each square button is 1080 / 7.5 = 144 px.
            buttonslayout.layoutParams.width = (AppConstant.screenWidth / 5)
            val tempWidth = (AppConstant.screenWidth / 7.5).toInt()
            saveBtn.layoutParams.width = tempWidth
            saveBtn.layoutParams.height = tempWidth
            brushbtn.layoutParams.width = tempWidth
            brushbtn.layoutParams.height = tempWidth
            erasebtn.layoutParams.width = tempWidth
            erasebtn.layoutParams.height = tempWidth
            cleanbtn.layoutParams.width = tempWidth
            cleanbtn.layoutParams.height = tempWidth

            // Action indices: 0 saves, 1 toggles the style panel, 2 switches to erasing, 3 clears
            // the canvas.
            saveBtn.setOnClickListener(DrawButtonClickListener(0, this))
            drwingView.resetBrush()
            brushbtn.setOnClickListener(DrawButtonClickListener(1, this))
            erasebtn.setOnClickListener(DrawButtonClickListener(2, this))
            cleanbtn.setOnClickListener(DrawButtonClickListener(3, this))

            adView = AdView(this)
            adLayout.addView(adView)
            setupAdView()

            stylesRecyclerview.layoutManager = GridLayoutManager(this, 3)
            stylesRecyclerview.adapter = StyleAdapter(this, styleListener)
        } catch (e: Exception) {
            ErrorReporter().execute("DrawActivity - onCreate", e.message.toString())
        }
    }

    // Maps grid positions to drawStyle codes and paint setups: positions 0–3 keep the same number,
    // while positions 4–7 become codes 5–8, so code 4 is never set here. The style panel is hidden
    // after each selection; a position outside 0–7 changes no paints but still hides it.
    val styleListener = object : StyleListener {
        override fun onStyleSelected(styleIndex: Int) {
            try {
                when (styleIndex) {
                    0 -> {
                        drawStyle = 0
                        drwingView.initDefaultBlurPaints(true)
                    }
                    1 -> {
                        drawStyle = 1
                        drwingView.initStrokeAndGlowPaints(true)
                    }
                    2 -> {
                        drawStyle = 2
                        drwingView.initPaintsByFlag(true)
                    }
                    3 -> {
                        drawStyle = 3
                        drwingView.initStrokeAndBlurPaints(true)
                    }
                    4 -> {
                        drawStyle=5
                        drwingView.initPlainPaint(true)
                    }
                    5 -> {
                        drawStyle=6
                        drwingView.initEmbossBrush(true)
                    }
                    6->{
                        drawStyle=7
                        drwingView.initGlowPaint(true)
                    }
                    7->{
                        drawStyle=8
                        drwingView.initEmbossPaint(true)
                    }
                }
                drawstyleLayout.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }

    interface StyleListener {
        fun onStyleSelected(styleIndex: Int)
    }

    // Requests an anchored adaptive banner whose width is given in dp. It uses the container width
    // when that is already measured and the screen width otherwise; for example, 1080 px at
    // density 2.75 gives 392 dp.
    fun setupAdView() {
        adView.adUnitId = resources.getString(R.string.admob_bannerid)

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adLayout.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this@DrawActivity, adWidth)

        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)
    }

    // Only delegates to the superclass, so the result from ThirdActivity (request 1) is not acted
    // on here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Kept in the companion, so the last chosen style outlives any single DrawActivity for the
         * life of the process; it starts at 1.
         */
        var drawStyle: Int = 1
    }
}
