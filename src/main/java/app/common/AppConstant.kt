/*
 * Holds app-wide mutable state and small helpers in a single object. The state is the screen size,
 * the chosen frame drawable and the layout mode, and SecondActivity.setFramePhoto reads it to size
 * and place the photo area. The helpers build a pulsing scale animation, copy streams and check
 * connectivity. Each helper catches exceptions inside its work and reports them through
 * ErrorReporter.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import com.ixritro.photoeditor.hoardingphotoframes.R
import java.io.InputStream
import java.io.OutputStream
import kotlin.random.Random

internal object AppConstant {

    /**
     * These defaults apply until the field is assigned. setFramePhoto derives widths and left
     * margins from screenHeight, and derives the photo's scaled width from screenWidth through
     * displayWidth.
     */
    @JvmField var screenHeight: Int = 480
    @JvmField var screenWidth: Int = 800
    @JvmField var items: MutableList<AppInfo> = ArrayList()
    @JvmStatic lateinit var preferences: SharedPreferences
    @JvmField var frameResId = R.drawable.frame1
    /**
     * This is the case key for setFramePhoto's layout table. Values 0 to 48 have their own sizes;
     * any other value gives a full-height-width area with no margins.
     */
    @JvmField var mode = 1

    // The photo widths in SecondActivity are read under this name: the screen width.
    val displayWidth: Int get() = screenWidth

    /**
     * Scales around the view's center, repeating endlessly in reverse. Width goes from 1 to 0.8
     * while height goes from 0.8 to 1, taking 1000 ms each way. About half the calls use a 0.75
     * range over 1250 ms instead.
     */
    fun getAnimation(): Animation {
        lateinit var anim: ScaleAnimation
        try {
            anim = ScaleAnimation(1f, .8f, .8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            anim.duration = 1000
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            // Randomly switch to a deeper, slower pulse
            if (Random.nextBoolean()) {
                anim = ScaleAnimation(1f, .75f, .75f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                anim.duration = 1250
                anim.interpolator = LinearInterpolator()
                anim.repeatCount = Animation.INFINITE
                anim.repeatMode = Animation.REVERSE
            }
        } catch (ex: Exception) {
            ErrorReporter().execute("AppConstant-getAnimation", ex.localizedMessage)
        }

        return anim
    }

    /**
     * Copies in 1024-byte chunks and writes exactly the count each read returned, until read
     * reports -1. Neither stream is closed here. An exception stops the copy and is only reported.
     */
    fun copyStream(`is`: InputStream, os: OutputStream) {
        try {
            val buffer_size = 1024
            val bytes = ByteArray(buffer_size)
            while (true) {
                val count = `is`.read(bytes, 0, buffer_size)
                if (count == -1) break
                os.write(bytes, 0, count)
            }
        } catch (ex: Exception) {
            ErrorReporter().execute("AppConstant - CopyStream", ex.localizedMessage)
        }

    }

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context): Boolean {
        var isAvailable = false
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork = connectivityManager.activeNetworkInfo
            // Returns false both when there is no active network and when the lookup throws.
            isAvailable = activeNetwork?.isConnected ?: false
        } catch (ex: Exception) {
            ErrorReporter().execute("AppConstant-isNetworkAvailable", ex.localizedMessage)
        }

        return isAvailable
    }
}
