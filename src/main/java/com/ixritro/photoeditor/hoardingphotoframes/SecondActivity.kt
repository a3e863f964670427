package com.ixritro.photoeditor.hoardingphotoframes

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.common.ErrorReporter
import app.common.ViewIds
import kotlin.jvm.internal.Ref
import unnamed.DialogChoiceListener
import java.io.File
import java.io.FileOutputStream

class SecondActivity : Activity() {


    /**
     * Shared click handler for the editor's toolbar buttons; action picks the branch and host must
     * be a SecondActivity, or the casts throw ClassCastException.
     */
    class ButtonListener(private val action: Int, private val host: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    //Frame
                    val layout = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.brightness_Layout)
                    layout.visibility = View.GONE
                    val layout1 = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.frames_Layout)
                    // Frame and brightness panels are mutually exclusive: the other one is hidden
                    // first, then this one toggles between visible and gone.
                    if (layout1.visibility == View.VISIBLE) (host as SecondActivity).findViewById<LinearLayout>(ViewIds.frames_Layout).visibility = View.GONE
                    else (host as SecondActivity).findViewById<LinearLayout>(ViewIds.frames_Layout).visibility = View.VISIBLE
                }
                1 -> {
                    //Image
                    val layout = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.brightness_Layout)
                    layout.visibility = View.GONE
                    val layout1 = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.frames_Layout)
                    layout1.visibility = View.GONE
                    try {
                        val builder = AlertDialog.Builder(host as Activity)
                        val inflater = (host as Activity).layoutInflater
                        val view1 = inflater.inflate(R.layout.photodialoglayout, null)
                        builder.setView(view1)
                        // Ref.ObjectRef lets the dialog listeners receive a holder now and read
                        // the dialog created on the next line.
                        val dialog = Ref.ObjectRef<AlertDialog>()
                        dialog.element = builder.create()
                        val camerabtn = view1.findViewById<View>(R.id.camerabtn) as Button
                        val gallerybtn = view1.findViewById<View>(R.id.gallerybtn) as Button
                        camerabtn.setOnClickListener(DialogChoiceListener(0, host, dialog))
                        gallerybtn.setOnClickListener(DialogChoiceListener(1, host, dialog))
                        dialog.element.show()
                    } catch (ex: Exception) {
                        ErrorReporter().execute(*arrayOf("SecondActivity - showPhotoSelectionDialog", ex.localizedMessage))
                    }
                }
                2 -> {
                    //Brightness
                    val layout = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.frames_Layout)
                    layout.visibility = View.GONE
                    val layout1 = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.brightness_Layout)
                    if (layout1.visibility == View.VISIBLE) (host as SecondActivity).findViewById<LinearLayout>(ViewIds.brightness_Layout).visibility = View.GONE
                    else (host as SecondActivity).findViewById<LinearLayout>(ViewIds.brightness_Layout).visibility = View.VISIBLE
                }
                3 -> {
                    //Save
                    val layout = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.frames_Layout)
                    layout.visibility = View.GONE
                    val layout1 = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.brightness_Layout)
                    layout1.visibility = View.GONE
                    try {
                        // Bitmap size equals the saving layout's current size; before layout both
                        // are 0 and createBitmap throws, which the catch below reports.
                        val imgsave = Bitmap.createBitmap((host as SecondActivity).findViewById<FrameLayout>(ViewIds.layoutforsaving).width, (host as SecondActivity).findViewById<FrameLayout>(ViewIds.layoutforsaving).height, Bitmap.Config.ARGB_8888)
                        val canvasbmp = Canvas(imgsave)
                        (host as SecondActivity).findViewById<FrameLayout>(ViewIds.layoutforsaving).draw(canvasbmp)
                        // Fixed cache file name, so each save overwrites the previous temp image
                        // before DrawActivity opens.
                        val path = (host as SecondActivity).cacheDir.absolutePath + "/tempsave1.jpg"
                        val file = File(path)
                        val fos = FileOutputStream(file)
                        // JPEG at quality 75 drops the alpha channel of the ARGB_8888 bitmap.
                        imgsave.compress(Bitmap.CompressFormat.JPEG, 75, fos)
                        fos.flush()
                        // The stream is closed only on success; if compress or flush throws, the
                        // catch runs without closing it.
                        fos.close()
                        (host as SecondActivity).startActivity(Intent(host as SecondActivity, DrawActivity::class.java))
                    } catch (ex: Exception) {
                        ErrorReporter().execute(*arrayOf("SecondActivity - save", ex.localizedMessage))
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
}
