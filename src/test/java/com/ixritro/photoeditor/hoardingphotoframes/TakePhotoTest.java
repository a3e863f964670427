/*
 * Follows a photo from the choice dialog, camera or gallery, through the CropImage screen into the
 * editor, SecondActivity. Robolectric records started intents without running them, so each step
 * is played by hand: choose taps a dialog button and returns the intent, galleryImage serves JPEG
 * bytes for a content Uri, and crop opens the crop screen, drags the image's bottom-right corner,
 * taps Save or Cancel and hands the result back with receiveResult. The FileProvider cache is
 * cleared before every test.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ixritro.cropimage.CropImage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoTest {
    @Before
    public void forgetFileProviderRoots() throws Exception {
        TestFiles.forgetFileProviderRoots();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps camera (0) or gallery (1) in the photo dialog that is showing; returns the intent it started. */
    private static Intent choose(Activity host, int choice) {
        ShadowDialog.getLatestDialog().findViewById(choice == 0 ? R.id.camerabtn : R.id.gallerybtn).performClick();
        // Only the intent is returned; each test supplies the answer itself.
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    private static Uri galleryImage(Activity host, int width, int height) {
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The resolver returns these bytes when the app opens the Uri; a stream is read once, so
        // each call registers a new one.
        shadowOf(host.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(TestFiles.jpeg(width, height, Color.RED)));
        return picked;
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Drags the bottom-right corner of the image from where it starts to the point (cutX, cutY) of the image. */
    private static void dragCorner(CropImage cropImage, String path, float fromX, float fromY, float cutX, float cutY) {
        View cropView = cropImage.findViewById(R.id.image);
        Bitmap image = BitmapFactory.decodeFile(path);
        // The image is taken as fitted and centred in the view. For a 300 by 300 view and a 200 by
        // 100 image, scale is 1.5, left 0 and top 75, so the point (1, 1) maps to (300, 225).
        float scale = Math.min(cropView.getWidth() / (float) image.getWidth(), cropView.getHeight() / (float) image.getHeight());
        float left = (cropView.getWidth() - image.getWidth() * scale) / 2;
        float top = (cropView.getHeight() - image.getHeight() * scale) / 2;
        drag(cropView, left + image.getWidth() * scale * fromX, top + image.getHeight() * scale * fromY, left + image.getWidth() * scale * cutX, top + image.getHeight() * scale * cutY);
    }

    /** Opens the crop screen its host started, drags the image's bottom-right corner, and taps Save or Cancel. */
    private static void crop(Activity host, float cutX, float cutY, boolean save) throws Exception {
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CropImage.class.getName(), request.getComponent().getClassName());
        // The host must save the chosen picture as photo.jpg in its cache folder and pass that
        // path as image-path.
        assertEquals(new File(host.getCacheDir(), "photo.jpg").getAbsolutePath(), request.getStringExtra("image-path"));
        CropImage cropImage = Screens.open(CropImage.class, request);
        idle();
        // The crop box starts at the image's bottom-right corner, (1, 1), and is pulled to the cut
        // point.
        dragCorner(cropImage, request.getStringExtra("image-path"), 1f, 1f, cutX, cutY);
        cropImage.findViewById(save ? R.id.save : R.id.cancel_button).performClick();
        assertEquals(save ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(cropImage).getResultCode());
        // The crop screen's own result code and intent go back to the host.
        shadowOf(host).receiveResult(request, shadowOf(cropImage).getResultCode(), shadowOf(cropImage).getResultIntent());
        idle();
    }

    private static Bitmap shownPhoto(SecondActivity editor) {
        // Assumes the photo view holds a BitmapDrawable; the Bitmap object itself is returned so
        // tests can compare identity.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo)).getDrawable()).getBitmap();
    }

    private static SecondActivity openEditor(MainActivity main) throws Exception {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        SecondActivity editor = Screens.open(SecondActivity.class, next);
        idle();
        return editor;
    }

    @Test
    public void startThenGalleryThenCropOpensTheEditorOnTheCut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start shows the photo dialog; idling lets it appear before choose looks for it.
        main.findViewById(R.id.startBtn).performClick();
        idle();
        Intent pick = choose(main, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The gallery's answer carries the picked Uri as its data.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryImage(main, 200, 100)));
        idle();

        // Cutting at half the width and three quarters of the height of 200 by 100 leaves 100 by
        // 75, so the editor's photo must be 4:3 within 0.03.
        crop(main, 0.5f, 0.75f, true);

        Bitmap photo = shownPhoto(openEditor(main));
        assertEquals(100f / 75f, photo.getWidth() / (float) photo.getHeight(), 0.03f);
    }

    @Test
    public void startThenCameraThenCropOpensTheEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.startBtn).performClick();
        idle();
        Intent camera = choose(main, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent must name an output Uri; the test writes the taken 90 by 120 photo
        // there, and the result carries no data.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(TestFiles.jpeg(90, 120, Color.RED));
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle();

        // No cut, so the photo keeps its 90:120 shape.
        crop(main, 1f, 1f, true);

        Bitmap photo = shownPhoto(openEditor(main));
        assertEquals(90f / 120f, photo.getWidth() / (float) photo.getHeight(), 0.03f);
    }

    @Test
    public void thePhotoButtonReplacesThePhotoAndResetsTheAdjustmentsUnlessTheCropIsCancelled() throws Exception {
        // The editor opens on the cache's photo.jpg, here a 160 pixel square.
        TestFiles.writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), 160, 160, Color.RED);
        SecondActivity editor = Screens.open(SecondActivity.class, null);
        idle();
        Bitmap before = shownPhoto(editor);

        editor.findViewById(R.id.photoBtn).performClick();
        idle();
        Intent pick = choose(editor, 1);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryImage(editor, 200, 100)));
        idle();
        crop(editor, 1f, 1f, false);
        // A cancelled crop leaves the very same Bitmap shown.
        assertSame(before, shownPhoto(editor));

        ((SeekBar) editor.findViewById(R.id.brightseekbar)).setProgress(90);
        ((SeekBar) editor.findViewById(R.id.contrastseekbar)).setProgress(70);
        ((SeekBar) editor.findViewById(R.id.saturationseekbar)).setProgress(5);
        // After these changes, a saved crop must set the three bars back to 15, 25 and 15.
        editor.findViewById(R.id.photoBtn).performClick();
        idle();
        pick = choose(editor, 1);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryImage(editor, 200, 100)));
        idle();
        crop(editor, 1f, 1f, true);

        Bitmap photo = shownPhoto(editor);
        // The whole 200 by 100 image was kept, so the ratio is 2:1.
        assertEquals(2f, photo.getWidth() / (float) photo.getHeight(), 0.03f);
        assertEquals(15, ((SeekBar) editor.findViewById(R.id.brightseekbar)).getProgress());
        assertEquals(25, ((SeekBar) editor.findViewById(R.id.contrastseekbar)).getProgress());
        assertEquals(15, ((SeekBar) editor.findViewById(R.id.saturationseekbar)).getProgress());
    }

    @Test
    public void aGivenAspectKeepsTheCutsShapeAndAnUnreadableImageCancels() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        TestFiles.writeJpeg(image, 200, 100, Color.RED);
        // aspectX and aspectY of 1 hold the cut square.
        Intent square = new Intent().putExtra("image-path", image.getPath()).putExtra("aspectX", 1).putExtra("aspectY", 1);
        CropImage cropImage = Robolectric.buildActivity(CropImage.class, square).setup().get();
        idle();
        // The square starts in the middle, 50 to 150 of the 200 pixels across.
        dragCorner(cropImage, image.getPath(), 0.75f, 1f, 0.55f, 0.9f);
        // The corner starts at (150, 100) and is dragged to (110, 90): the width becomes 60 and
        // the square rule makes the height 60 too.
        cropImage.findViewById(R.id.save).performClick();
        Bitmap cut = BitmapFactory.decodeFile(image.getPath());
        assertEquals(60, cut.getWidth(), 1);
        assertEquals(cut.getWidth(), cut.getHeight());

        // An empty file cannot be decoded, so the crop screen finishes during setup with
        // RESULT_CANCELED.
        new FileOutputStream(image).close();
        CropImage unreadable = Robolectric.buildActivity(CropImage.class, square).setup().get();
        assertTrue(unreadable.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreadable).getResultCode());
    }
}
