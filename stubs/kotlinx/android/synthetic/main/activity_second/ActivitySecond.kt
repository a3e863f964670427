// Stands in for the view accessors that the kotlin-android-extensions compiler plugin would make
// from activity_second.xml; that plugin does not load in the Kotlin compiler here.
package kotlinx.android.synthetic.main.activity_second

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.photoeditor.hoardingphotoframes.R

/**
 * Each accessor here calls findViewById on every read, whereas the kotlin-android-extensions
 * plugin caches each view it finds in a per-Activity map.
 */
val Activity.adLayout: LinearLayout get() = findViewById(R.id.adLayout)
val Activity.brightBtn: ImageView get() = findViewById(R.id.brightBtn)
val Activity.brightness_Layout: LinearLayout get() = findViewById(R.id.brightness_Layout)
val Activity.brightseekbar: SeekBar get() = findViewById(R.id.brightseekbar)
val Activity.buttonslayout: LinearLayout get() = findViewById(R.id.buttonslayout)
val Activity.contrastseekbar: SeekBar get() = findViewById(R.id.contrastseekbar)
val Activity.doneBtn: ImageView get() = findViewById(R.id.doneBtn)
val Activity.frame: ImageView get() = findViewById(R.id.frame)
val Activity.frameBtn: ImageView get() = findViewById(R.id.frameBtn)
val Activity.frameRecyclerview: RecyclerView get() = findViewById(R.id.frameRecyclerview)
val Activity.frames_Layout: LinearLayout get() = findViewById(R.id.frames_Layout)
val Activity.photo: ImageView get() = findViewById(R.id.photo)
val Activity.photoBtn: ImageView get() = findViewById(R.id.photoBtn)
val Activity.photolayout: FrameLayout get() = findViewById(R.id.photolayout)
val Activity.saturationseekbar: SeekBar get() = findViewById(R.id.saturationseekbar)
