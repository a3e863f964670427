/*
 * Exercises the sticker screen, ThirdActivity, opened before each test on a 200 by 100 blue JPEG
 * in the cache. The helpers act as a user: addSticker taps the sticker button and a grid cell,
 * drag sends a down, two moves and an up, and pixel renders the StickerView to read one colour.
 * Every offset is measured from the view's centre, where new stickers appear. The private sticker
 * list is read through reflection to count what was added.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstant;
import app.editor.sticker.Sticker;
import app.editor.sticker.TextSticker;
import com.ixritro.stickerview.StickerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest {
    private ThirdActivity third;
    private StickerView stickerView;
    private float midX;
    private float midY;

    @Before
    public void openStickerScreenOnAPicture() throws Exception {
        // AppConstant is static state shared by every test; fixed sizes go in before the screen
        // opens so each test starts alike.
        AppConstant.screenWidth = 320;
        AppConstant.screenHeight = 470;
        TestFiles.writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tempsave2.jpg"), 200, 100, Color.BLUE);
        third = Screens.open(ThirdActivity.class, null);
        idle();
        stickerView = third.findViewById(R.id.stickerview);
        // Half the laid-out size: a view 320 wide gives midX 160. All offsets in the tests are
        // added to this point.
        midX = stickerView.getWidth() / 2f;
        midY = stickerView.getHeight() / 2f;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private List<Sticker> stickers() throws Exception {
        // Field.get returns the view's own list, not a copy, so it shows later adds and removes.
        Field field = StickerView.class.getDeclaredField("stickers");
        field.setAccessible(true);
        return (List<Sticker>) field.get(stickerView);
    }

    private void addSticker(int index) {
        third.findViewById(R.id.stickerBtn).performClick();
        idle();
        RecyclerView grid = third.findViewById(R.id.stickerRecyclerview);
        // A RecyclerView binds holders only for items laid out; scrolling and idling lays out a
        // far item such as 25, without which findViewHolderForAdapterPosition returns null.
        grid.scrollToPosition(index);
        idle();
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    private int pixel(float dx, float dy) {
        // A new bitmap on each call, so the read shows the current stickers and icons; pixel(-48,
        // -48) reads at (midX - 48, midY - 48).
        Bitmap shown = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(shown));
        return shown.getPixel((int) (midX + dx), (int) (midY + dy));
    }

    private void drag(float fromDx, float fromDy, float toDx, float toDy) {
        long now = SystemClock.uptimeMillis();
        // The four events share one down time and step 10 ms apart; drag(0, 0, 40, 30) goes from
        // the centre through (midX + 20, midY + 15) to (midX + 40, midY + 30). Equal start and end
        // make a tap.
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, midX + fromDx, midY + fromDy, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, midX + (fromDx + toDx) / 2, midY + (fromDy + toDy) / 2, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, midX + toDx, midY + toDy, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, midX + toDx, midY + toDy, 0));
    }

    private static boolean isRed(int color) {
        return Color.red(color) > 180 && Color.green(color) < 80 && Color.blue(color) < 80;
    }

    @Test
    public void theStickerButtonTogglesTheGridAndAStickerIsAddedInTheMiddle() throws Exception {
        View layout = third.findViewById(R.id.stickerLayout);
        third.findViewById(R.id.stickerBtn).performClick();
        assertEquals(View.VISIBLE, layout.getVisibility());
        RecyclerView grid = third.findViewById(R.id.stickerRecyclerview);
        assertEquals(50, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        third.findViewById(R.id.stickerBtn).performClick();
        assertEquals(View.GONE, layout.getVisibility());

        addSticker(0);
        assertEquals(View.GONE, layout.getVisibility());
        assertTrue(isRed(pixel(0, 0)));
        addSticker(25);
        assertEquals(2, stickers().size());
        // Sticker 25 is drawn over sticker 0, so the centre now shows its colour: strong blue,
        // little red.
        int cyan = pixel(0, 0);
        assertTrue(Color.blue(cyan) > 180 && Color.red(cyan) < 80);
    }

    @Test
    public void theCurrentStickerMovesScalesAndTurnsFlipsAndCloses() {
        addSticker(25);
        // The close icon (red) sits at the sticker's left top corner, the flip icon (blue) at its right top.
        assertTrue(isRed(pixel(-48, -48)));
        assertFalse(isRed(pixel(48, -48)));
        // Dragging from inside moves the sticker by (40, 30): (-30, -30) turns transparent and the
        // close icon follows to (-8, -18); the next drag brings it back.
        drag(0, 0, 40, 30);
        assertEquals(0, Color.alpha(pixel(-30, -30)));
        assertTrue(isRed(pixel(40 - 48, 30 - 48)));
        drag(40, 30, 0, 0);

        // From (48, 48) to (-96, 96) the distance from the centre doubles and the angle turns 90
        // degrees, so the close icon goes from (-48, -48) to (96, -96) and the sticker now covers
        // (0, 80).
        drag(48, 48, -96, 96);
        assertTrue(Color.alpha(pixel(0, 80)) > 0);
        assertTrue(isRed(pixel(96, -96)));

        // Turned a quarter, the flip icon is at the bottom right; flipped, the close icon takes its place.
        drag(96, 96, 96, 96);
        assertTrue(isRed(pixel(96, 96)));
        assertFalse(isRed(pixel(96, -96)));

        // A tap on the close icon, now at (96, 96), removes the sticker, leaving the centre and
        // (0, 80) transparent.
        drag(96, 96, 96, 96);
        assertEquals(0, Color.alpha(pixel(0, 0)));
        assertEquals(0, Color.alpha(pixel(0, 80)));
    }

    @Test
    public void textFromTheTextScreenBecomesATextSticker() throws Exception {
        third.findViewById(R.id.stickerBtn).performClick();
        // Add text hides the grid and starts TextActivity for a result instead of adding a sticker
        // at once.
        third.findViewById(R.id.addtextBtn).performClick();
        assertEquals(View.GONE, third.findViewById(R.id.stickerLayout).getVisibility());
        ShadowActivity.IntentForResult request = shadowOf(third).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), request.intent.getComponent().getClassName());

        // The started screen does not run by itself, so it is opened here from the captured intent
        // and its result handed back below.
        TextActivity text = Screens.open(TextActivity.class, request.intent);
        RecyclerView colors = text.findViewById(R.id.colorsRecyclerview);
        RecyclerView fonts = text.findViewById(R.id.fontsRecyclerview);
        text.findViewById(R.id.colors).performClick();
        assertEquals(View.VISIBLE, colors.getVisibility());
        text.findViewById(R.id.fonts).performClick();
        assertEquals(View.VISIBLE, fonts.getVisibility());
        assertEquals(View.GONE, colors.getVisibility());
        idle();
        View fontItem = fonts.findViewHolderForAdapterPosition(2).itemView;
        // The input takes font item 2's own Typeface object, checked by identity.
        fontItem.performClick();
        EditText input = text.findViewById(R.id.edittextForText);
        assertSame(((TextView) fontItem).getTypeface(), input.getTypeface());
        text.findViewById(R.id.colors).performClick();
        assertEquals(View.GONE, fonts.getVisibility());
        idle();
        colors.findViewHolderForAdapterPosition(6).itemView.performClick();
        int chosen = TextActivity.hsvToColor(120f, 1f, 1f);
        assertEquals(chosen, input.getCurrentTextColor());

        input.setText("  Hello  ");
        text.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Intent result = shadowOf(text).getResultIntent();
        // The font is named by its asset file and the colour is an int extra; font item 2 maps to
        // LilitaOne-Regular.ttf.
        assertEquals("LilitaOne-Regular.ttf", result.getStringExtra("TYPEFACE_NAME"));
        assertEquals(chosen, result.getIntExtra("COLOR_CODE", 0));
        shadowOf(third).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();

        TextSticker sticker = (TextSticker) stickers().get(0);
        // Surrounding spaces are trimmed before the text becomes a sticker.
        assertEquals("Hello", sticker.text);
        assertEquals(chosen, sticker.textPaint.getColor());
        assertTrue(sticker.textPaint.getTypeface() != null);
    }

    @Test
    public void emptyBlankAndBackTextAddNothing() throws Exception {
        third.findViewById(R.id.addtextBtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(third).getNextStartedActivityForResult();
        TextActivity text = Screens.open(TextActivity.class, request.intent);
        // With nothing typed, Done shows a toast and keeps the screen open.
        text.findViewById(R.id.done).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        EditText input = text.findViewById(R.id.edittextForText);
        // Blank text still returns a result, with the default colour red10, but the sticker screen
        // adds nothing for it.
        input.setText("   ");
        text.findViewById(R.id.done).performClick();
        int firstColour = text.getColor(R.color.red10);
        assertEquals(firstColour, input.getCurrentTextColor());
        assertEquals(firstColour, shadowOf(text).getResultIntent().getIntExtra("COLOR_CODE", 0));
        shadowOf(third).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        idle();
        assertTrue(stickers().isEmpty());

        third.findViewById(R.id.addtextBtn).performClick();
        request = shadowOf(third).getNextStartedActivityForResult();
        TextActivity back = Screens.open(TextActivity.class, request.intent);
        back.findViewById(R.id.backButton).performClick();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertNull(shadowOf(back).getResultIntent());
    }

    @Test
    public void doneSavesACleanPictureAndOpensThePhotoScreen() {
        addSticker(25);
        assertTrue(isRed(pixel(-48, -48)));
        // Done writes one JPEG to the app's external pictures folder and starts PhotoActivity with
        // its absolute path under the extra path.
        third.findViewById(R.id.doneBtn).performClick();

        File[] saved = third.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Intent next = shadowOf(third).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), next.getStringExtra("path"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // Where the close icon showed on screen, the saved picture has the blue background, so the
        // icons stay out of the saved image.
        int corner = picture.getPixel((int) (midX - 48), (int) (midY - 48));
        assertTrue(Color.blue(corner) > 180 && Color.red(corner) < 80);
        int edge = picture.getPixel((int) midX, (int) (midY - 47));
        assertTrue(Color.blue(edge) > 180 && Color.green(edge) < 80);
    }

    @Test
    public void aLockedViewIgnoresTouchesAndADraggedCentreStaysInside() {
        addSticker(25);
        // A locked view ignores the drag: the sticker stays centred and nothing shows 95 pixels to
        // the right.
        stickerView.locked = true;
        drag(0, 0, 60, 0);
        assertTrue(Color.alpha(pixel(0, 0)) > 0);
        assertEquals(0, Color.alpha(pixel(95, 0)));

        stickerView.locked = false;
        // A drag far past the right edge stops with the sticker's centre inside the view: content
        // remains at width - 30, and the old centre is empty.
        drag(0, 0, 1000, 0);
        assertTrue(Color.alpha(pixel(midX - 30, 0)) > 0);
        assertEquals(0, Color.alpha(pixel(0, 0)));
    }

    @Test
    public void resizeTextShrinksTextUntilItFitsItsBox() {
        TextSticker shortText = new TextSticker(third);
        shortText.text = "Hi";
        shortText.resizeText();
        TextSticker longText = new TextSticker(third);
        longText.text = "A much longer line of text that has to wrap over several lines to fit";
        longText.resizeText();

        assertTrue(longText.textPaint.getTextSize() < shortText.textPaint.getTextSize());
        // Wrapped with the same paint at the sticker's width, the long text must be no taller than
        // the sticker.
        StaticLayout laidOut = new StaticLayout(longText.text, longText.textPaint, longText.getWidth(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
        assertTrue(laidOut.getHeight() <= longText.getHeight());
    }
}
