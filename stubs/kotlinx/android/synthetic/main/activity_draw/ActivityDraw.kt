// Stands in for the view accessors that the kotlin-android-extensions compiler plugin would make
// from activity_draw.xml; that plugin does not load in the Kotlin compiler here.
package kotlinx.android.synthetic.main.activity_draw

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.photoeditor.hoardingphotoframes.MyView
import com.ixritro.photoeditor.hoardingphotoframes.R

val Activity.adLayout: LinearLayout get() = findViewById(R.id.adLayout)
val Activity.brushbtn: ImageView get() = findViewById(R.id.brushbtn)
val Activity.buttonslayout: LinearLayout get() = findViewById(R.id.buttonslayout)
val Activity.cleanbtn: ImageView get() = findViewById(R.id.cleanbtn)
val Activity.drawstyleLayout: LinearLayout get() = findViewById(R.id.drawstyleLayout)
val Activity.drwingView: MyView get() = findViewById(R.id.drwingView)
val Activity.erasebtn: ImageView get() = findViewById(R.id.erasebtn)
val Activity.layoutforsaving: FrameLayout get() = findViewById(R.id.layoutforsaving)
val Activity.stylesRecyclerview: RecyclerView get() = findViewById(R.id.stylesRecyclerview)
