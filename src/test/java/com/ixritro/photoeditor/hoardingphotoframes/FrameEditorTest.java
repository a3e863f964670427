/*
 * Robolectric tests of the frame editor screen on a 320 x 470 display, opened with frame 1 over a
 * 200 x 100 brown JPEG. Tests pick frames from a scrolling list and check the photo area's size
 * and margins, move the adjustment seek bars and read back the shown photo's pixels, and send one-
 * and two-finger touches to the photo to check its image matrix. The done test reads back
 * tempsave1.jpg and opens the drawing screen from the intent that was started.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstant;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {
    private SecondActivity editor;

    @Before
    public void openEditorOnAPhoto() throws Exception {
        // As SplashActivity records them at launch, from the portrait display: 320 x 470.
        DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        AppConstant.screenWidth = display.widthPixels;
        AppConstant.screenHeight = display.heightPixels;
        // Mode and frame are set before opening, so the editor starts with frame 1 in place.
        AppConstant.mode = 1;
        AppConstant.frameResId = R.drawable.frame1;
        // Colour chosen so each channel can visibly rise, fall or double in the adjustment test.
        TestFiles.writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), 200, 100, Color.rgb(100, 60, 40));
        editor = Screens.open(SecondActivity.class, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap shownPhoto() {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo)).getDrawable()).getBitmap();
    }

    private void chooseFrame(int mode) {
        editor.findViewById(R.id.frameBtn).performClick();
        idle();
        RecyclerView frames = editor.findViewById(R.id.frameRecyclerview);
        // Far positions have no view holder until scrolled into view, and the idle lets that
        // layout happen before the click.
        frames.scrollToPosition(mode);
        idle();
        frames.findViewHolderForAdapterPosition(mode).itemView.performClick();
        idle();
    }

    /**
     * Checks the chosen mode and drawable are recorded, that the frame view shows that drawable
     * (by equal constant state), the photo area's width and margins, the photo bitmap's width, and
     * that the frame list has closed.
     */
    private void assertFrameLaidOut(int mode, int frameDrawable, int photoWidth, int frameWidth, int marginLeft, int marginTop) {
        assertEquals(mode, AppConstant.mode);
        assertEquals(frameDrawable, AppConstant.frameResId);
        assertEquals(editor.getDrawable(frameDrawable).getConstantState(), editor.findViewById(R.id.frame).getBackground().getConstantState());
        ViewGroup.MarginLayoutParams area = (ViewGroup.MarginLayoutParams) editor.findViewById(R.id.photolayout).getLayoutParams();
        assertEquals(frameWidth, area.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, area.height);
        assertEquals(marginLeft, area.leftMargin);
        assertEquals(marginTop, area.topMargin);
        assertEquals(photoWidth, shownPhoto().getWidth());
        assertEquals(View.GONE, editor.findViewById(R.id.frames_Layout).getVisibility());
    }

    @Test
    public void theDefaultFramesPhotoAreaLiesWithinTheSavingArea() {
        View area = editor.findViewById(R.id.photolayout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) area.getLayoutParams();
        // 470 / 1.5 = 313.3, cast down to 313.
        assertEquals((int) (470 / 1.5), params.width);
        assertTrue(params.leftMargin + params.width <= editor.findViewById(R.id.layoutforsaving).getWidth());
    }

    @Test
    public void theFrameButtonTogglesTheListAndAFrameLaysOutThePhoto() {
        // Brightness panel opened first, so the next check shows opening frames hides it.
        editor.findViewById(R.id.brightBtn).performClick();
        editor.findViewById(R.id.frameBtn).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.frames_Layout).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.brightness_Layout).getVisibility());
        editor.findViewById(R.id.frameBtn).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.frames_Layout).getVisibility());

        chooseFrame(38);
        // With 320 x 470: photo 320 / 2.1 = 152, area 470 / 3.5 = 134, left 470 / 6 = 78, top 320
        // / 3.25 = 98, each cast down.
        assertFrameLaidOut(38, R.drawable.frame38, (int) (320 / 2.1), (int) (470 / 3.5), 470 / 6, (int) (320 / 3.25));
        chooseFrame(20);
        // Frame 20: photo 320, area 470 / 1.25 = 376, left 470 / 2.75 = 170, top 0.
        assertFrameLaidOut(20, R.drawable.frame20, 320, (int) (470 / 1.25), (int) (470 / 2.75), 0);
    }

    private int pixelAt(int brightness, int contrast, int saturation) {
        ((SeekBar) editor.findViewById(R.id.brightseekbar)).setProgress(brightness);
        ((SeekBar) editor.findViewById(R.id.contrastseekbar)).setProgress(contrast);
        ((SeekBar) editor.findViewById(R.id.saturationseekbar)).setProgress(saturation);
        return shownPhoto().getPixel(10, 10);
    }

    @Test
    public void theAdjustmentsChangeThePhotosPixels() {
        editor.findViewById(R.id.frameBtn).performClick();
        editor.findViewById(R.id.brightBtn).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.brightness_Layout).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.frames_Layout).getVisibility());

        // Brightness 0, contrast 25 and saturation 20 leave red at about the photo's 100.
        int plain = pixelAt(0, 25, 20);
        assertEquals(100, Color.red(plain), 2);
        int brighter = pixelAt(80, 25, 20);
        assertTrue(Color.red(brighter) > Color.red(plain) + 70 && Color.blue(brighter) > Color.blue(plain) + 70);
        // Saturation 0 gives grey, with all three channels within 2 of each other.
        int grey = pixelAt(0, 25, 0);
        assertEquals(Color.red(grey), Color.green(grey), 2);
        assertEquals(Color.green(grey), Color.blue(grey), 2);
        // Contrast 50 against 25 doubles red and green: about 100 to 200 and 60 to 120.
        int doubled = pixelAt(0, 50, 20);
        assertEquals(2 * Color.red(plain), Color.red(doubled), 3);
        assertEquals(2 * Color.green(plain), Color.green(doubled), 3);
    }

    /**
     * Builds a touch with one pointer per x, y pair, with pointer ids 0, 1 and so on in pair
     * order.
     */
    private static MotionEvent touch(long time, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Meta state, buttons, device, edge flags, source and flags are all 0, and precision is 1.
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragMovesThePhotoAndSpreadingTwoFingersScalesIt() {
        ImageView photo = editor.findViewById(R.id.photo);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(touch(now, MotionEvent.ACTION_DOWN, 50, 50));
        photo.dispatchTouchEvent(touch(now + 10, MotionEvent.ACTION_MOVE, 80, 70));
        photo.dispatchTouchEvent(touch(now + 20, MotionEvent.ACTION_UP, 80, 70));
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        // A drag from (50, 50) to (80, 70) moves the photo by 30, 20.
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);

        photo.dispatchTouchEvent(touch(now + 30, MotionEvent.ACTION_DOWN, 100, 100));
        // Second finger goes down at pointer index 1, encoded into the action's index bits.
        photo.dispatchTouchEvent(touch(now + 40, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 100));
        // The fingers' spacing grows from 50 to 100, so both scale values become 2. They are read
        // with the fingers still down.
        photo.dispatchTouchEvent(touch(now + 50, MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
        photo.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
        assertEquals(2f, values[Matrix.MSCALE_Y], 0.01f);
    }

    @Test
    public void doneSavesTheFramedPictureAndOpensTheDrawingScreenOnIt() throws Exception {
        View framed = editor.findViewById(R.id.layoutforsaving);
        editor.findViewById(R.id.doneBtn).performClick();

        Bitmap saved = BitmapFactory.decodeFile(new File(editor.getCacheDir(), "tempsave1.jpg").getPath());
        assertEquals(framed.getWidth(), saved.getWidth());
        assertEquals(framed.getHeight(), saved.getHeight());
        // The started intent is opened as the drawing screen, whose background must match the
        // saved picture's size.
        DrawActivity drawing = Screens.open(DrawActivity.class, shadowOf(editor).getNextStartedActivity());
        Bitmap background = ((BitmapDrawable) drawing.findViewById(R.id.bgframe).getBackground()).getBitmap();
        assertEquals(saved.getWidth(), background.getWidth());
        assertEquals(saved.getHeight(), background.getHeight());
    }
}
