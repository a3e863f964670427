/*
 * Lets the user paint freehand strokes that are committed to an off-screen bitmap, which the view
 * then shows on screen. onSizeChanged creates the bitmap and the canvas field bound to it. A
 * touch-down starts the paths, and each move extends them with smoothed segments and may draw them
 * into that canvas; touch-up draws the last part and clears the paths. How a stroke is drawn
 * depends on the shared DrawActivity.drawStyle value, read at every step: it picks which path
 * feeds the glow paint, whether paths are cleared after each segment and which paints cycle
 * through the color list. The init methods replace the stroke and glow paints with fresh Paint
 * objects, so later segments use the new settings.
 */
package com.ixritro.photoeditor.hoardingphotoframes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.EmbossMaskFilter
import android.graphics.MaskFilter
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Two paints share each stroke: strokePaint draws the thin core and glowPaint the wider blurred or
 * embossed layer. Both draw into the bitmap canvas rather than straight to the screen.
 */
class MyView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var mainContext: Context
    private var bitmap: Bitmap? = null
    /**
     * Bound to bitmap by onSizeChanged, and every drawPath in this class targets it, so strokes
     * persist between frames. It is null until the first size change, and the !! uses throw before
     * then.
     */
    var canvas: Canvas? = null
    private var bitmapPaint: Paint? = null
    private var path: Path? = null
    var strokePaint: Paint? = null
    var glowPaint: Paint? = null
    /**
     * Follows the same points as path. Styles 1 and 3 draw the glow from it and clear it after
     * each segment, so only the newest piece gets the glow while path keeps the whole stroke.
     */
    private var mirrorPath: Path? = null
    var mBlur: MaskFilter? = null
    private var embossFilter: MaskFilter? = null
    /**
     * Last point accepted into the stroke; it is the control point of the next quadTo and only
     * moves when a move passes the 4px threshold.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Seven colors with red at both ends, so wrapping from index 6 to 0 gives two red segments in
     * a row.
     */
    private lateinit var mColors: IntArray
    /**
     * Index into mColors of the current color; it stays in 0..6 and is not reset between strokes,
     * so a new stroke continues the cycle.
     */
    var count = 0
    var moveCount = 0

    init {
        mainContext = context

        mColors = intArrayOf(Color.RED, Color.MAGENTA,
                Color.BLUE, Color.CYAN,
                Color.GREEN, Color.YELLOW,
                Color.RED)
        // Default brush: a 5px white rounded core. glowPaint below is a 10px stroke with a
        // radius-10 blur and no color set, so it draws in the Paint default of black until a style
        // cycles its color.
        strokePaint = Paint()
        strokePaint!!.isAntiAlias = true
        strokePaint!!.isDither = true
        strokePaint!!.style = Paint.Style.STROKE
        strokePaint!!.strokeJoin = Paint.Join.ROUND
        strokePaint!!.strokeCap = Paint.Cap.ROUND
        strokePaint!!.strokeWidth = 5f
        strokePaint!!.color = Color.WHITE

        glowPaint = Paint()
        glowPaint!!.isAntiAlias = true
        glowPaint!!.isDither = true
        glowPaint!!.style = Paint.Style.STROKE
        glowPaint!!.strokeJoin = Paint.Join.ROUND
        glowPaint!!.strokeCap = Paint.Cap.ROUND
        glowPaint!!.strokeWidth = 10f
        glowPaint!!.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)

        // Light from direction (1,1,1), ambient 0.4, specular 6, blur radius 3.5; shared by
        // initEmbossPaint and initEmbossBrush.
        embossFilter = EmbossMaskFilter(floatArrayOf(1f, 1f, 1f), 0.4f, 6f, 3.5f)

        mBlur = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)

        path = Path()
        mirrorPath = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)
    }

    override fun onDraw(canvas: Canvas) {
        // The bitmap holds everything committed so far. The calls below draw the current path into
        // that bitmap through the canvas field, not onto this frame's canvas, so the path shows on
        // screen at the next onDraw.
        canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
        // Styles 5, 7 and 8 paint the glow over the core, styles 0 and 2 paint the core over the
        // glow, and styles 1 and 3 take the glow from mirrorPath; other values draw nothing extra
        // here.
        if (DrawActivity.drawStyle == 5) {
            this.canvas!!.drawPath(path!!, strokePaint!!)
            this.canvas!!.drawPath(path!!, glowPaint!!)
        } else if (DrawActivity.drawStyle == 7) {
            this.canvas!!.drawPath(path!!, strokePaint!!)
            this.canvas!!.drawPath(path!!, glowPaint!!)
        } else if (DrawActivity.drawStyle == 8) {
            this.canvas!!.drawPath(path!!, strokePaint!!)
            this.canvas!!.drawPath(path!!, glowPaint!!)
        } else if (DrawActivity.drawStyle == 0) {
            this.canvas!!.drawPath(path!!, glowPaint!!)
            this.canvas!!.drawPath(path!!, strokePaint!!)
        } else if (DrawActivity.drawStyle == 2) {
            this.canvas!!.drawPath(path!!, glowPaint!!)
            this.canvas!!.drawPath(path!!, strokePaint!!)
        } else if (DrawActivity.drawStyle == 1) {
            this.canvas!!.drawPath(mirrorPath!!, glowPaint!!)
            this.canvas!!.drawPath(path!!, strokePaint!!)
        } else if (DrawActivity.drawStyle == 3) {
            this.canvas!!.drawPath(mirrorPath!!, glowPaint!!)
            this.canvas!!.drawPath(path!!, strokePaint!!)
        }
    }

    /**
     * Clears both paths so a new touch never joins the previous stroke, and puts both at the touch
     * point so the first quadTo starts there.
     */
    private fun touchStart(x: Float, y: Float) {
        path!!.reset()
        mirrorPath!!.reset()
        path!!.moveTo(x, y)
        mirrorPath!!.moveTo(x, y)
        lastX = x
        lastY = y
    }

    /**
     * Smooths the finger track with quadratic curves. For styles 0-3 and 5-8 it also commits the
     * new piece to the bitmap at once and advances the color cycle.
     */
    private fun touchMove(x: Float, y: Float) {
        // moveCount is incremented on every move event, including the ones that are too short to
        // be drawn.
        moveCount++
        val dx = Math.abs(x - lastX)
        // A move with both dx and dy under 4 is skipped without updating lastX/lastY, so small
        // moves add up. Starting from (100,100), a move to (102,103) is ignored, and a later one
        // to (103,105) passes because dy is 5.
        val dy = Math.abs(y - lastY)

        // Only extend the stroke once the finger has moved at least 4px
        if (dx >= 4 || dy >= 4) {
            // The old point is the control point and the midpoint is the end, so the curve passes
            // smoothly between touches. Last (100,100) and new (110,120) give control (100,100)
            // and end (105,110).
            path!!.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            mirrorPath!!.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            lastX = x
            lastY = y
            if (DrawActivity.drawStyle == 2) {
                path!!.moveTo(lastX - x, lastY - y)
            } else if (DrawActivity.drawStyle == 3) {
                // Style 3 adds only a zero-length line here and restarts mirrorPath at the new
                // point.
                path!!.moveTo(lastX, lastY)
                path!!.lineTo(lastX, lastY)
                mirrorPath!!.moveTo(lastX, lastY)
            } else {
                // Other styles close the gap from the midpoint to the touch point itself with a
                // straight line, e.g. from (105,110) to (110,120).
                path!!.lineTo(lastX, lastY)
            }

            mirrorPath!!.lineTo(lastX, lastY)
            // Each segment is drawn onto the bitmap and the next color of the palette is picked
            if (DrawActivity.drawStyle == 0) {
                this.canvas!!.drawPath(path!!, glowPaint!!)
                this.canvas!!.drawPath(path!!, strokePaint!!)
                // Advances count cyclically, so 5 becomes 6 and 6 wraps to 0. The new glow color
                // and a fresh blur are applied after the draw, so the next segment gets the new
                // color.
                if (count >= mColors.size - 1)
                    count = 0
                else
                    count++
                glowPaint!!.color = mColors[count]
                glowPaint!!.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                // path is not reset, so each later draw repaints the whole stroke so far onto the
                // bitmap, with the glow in the current color.
                path!!.moveTo(lastX, lastY)
            } else if (DrawActivity.drawStyle == 1) {
                this.canvas!!.drawPath(mirrorPath!!, glowPaint!!)
                this.canvas!!.drawPath(path!!, strokePaint!!)
                if (count >= mColors.size - 1)
                    count = 0
                else
                    count++
                glowPaint!!.color = mColors[count]
                glowPaint!!.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                // Only mirrorPath is cleared, so the glow covers just the newest segment while
                // path keeps the full stroke for the core.
                mirrorPath!!.reset()
                mirrorPath!!.moveTo(lastX, lastY)
            } else if (DrawActivity.drawStyle == 2) {
                this.canvas!!.drawPath(path!!, glowPaint!!)
                this.canvas!!.drawPath(path!!, strokePaint!!)
                if (count >= mColors.size - 1)
                    count = 0
                else
                    count++
                glowPaint!!.color = mColors[count]
                glowPaint!!.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                path!!.moveTo(lastX, lastY)
            } else if (DrawActivity.drawStyle == 3) {
                this.canvas!!.drawPath(mirrorPath!!, glowPaint!!)
                this.canvas!!.drawPath(path!!, strokePaint!!)
                if (count >= mColors.size - 1)
                    count = 0
                else
                    count++
                glowPaint!!.color = mColors[count]
                glowPaint!!.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                path!!.moveTo(lastX, lastY)
                mirrorPath!!.reset()
                mirrorPath!!.moveTo(lastX, lastY)
            } else if (DrawActivity.drawStyle == 5) {
                this.canvas!!.drawPath(path!!, strokePaint!!)
                this.canvas!!.drawPath(path!!, glowPaint!!)
                if (count >= mColors.size - 1)
                    count = 0
                else
                    count++
                glowPaint!!.color = mColors[count]
                // Styles 5 and 6 clear path after each draw, so each segment is painted once and
                // keeps the color it had when drawn.
                path!!.reset()
                path!!.moveTo(lastX, lastY)
            } else if (DrawActivity.drawStyle == 6) {
                this.canvas!!.drawPath(path!!, strokePaint!!)
                this.canvas!!.drawPath(path!!, glowPaint!!)
                if (count >= mColors.size - 1)
                    count = 0
                else
                    count++
                glowPaint!!.color = mColors[count]
                path!!.reset()
                path!!.moveTo(lastX, lastY)
            } else if (DrawActivity.drawStyle == 7) {
                // Styles 7 and 8 keep the whole path and set both paints to the next color, so
                // each move repaints the entire stroke in one new color.
                this.canvas!!.drawPath(path!!, strokePaint!!)
                this.canvas!!.drawPath(path!!, glowPaint!!)
                if (count >= mColors.size - 1)
                    count = 0
                else
                    count++
                strokePaint!!.color = mColors[count]
                glowPaint!!.color = mColors[count]
            } else if (DrawActivity.drawStyle == 8) {
                this.canvas!!.drawPath(path!!, strokePaint!!)
                this.canvas!!.drawPath(path!!, glowPaint!!)
                if (count >= mColors.size - 1)
                    count = 0
                else
                    count++
                strokePaint!!.color = mColors[count]
                glowPaint!!.color = mColors[count]
            }
        }
    }

    /**
     * Runs after the touch-up draw, so onDraw has no leftover path to paint into the bitmap.
     */
    private fun touchReset() {
        path!!.reset()
        mirrorPath!!.reset()
    }

    /**
     * Changes the current paint objects in place: it clears any transfer mode, makes both fully
     * opaque and widens the core to 12px and the glow to 20px. Colors and mask filters on the
     * paints are kept.
     */
    fun resetBrush() {
        strokePaint!!.xfermode = null
        strokePaint!!.alpha = 0xff

        mBlur = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
        strokePaint!!.strokeWidth = 12f

        glowPaint!!.xfermode = null
        glowPaint!!.alpha = 0xff

        mBlur = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
        glowPaint!!.strokeWidth = 20f
    }



    /**
     * Returning true for every event keeps the view receiving the rest of the gesture after
     * ACTION_DOWN. Actions other than down, move and up do nothing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStart(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                touchMove(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Extends both paths to the last accepted point so the end of the stroke is
                // included in the final draw.
                path!!.lineTo(lastX, lastY)
                mirrorPath!!.lineTo(lastX, lastY)
                // Same layer order per style as in onDraw; style 6 and any other value draw
                // nothing at touch-up.
                if (DrawActivity.drawStyle == 5 ||
                        DrawActivity.drawStyle == 7 ||
                        DrawActivity.drawStyle == 8) {
                    this.canvas!!.drawPath(path!!, strokePaint!!)
                    this.canvas!!.drawPath(path!!, glowPaint!!)
                } else if (DrawActivity.drawStyle == 0 ||
                        DrawActivity.drawStyle == 2) {
                    this.canvas!!.drawPath(path!!, glowPaint!!)
                    this.canvas!!.drawPath(path!!, strokePaint!!)
                } else if (DrawActivity.drawStyle == 1 ||
                        DrawActivity.drawStyle == 3) {
                    this.canvas!!.drawPath(mirrorPath!!, glowPaint!!)
                    this.canvas!!.drawPath(path!!, strokePaint!!)
                }
                // The draws above must come first, since clearing the paths before them would drop
                // the end of the stroke.
                touchReset()
                invalidate()
            }
        }

        return true
    }

    /**
     * true rebuilds both paints as in init, with the blurred glow; false rebuilds only glowPaint,
     * without a mask filter. Either way the new paints lose any color or width set earlier, so the
     * glow color reverts to the Paint default until the next cycle.
     */
    fun initPaintsByFlag(flag: Boolean) {
        if (flag) {
            strokePaint = Paint()
            strokePaint!!.isAntiAlias = true
            strokePaint!!.isDither = true
            strokePaint!!.style = Paint.Style.STROKE
            strokePaint!!.strokeJoin = Paint.Join.ROUND
            strokePaint!!.strokeCap = Paint.Cap.ROUND
            strokePaint!!.strokeWidth = 5f
            strokePaint!!.color = Color.WHITE

            glowPaint = Paint()
            glowPaint!!.isAntiAlias = true
            glowPaint!!.isDither = true
            glowPaint!!.style = Paint.Style.STROKE
            glowPaint!!.strokeJoin = Paint.Join.ROUND
            glowPaint!!.strokeCap = Paint.Cap.ROUND
            glowPaint!!.strokeWidth = 10f
            glowPaint!!.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        } else {
            glowPaint = Paint()
            glowPaint!!.isAntiAlias = true
            glowPaint!!.isDither = true
            glowPaint!!.style = Paint.Style.STROKE
            glowPaint!!.strokeJoin = Paint.Join.ROUND
            glowPaint!!.strokeCap = Paint.Cap.ROUND
            glowPaint!!.strokeWidth = 10f
        }
    }

    /**
     * Same as the true branch of initPaintsByFlag; false leaves both paints unchanged.
     * initStrokeAndBlurPaints and initStrokeAndGlowPaints below have the same body.
     */
    fun initDefaultBlurPaints(flag: Boolean) {
        if (flag) {
            strokePaint = Paint()
            strokePaint!!.isAntiAlias = true
            strokePaint!!.isDither = true
            strokePaint!!.style = Paint.Style.STROKE
            strokePaint!!.strokeJoin = Paint.Join.ROUND
            strokePaint!!.strokeCap = Paint.Cap.ROUND
            strokePaint!!.strokeWidth = 5f
            strokePaint!!.color = Color.WHITE

            glowPaint = Paint()
            glowPaint!!.isAntiAlias = true
            glowPaint!!.isDither = true
            glowPaint!!.style = Paint.Style.STROKE
            glowPaint!!.strokeJoin = Paint.Join.ROUND
            glowPaint!!.strokeCap = Paint.Cap.ROUND
            glowPaint!!.strokeWidth = 10f
            glowPaint!!.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
    }

    fun initStrokeAndBlurPaints(flag: Boolean) {
        if (flag) {
            strokePaint = Paint()
            strokePaint!!.isAntiAlias = true
            strokePaint!!.isDither = true
            strokePaint!!.style = Paint.Style.STROKE
            strokePaint!!.strokeJoin = Paint.Join.ROUND
            strokePaint!!.strokeCap = Paint.Cap.ROUND
            strokePaint!!.strokeWidth = 5f
            strokePaint!!.color = Color.WHITE

            glowPaint = Paint()
            glowPaint!!.isAntiAlias = true
            glowPaint!!.isDither = true
            glowPaint!!.style = Paint.Style.STROKE
            glowPaint!!.strokeJoin = Paint.Join.ROUND
            glowPaint!!.strokeCap = Paint.Cap.ROUND
            glowPaint!!.strokeWidth = 10f
            glowPaint!!.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
    }

    fun initStrokeAndGlowPaints(flag: Boolean) {
        if (flag) {
            strokePaint = Paint()
            strokePaint!!.isAntiAlias = true
            strokePaint!!.isDither = true
            strokePaint!!.style = Paint.Style.STROKE
            strokePaint!!.strokeJoin = Paint.Join.ROUND
            strokePaint!!.strokeCap = Paint.Cap.ROUND
            strokePaint!!.strokeWidth = 5f
            strokePaint!!.color = Color.WHITE

            glowPaint = Paint()
            glowPaint!!.isAntiAlias = true
            glowPaint!!.isDither = true
            glowPaint!!.style = Paint.Style.STROKE
            glowPaint!!.strokeJoin = Paint.Join.ROUND
            glowPaint!!.strokeCap = Paint.Cap.ROUND
            glowPaint!!.strokeWidth = 10f
            glowPaint!!.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
    }

    /**
     * On true, replaces only glowPaint with a 10px rounded stroke that has no mask filter, and
     * strokePaint stays as it is. initGlowPaint has the same body.
     */
    fun initPlainPaint(flag: Boolean) {
        if (flag) {
            glowPaint = Paint()
            glowPaint!!.isAntiAlias = true
            glowPaint!!.isDither = true
            glowPaint!!.style = Paint.Style.STROKE
            glowPaint!!.strokeJoin = Paint.Join.ROUND
            glowPaint!!.strokeCap = Paint.Cap.ROUND
            glowPaint!!.strokeWidth = 10f
        }
    }

    /**
     * On true, replaces glowPaint with a 10px stroke that uses the shared embossFilter instead of
     * a blur. initEmbossBrush has the same body.
     */
    fun initEmbossPaint(flag: Boolean) {
        if (flag) {
            glowPaint = Paint()
            glowPaint!!.isAntiAlias = true
            glowPaint!!.isDither = true
            glowPaint!!.style = Paint.Style.STROKE
            glowPaint!!.strokeJoin = Paint.Join.ROUND
            glowPaint!!.strokeCap = Paint.Cap.ROUND
            glowPaint!!.strokeWidth = 10f
            glowPaint!!.maskFilter = embossFilter
        }
    }

    fun initGlowPaint(flag: Boolean) {
        if (flag) {
            glowPaint = Paint()
            glowPaint!!.isAntiAlias = true
            glowPaint!!.isDither = true
            glowPaint!!.style = Paint.Style.STROKE
            glowPaint!!.strokeJoin = Paint.Join.ROUND
            glowPaint!!.strokeCap = Paint.Cap.ROUND
            glowPaint!!.strokeWidth = 10f
        }
    }

    fun initEmbossBrush(flag: Boolean) {
        if (flag) {
            glowPaint = Paint()
            glowPaint!!.isAntiAlias = true
            glowPaint!!.isDither = true
            glowPaint!!.style = Paint.Style.STROKE
            glowPaint!!.strokeJoin = Paint.Join.ROUND
            glowPaint!!.strokeCap = Paint.Cap.ROUND
            glowPaint!!.strokeWidth = 10f
            glowPaint!!.maskFilter = embossFilter
        }
    }

    /**
     * Replaces the bitmap with a new blank one of the new size and rebinds canvas to it, so
     * anything drawn before a size change is no longer shown.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap as Bitmap)
    }
}
