/*
 * Handles the drawing toolbar buttons, with each instance fixed to one action by its index and
 * reaching its DrawActivity's views through synthetic properties. Index 0 renders layoutforsaving
 * into tempsave2.jpg in the cache and then opens ThirdActivity, going through the interstitial
 * when it is loaded. Index 1 toggles the style panel, index 2 turns drwingView's paints into
 * erasers, and index 3 wipes its canvas.
 */
package com.ixritro.photoeditor.hoardingphotoframes

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import app.common.ErrorReporter
import kotlinx.android.synthetic.main.activity_draw.*
import java.io.File
import java.io.FileOutputStream

class DrawButtonClickListener(private val index: Int, private val activity: DrawActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {

                try {
                    val layoutForSaving = activity.layoutforsaving
                    // Captures the layout at its current size; if the layout has width or height
                    // 0, createBitmap throws, and the catch below reports it.
                    val bitmap = Bitmap.createBitmap(layoutForSaving.width, layoutForSaving.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    layoutForSaving.draw(canvas)
                    val path = activity.cacheDir.absolutePath + "/tempsave2.jpg"
                    val f = File(path)
                    // JPEG at quality 75 of 100; use closes the stream even if compress throws.
                    FileOutputStream(f).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out)
                        out.flush()
                    }
                    val interstitial = activity.mInterstitialAd
                    // When the ad is shown, the activity's onAdClosed launches ThirdActivity, so
                    // both branches end in the same request code 1.
                    if (interstitial.isLoaded) {
                        interstitial.show()
                    } else {
                        activity.startActivityForResult(Intent(activity, ThirdActivity::class.java), 1)
                    }
                } catch (e: Exception) {
                    ErrorReporter().execute("DrawActivity - save", e.localizedMessage)
                }
            }
            1 -> {
                val listView = activity.drawstyleLayout
                listView.visibility = if (listView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            2 -> {
                // Both paints get the CLEAR transfer mode at full alpha, so strokes wipe pixels to
                // transparent instead of adding colour. The stroke also widens to 32 and the
                // view's blur becomes radius 28. This branch needs strokePaint and glowPaint to be
                // non-null, because !! throws and there is no catch here.
                with(activity.drwingView.strokePaint!!) {
                    xfermode = null
                    alpha = 0xFF
                    activity.drwingView.mBlur = BlurMaskFilter(28f, BlurMaskFilter.Blur.NORMAL)
                    strokeWidth = 32f
                }
                with(activity.drwingView.strokePaint!!) {
                    xfermode = null
                    alpha = 0xFF
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
                with(activity.drwingView.glowPaint!!) {
                    xfermode = null
                    alpha = 0xFF
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
            }
            3 -> {
                try {
                    val mView = activity.drwingView
                    // Fills the backing canvas with transparent in CLEAR mode, which removes every
                    // stroke, and invalidate makes the view redraw. A null canvas throws through
                    // !! and is reported.
                    mView.canvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    mView.invalidate()
                } catch (e: Exception) {
                    ErrorReporter().execute("DrawActivity - cleanbtn", e.message.toString())
                }

            }
        }
    }

}
