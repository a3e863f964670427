/*
 * Lets the user place a photo inside a chosen frame, tune it with brightness, contrast and
 * saturation sliders, and export the framed result. The working image lives in the cache as
 * photo.jpg. Gallery picks are copied there, camera and gallery results both go through the crop
 * screen, and setFramePhoto rereads the file, scales it and positions the photo view according to
 * AppConstant.mode. Every slider change re-renders from the unfiltered scaled photoBitmap through
 * applyContrastBrightness and adjustSaturation, so effects do not stack. Saving renders the framed
 * layout to tempsave1.jpg in the cache and opens DrawActivity.
 */
package com.ixritro.photoeditor.hoardingphotoframes

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.FileUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppConstant
import app.common.DialogChoiceListener
import app.common.ErrorReporter
import app.common.FrameAdapter
import app.common.MatrixTouchListener
import app.common.ViewIds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.ixritro.cropimage.CropImage
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_second.*

class SecondActivity : AppCompatActivity() {


    // One listener class serves all four toolbar buttons and switches on action: 0 toggles the
    // frame strip, 1 opens the photo-source dialog, 2 toggles the adjustment panel and 3 saves.
    // host must be a SecondActivity, because every branch casts it. Each branch hides the other
    // panel first, so at most one panel is open at a time.
    class ButtonListener(private val action: Int, private val host: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    //Frame
                    val layout = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.brightness_Layout)
                    layout.visibility = View.GONE
                    val layout1 = (host as SecondActivity).findViewById<LinearLayout>(ViewIds.frames_Layout)
                    // This is a toggle: VISIBLE becomes GONE, and any other state becomes VISIBLE.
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
                        // The dialog is stored in a holder that is passed to both choice
                        // listeners, so both refer to the same dialog instance.
                        val dialog = Ref.ObjectRef<AlertDialog>()
                        dialog.element = builder.create()
                        val camerabtn = view1.findViewById<Button>(R.id.camerabtn)
                        val gallerybtn = view1.findViewById<Button>(R.id.gallerybtn)
                        camerabtn.setOnClickListener(DialogChoiceListener(0, host, dialog))
                        gallerybtn.setOnClickListener(DialogChoiceListener(1, host, dialog))
                        dialog.element.show()
                    } catch (ex: Exception) {
                        ErrorReporter().execute("SecondActivity - showPhotoSelectionDialog", ex.localizedMessage)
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
                        // The bitmap matches layoutforsaving's current size. If the layout has
                        // zero width or height, createBitmap throws, and the catch reports it
                        // without saving.
                        val imgsave = Bitmap.createBitmap((host as SecondActivity).findViewById<FrameLayout>(ViewIds.layoutforsaving).width, (host as SecondActivity).findViewById<FrameLayout>(ViewIds.layoutforsaving).height, Bitmap.Config.ARGB_8888)
                        val canvasbmp = Canvas(imgsave)
                        (host as SecondActivity).findViewById<FrameLayout>(ViewIds.layoutforsaving).draw(canvasbmp)
                        // Every save overwrites the same cache file. DrawActivity is started only
                        // after the stream has been closed.
                        val path = (host as SecondActivity).cacheDir.absolutePath + "/tempsave1.jpg"
                        val file = File(path)
                        // JPEG at quality 75 drops the alpha channel of the ARGB_8888 bitmap. The
                        // stream is closed even if compress or flush throws.
                        FileOutputStream(file).use { fos ->
                            imgsave.compress(Bitmap.CompressFormat.JPEG, 75, fos)
                            fos.flush()
                        }
                        (host as SecondActivity).startActivity(Intent(host as SecondActivity, DrawActivity::class.java))
                    } catch (ex: Exception) {
                        ErrorReporter().execute("SecondActivity - save", ex.localizedMessage)
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
    // Runs when a frame is picked in the strip. It hides the strip and rebuilds the photo area.
    // setFramePhoto rereads AppConstant.frameResId and mode, so whatever those hold at this moment
    // decides the new background and layout.
    private val frameCallback = object: FrameCallback {
        override fun onOptionSelected() {
            try{
                frames_Layout.visibility = View.GONE
                setFramePhoto()
            }catch (ex:Exception){
                ErrorReporter().execute("SecondActivity - setFrame",ex.localizedMessage)
            }

        }


    }
    // These request codes are matched in onActivityResult. Camera and gallery results both lead
    // into cropping, and the crop result rebuilds the photo area.
    private var requestCodeCamera = 11
    private var requestCodeGallery = 12
    private var requestCodeCropImage = 13
    // These hold the outputs of setFramePhoto's layout table. They are applied to photolayout's
    // margin params, and scaledWidth is the pixel width the photo is resized to.
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0
    private var marginLeft: Int = 0
    private var marginTop: Int = 0
    private var scaledWidth: Int = 0
    private lateinit var matrixTouchListener: MatrixTouchListener
    // Holds the scaled, unfiltered photo; each slider change filters a fresh copy of it.
    private lateinit var photoBitmap: Bitmap
    private lateinit var adView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            setContentView(R.layout.activity_second)

           // The ad view is created in code and added to adLayout before setupAdView sizes it.
           adView = AdView(this)
            adLayout.addView(adView)
            setupAdView()

            // Shows the cached photo at once. setFramePhoto below replaces photoBitmap with a
            // scaled decode of the same file.
            photoBitmap = BitmapFactory.decodeFile(cacheDir.absolutePath + "/photo.jpg")
            photo.setImageBitmap(photoBitmap)


            matrixTouchListener = MatrixTouchListener(this)
            photo.setOnTouchListener(matrixTouchListener)
            // matrixTouchListener must be set before this call because setFramePhoto calls its
            // resetMatrix(). An uninitialized lateinit would throw inside setFramePhoto's catch,
            // and the photo area would not be laid out.
            setFramePhoto()

            // Sizes are fractions of the screen width. With the default width of 800, the toolbar
            // is 128 px wide and each button is 106 px square.
            buttonslayout.layoutParams.width = ((AppConstant.screenWidth) / 6.25).toInt()
            frames_Layout.visibility = View.GONE
            brightness_Layout.visibility = View.GONE
            frameRecyclerview.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            frameRecyclerview.adapter = FrameAdapter(this, frameCallback)
            var iconwidthheight = ((AppConstant.screenWidth) / 7.5).toInt()
            photoBtn.layoutParams.width = iconwidthheight
            photoBtn.layoutParams.height = iconwidthheight
            frameBtn.layoutParams.width = iconwidthheight
            frameBtn.layoutParams.height = iconwidthheight
            brightBtn.layoutParams.width = iconwidthheight
            brightBtn.layoutParams.height = iconwidthheight
            doneBtn.layoutParams.width = iconwidthheight
            doneBtn.layoutParams.height = iconwidthheight

            frameBtn.setOnClickListener(ButtonListener(0, this))
            photoBtn.setOnClickListener(ButtonListener(1, this))
            brightBtn.setOnClickListener(ButtonListener(2, this))
            doneBtn.setOnClickListener(ButtonListener(3, this))

            // Brightness progress from 0 to 150 is added directly to each color channel. Contrast
            // and saturation progress, each 0 to 100, are divided by 25 and 20, giving multipliers
            // of 0 to 4 and 0 to 5.
            brightseekbar.max = 150
            brightseekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // All three listeners ignore which bar moved and read all three progress values,
                // so the image always reflects the full current setting.
                override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {


                    photo.setImageBitmap(
                        applyContrastBrightness(
                            photoBitmap,
                            contrastseekbar.progress / 25.0f,
                            brightseekbar.progress.toFloat(),
                            saturationseekbar.progress / 20.0f
                        )
                    )

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            contrastseekbar.max = 100
            contrastseekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {


                    photo.setImageBitmap(
                        applyContrastBrightness(
                            photoBitmap,
                            contrastseekbar.progress / 25.0f,
                            brightseekbar.progress.toFloat(),
                            saturationseekbar.progress / 20.0f
                        )
                    )

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            saturationseekbar.max = 100
            saturationseekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {


                    photo.setImageBitmap(
                        applyContrastBrightness(
                            photoBitmap,
                            contrastseekbar.progress / 25.0f,
                            brightseekbar.progress.toFloat(),
                            saturationseekbar.progress / 20.0f
                        )
                    )

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // This runs after the listeners are attached, so each bar whose progress changes fires
            // its listener and re-renders the photo with the default values.
            setDefaultSeekbarValues()

        }catch (ex:Exception){
            ErrorReporter().execute("SecondActivity-onCreate",ex.localizedMessage)
        }


    }
    // Requests an anchored adaptive banner sized to the ad container in dp. adLayout usually
    // reports width 0 during onCreate because layout has not run yet, so the screen width is used
    // instead. For example, 1080 px at density 2.75 gives a width of 392 dp.
    fun setupAdView(){
        adView.adUnitId = resources.getString(R.string.admob_bannerid)
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adLayout.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        adView.setAdSize(adSize)

        // Start loading the ad in the background.
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)


    }

    // Hands the cached photo.jpg path to the crop screen, first creating an empty file if none
    // exists. The result comes back under requestCodeCropImage.
    fun startCrop() {
        try{
            val newFile = File(cacheDir.absolutePath + "/photo.jpg")
            if (!newFile.exists()) newFile.createNewFile()

            val i = Intent(this, CropImage::class.java)
            i.putExtra("image-path", newFile.absolutePath)
            i.putExtra("scale", true)
            i.putExtra("aspectX", 0)
            i.putExtra("aspectY", 0)
            startActivityForResult(i, requestCodeCropImage)

        }catch (ex:Exception){
            ex.printStackTrace()
            ErrorReporter().execute("SecondActivity-crop",ex.localizedMessage)
        }


    }

    // Only RESULT_OK is handled, so a cancelled pick or crop leaves the current photo and layout
    // unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            try{
                if (requestCode == requestCodeGallery) {
                    try {
                        val newFile = File(cacheDir.absolutePath + "/photo.jpg")
                        if (!newFile.exists()) newFile.createNewFile()

                        // data must carry a content Uri. A missing one throws inside the try, is
                        // only reported, and the crop is skipped.
                        val selectedImageUri = data!!.data as Uri
                        val inputStream = contentResolver.openInputStream(selectedImageUri) as InputStream
                        val outputStream = FileOutputStream(newFile)
                        // FileUtils.copy exists from API 29. This branch uses it on API 30 and
                        // above and uses AppConstant.copyStream otherwise.
                        if (Build.VERSION.SDK_INT > 29) {
                            FileUtils.copy(inputStream, outputStream)
                        } else {
                            AppConstant.copyStream(inputStream, outputStream)
                        }
                        // Both streams are closed before cropping starts.
                        outputStream.close()
                        inputStream.close()

                        startCrop()
                    }catch (ex:Exception){
                        ErrorReporter().execute("SecondActivity - onactivityresult-gallery",ex.localizedMessage)
                    }
                } else if (requestCode == requestCodeCamera) {
                    // The camera result's data is not read; cropping starts on photo.jpg as it
                    // stands.
                    startCrop()
                } else if (requestCode == requestCodeCropImage) {
                    try{
                        // A result without the image-path extra returns without rebuilding
                        // anything.
                        val path = data!!.getStringExtra("image-path") ?: return

                        // The sliders are reset before setFramePhoto, so the newly cropped photo
                        // is rendered with the default values. The resets themselves first
                        // re-render the previous photoBitmap through the listeners.
                        setDefaultSeekbarValues()
                        setFramePhoto()
                    }catch (ex:Exception){
                         ex.printStackTrace()
                        ErrorReporter().execute("SecondActivity-onactivityresut-REQUEST_CODE_CROP_IMAGE ",ex.localizedMessage)
                    }
                }
            }catch (ex:Exception){
                ErrorReporter().execute("SecondActivity-onActivityResult",ex.localizedMessage)
            }
        }
    }


    interface FrameCallback {
        fun onOptionSelected()
    }

    // Draws source through a saturation color matrix into a new bitmap of the same size and
    // config. A value of 0 gives grayscale, 1 leaves colors unchanged, and values above 1
    // strengthen them. Returns null when source is null or creating the bitmap throws.
    fun adjustSaturation(source: Bitmap?, saturation: Float): Bitmap? {
        var bm: Bitmap? = null
        try {
            bm = Bitmap.createBitmap(source!!.width, source.height, source.config)
            val c = Canvas(bm)
            val paint = Paint()
           val cm = ColorMatrix()
            cm.setSaturation(saturation)
            paint.colorFilter = ColorMatrixColorFilter(cm)
            c.drawBitmap(source, 0f, 0f, paint)
        } catch (ex: java.lang.Exception) {
            ErrorReporter().execute("SecondActivity - adjustSatur",ex.localizedMessage)
        }
        return bm
    }
    // Applies a 4x5 color matrix that multiplies R, G and B by contrast and adds brightness,
    // leaving alpha untouched, then passes the result to adjustSaturation. With the defaults (1.0
    // and 15), a red channel of 100 becomes 115. On any failure it still applies saturation to the
    // untouched source.
    fun applyContrastBrightness( source: Bitmap?, contrast: Float, brightness: Float, saturation:Float): Bitmap? {

        try {
            val cm = ColorMatrix(
                floatArrayOf(
                    contrast, 0f, 0f, 0f, brightness,
                    0f, contrast, 0f, 0f, brightness,
                    0f, 0f, contrast, 0f, brightness,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            // Creates a new bitmap on every call, so photoBitmap itself is never modified.
            val bmOut = Bitmap.createBitmap(source!!.width, source.height, source.config)
            val c = Canvas(bmOut)
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(cm)
            c.drawBitmap(source, 0f, 0f, paint)
            return adjustSaturation(bmOut, saturation )
        }catch (ex:Exception){
            ErrorReporter().execute("SecondActivity - changeBitmapContrastBrightness",ex.localizedMessage)
            return adjustSaturation(source, saturation)
        }
    }

    // Contrast progress 25 maps to a multiplier of 1.0 and saturation progress 15 maps to 0.75.
    // Brightness progress 15 adds 15 to each channel.
    fun setDefaultSeekbarValues(){
        try{
            brightseekbar.progress = 15
            contrastseekbar.progress = 25
            saturationseekbar.progress = 15

        }catch (ex:Exception){
            ErrorReporter().execute("SecondActivity - setDefaultSeekbarValues",ex.localizedMessage)
        }
}
    // Rebuilds the photo area for the current frame. It sets the frame background, picks a size
    // and margins for AppConstant.mode, rescales photo.jpg to scaledWidth, re-applies the slider
    // filters, takes a fresh matrix from matrixTouchListener.resetMatrix() and updates
    // photolayout. matrixTouchListener must already be set. A failure is reported and the
    // remaining steps are skipped.
    fun setFramePhoto() {
        try{
            frame.setBackgroundResource(AppConstant.frameResId)
            // Each frame mode places the photo area with its own size and margins
            when (AppConstant.mode) {
                0 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 2.0).toInt()
                    // -1 is MATCH_PARENT. Every case sets it, so the photo area always fills the
                    // parent's height, and only width and margins vary between modes.
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 4.5).toInt()
                    marginTop = 0
                }
                // With the default sizes (height 480, width 800), mode 1 gives a 320 px wide area
                // placed 80 px from the left, and the photo is scaled to 800 px wide.
                1 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.5).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 6
                    marginTop = 0
                }
                2 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 2.5).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 10
                    marginTop = 0
                }
                3 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.85).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 3
                    marginTop = 0
                }
                4 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.6).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 8
                    marginTop = 0
                }
                5 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 2.0).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 6
                    marginTop = 0
                }
                6 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 2.0).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 3.25).toInt()
                    marginTop = 0
                }
                7 -> {
                    // Some modes also shrink the photo: 800 / 1.1 gives 727 px.
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.5).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 3.75).toInt()
                    marginTop = 0
                }
                8 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 1.9).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.4).toInt()
                    marginTop = 0
                }
                9 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.7).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 4.85).toInt()
                    marginTop = 0
                }
                10 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.8).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 6.2).toInt()
                    marginTop = 0
                }
                11 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.5).toInt()
                    frameWidth = (AppConstant.screenHeight / 3.1).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 7.2).toInt()
                    marginTop = 0
                }
                12 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.5).toInt()
                    frameWidth = (AppConstant.screenHeight / 3.1).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 4.0).toInt()
                    marginTop = 0
                }
                13 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.6).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 4.5).toInt()
                    marginTop = 0
                }
                14 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.6).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 25
                    marginTop = 0
                }
                15 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.5).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.5).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 5
                    marginTop = 0
                }
                16 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.1).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.25).toInt()
                    marginTop = 0
                }
                17 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.1).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 5
                    marginTop = 0
                }
                18 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.5).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.5).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 15
                    marginTop = 0
                }
                19 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.75).toInt()
                    frameWidth = (AppConstant.screenHeight / 3.1).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 6.5).toInt()
                    marginTop = 0
                }
                20 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.25).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.75).toInt()
                    marginTop = 0
                }
                21 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 1.9).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 7
                    marginTop = 0
                }
                22 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.0).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 3.5).toInt()
                    marginTop = 0
                }
                23 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.1).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 1.9).toInt()
                    marginTop = 0
                }
                24 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 1.75).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.5).toInt()
                    marginTop = 0
                }
                25 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 2.25).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 25
                    marginTop = 0
                }
                26 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.6).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.6).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 5
                    marginTop = 0
                }
                27 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 1.9).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 35
                    marginTop = 0
                }
                28 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.6).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.6).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 8
                    marginTop = 0
                }
                29 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 1.5).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 20
                    marginTop = 0
                }
                30 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.6).toInt()
                    frameWidth = (AppConstant.screenHeight / 3.25).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 3.0).toInt()
                    marginTop = 0
                }
                31 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.75).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 3.5).toInt()
                    marginTop = 0
                }
                32 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.75).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 18
                    marginTop = 0
                }
                33 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.5).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.25).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.25).toInt()
                    marginTop = 0
                }
                34 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = AppConstant.screenHeight
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 25
                    marginTop = 0
                }
                35 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.5).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.1).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.75).toInt()
                    marginTop = 0
                }
                36 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.8).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.5).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.25).toInt()
                    marginTop = 0
                }
                37 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.25).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 4
                    marginTop = 0
                }
                38 -> {
                    scaledWidth = (AppConstant.displayWidth / 2.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 3.5).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 6
                    // Only modes 38, 39 and 41 set a top margin, and they derive it from screen
                    // width rather than height. For example, 800 / 3.25 gives 246 px.
                    marginTop = (AppConstant.displayWidth / 3.25).toInt()
                }
                39 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.75).toInt()
                    frameWidth = (AppConstant.screenHeight / 3.1).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 20
                    marginTop = AppConstant.displayWidth / 8
                }
                40 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.8).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.75).toInt()
                    marginTop = 0
                }
                41 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.6).toInt()
                    frameWidth = (AppConstant.screenHeight / 3.1).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 3.5).toInt()
                    marginTop = AppConstant.displayWidth / 10
                }
                // Mode 42 uses the same values as the else branch: full screen-height width and no
                // margins.
                42 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = AppConstant.screenHeight
                    frameHeight = -1
                    marginLeft = 0
                    marginTop = 0
                }
                43 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 2.0).toInt()
                    frameHeight = -1
                    marginLeft = 0
                    marginTop = 0
                }
                44 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.8).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 4.0).toInt()
                    marginTop = 0
                }
                45 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 3.1).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 7.75).toInt()
                    marginTop = 0
                }
                46 -> {
                    scaledWidth = AppConstant.displayWidth
                    frameWidth = (AppConstant.screenHeight / 1.5).toInt()
                    frameHeight = -1
                    marginLeft = AppConstant.screenHeight / 5
                    marginTop = 0
                }
                47 -> {
                    scaledWidth = (AppConstant.displayWidth / 1.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 2.1).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.75).toInt()
                    marginTop = 0
                }
                48 -> {
                    scaledWidth = (AppConstant.displayWidth / 2.1).toInt()
                    frameWidth = (AppConstant.screenHeight / 4.0).toInt()
                    frameHeight = -1
                    marginLeft = (AppConstant.screenHeight / 2.8).toInt()
                    marginTop = 0
                }
                else -> {
                    scaledWidth = (AppConstant.displayWidth)
                    frameWidth = (AppConstant.screenHeight)
                    frameHeight = -1
                    marginLeft = 0
                    marginTop = 0
                }

            }


            // The photo is decoded from the file each time, so rescaling never starts from an
            // earlier scaled copy. If photo.jpg is missing or unreadable, decodeFile returns null,
            // and the next line throws into the catch.
            var bitmap = BitmapFactory.decodeFile(cacheDir.absolutePath + "/photo.jpg")
            // The height keeps the aspect ratio, and multiplying before dividing keeps integer
            // precision. For example, a 1600x1200 photo at scaledWidth 800 gives 800 * 1200 / 1600
            // = 600.
            bitmap = Bitmap.createScaledBitmap(
                bitmap, scaledWidth, scaledWidth * bitmap.height / bitmap.width, true
            )
            photoBitmap = bitmap
            // Rendering uses the sliders' current values, so the previous adjustment carries over
            // to a new frame.
            photo.setImageBitmap(
                applyContrastBrightness(
                    photoBitmap,
                    contrastseekbar.progress / 25.0f,
                    brightseekbar.progress.toFloat(),
                    saturationseekbar.progress / 20.0f
                )
            )


            photo.imageMatrix = matrixTouchListener.resetMatrix()
            // photolayout's params must be MarginLayoutParams, otherwise the cast throws into the
            // catch. Reassigning layoutParams triggers a new layout pass.
            val rlp = photolayout.layoutParams as ViewGroup.MarginLayoutParams
            rlp.width = frameWidth
            rlp.height = frameHeight
            rlp.setMargins(marginLeft, marginTop, 0, 0)
            photolayout.layoutParams = rlp
        }catch (ex:Exception){
            ErrorReporter().execute("SecondActivity-setFramePhoto",ex.localizedMessage)
        }
    }

}
