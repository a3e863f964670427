/*
 * Robolectric tests of the drawing screen, opened on a 200 x 100 blue JPEG written to the cache as
 * tempsave1.jpg. Tests choose brush styles through the brush button and the style list, send a
 * synthetic horizontal stroke to the drawing view, then render the view into a bitmap and check
 * pixel alpha on and off the stroke. The save test reads back tempsave2.jpg and opens the sticker
 * screen from the intent that was started for a result.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstant;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Native graphics mode makes view.draw and bitmap decoding yield real pixels, which the pixel
 * checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
    private DrawActivity drawing;
    private MyView view;

    @Before
    public void openDrawingOnAPicture() throws Exception {
        // Screen size and draw style are set before the activity is opened.
        AppConstant.screenWidth = 320;
        AppConstant.screenHeight = 470;
        DrawActivity.Companion.setDrawStyle(1);
        // Same file name that the frame editor's done button writes, which this screen opens on.
        TestFiles.writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tempsave1.jpg"), 200, 100, Color.BLUE);
        drawing = Screens.open(DrawActivity.class, null);
        idle();
        view = drawing.findViewById(R.id.drwingView);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, so clicks and layout take effect before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseStyle(int index) {
        // Opens the style panel first so the list's view holders exist. index is an adapter
        // position, not a style number.
        drawing.findViewById(R.id.brushbtn).performClick();
        idle();
        RecyclerView styles = drawing.findViewById(R.id.stylesRecyclerview);
        styles.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** A horizontal stroke across the middle of the drawing view. */
    private void stroke() {
        // Every event shares the same down time, and event times grow with x so the gesture stays
        // in order.
        long now = SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Nine moves from x = 40 to 200 after a down at 20, so x = 110 lies on the stroke and y =
        // 5 lies well above it.
        for (int x = 40; x <= 200; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 200, y, 0));
    }

    private Bitmap drawn() {
        // A fresh ARGB bitmap starts fully transparent, so any alpha above zero is something the
        // view drew.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    @Test
    public void theBrushButtonTogglesTheStylesAndAStyleSetsItsPaints() {
        View styles = drawing.findViewById(R.id.drawstyleLayout);
        drawing.findViewById(R.id.brushbtn).performClick();
        assertEquals(View.VISIBLE, styles.getVisibility());
        drawing.findViewById(R.id.brushbtn).performClick();
        assertEquals(View.GONE, styles.getVisibility());

        RecyclerView list = drawing.findViewById(R.id.stylesRecyclerview);
        // Draw style for each list position: position 4 gives style 5, and no position gives style
        // 4.
        int[] drawStyles = {0, 1, 2, 3, 5, 6, 7, 8};
        for (int i = 0; i < 8; i++) {
            // Paint captured before the choice, so assertNotSame shows each choice installs a new
            // glow Paint object.
            Paint glow = view.getGlowPaint();
            chooseStyle(i);
            assertEquals(8, list.getAdapter().getItemCount());
            assertEquals(drawStyles[i], DrawActivity.Companion.getDrawStyle());
            assertNotSame(glow, view.getGlowPaint());
            // A choice closes the panel, which is why chooseStyle's brush click reopens it on the
            // next pass.
            assertEquals(View.GONE, styles.getVisibility());
        }
    }

    @Test
    public void aStrokePaintsAlongItsPathForTwoStyles() {
        // Positions 0 and 4, which by the map above are draw styles 0 and 5.
        for (int style : new int[]{0, 4}) {
            // Clears the previous pass's stroke before drawing again.
            drawing.findViewById(R.id.cleanbtn).performClick();
            chooseStyle(style);
            stroke();
            Bitmap shown = drawn();
            assertTrue(Color.alpha(shown.getPixel(110, view.getHeight() / 2)) > 0);
            assertEquals(0, Color.alpha(shown.getPixel(110, 5)));
        }
    }

    @Test
    public void eraseClearsADrawnLineAndClearWipesEverything() {
        chooseStyle(0);
        stroke();
        // Erase mode, then the same stroke over the same path, must leave the middle of the line
        // transparent.
        drawing.findViewById(R.id.erasebtn).performClick();
        stroke();
        assertEquals(0, Color.alpha(drawn().getPixel(110, view.getHeight() / 2)));

        chooseStyle(2);
        stroke();
        drawing.findViewById(R.id.cleanbtn).performClick();
        Bitmap shown = drawn();
        // Samples every seventh pixel in both directions over the whole view.
        for (int x = 0; x < shown.getWidth(); x += 7) {
            for (int y = 0; y < shown.getHeight(); y += 7) {
                assertEquals(0, Color.alpha(shown.getPixel(x, y)));
            }
        }
    }

    @Test
    public void saveWritesThePictureAndOpensTheStickerScreenOnIt() throws Exception {
        chooseStyle(0);
        stroke();
        View framed = drawing.findViewById(R.id.layoutforsaving);
        drawing.findViewById(R.id.save).performClick();

        Bitmap saved = BitmapFactory.decodeFile(new File(drawing.getCacheDir(), "tempsave2.jpg").getPath());
        assertEquals(framed.getWidth(), saved.getWidth());
        assertEquals(framed.getHeight(), saved.getHeight());
        // Taken near the corner, away from the stroke, so it shows the blue picture from setup.
        int background = saved.getPixel(10, 10);
        assertTrue(Color.blue(background) > 200 && Color.red(background) < 40);
        // The style 0 stroke shows as strong red at the middle of its path.
        assertTrue(Color.red(saved.getPixel(110, view.getHeight() / 2)) > 150);
        ShadowActivity.IntentForResult next = shadowOf(drawing).getNextStartedActivityForResult();
        // Request code of the activity started for a result, which is then opened from that
        // intent.
        assertEquals(1, next.requestCode);
        ThirdActivity stickers = Screens.open(ThirdActivity.class, next.intent);
        Bitmap shown = ((BitmapDrawable) stickers.findViewById(R.id.bgframe).getBackground()).getBitmap();
        assertEquals(saved.getWidth(), shown.getWidth());
        assertEquals(saved.getHeight(), shown.getHeight());
    }
}
