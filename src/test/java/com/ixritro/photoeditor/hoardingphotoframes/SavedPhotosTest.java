/*
 * Robolectric tests of saved photos, which are red JPEGs written to the app's external pictures
 * folder with chosen modification times. They cover the single photo screen (its shown bitmap,
 * sharing through a chooser, and a repeated share hint toast) and the album (order, opening,
 * sharing and deleting tiles). Shared files are checked by reading the chooser's stream URI back
 * through the content resolver and comparing bytes.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AlbumAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedPhotosTest {
    private static File savedPhoto(String name, int width, int height, long modified) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        TestFiles.writeJpeg(file, width, height, Color.RED);
        // The modification time sets album order, with the larger time listed first.
        file.setLastModified(modified);
        return file;
    }

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Clears TestFiles' stored provider roots before each test.
        TestFiles.forgetFileProviderRoots();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file that the ACTION_SEND inside a started chooser streams, read back through its content URI. */
    private static byte[] sharedBytes(Activity activity) throws Exception {
        // Expects a chooser wrapping an ACTION_SEND of image/jpeg, then reads the stream URI back
        // through the content resolver.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        try (InputStream in = activity.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void thePhotoScreenShowsSharesAndHintsFourTimesMore() throws Exception {
        File file = savedPhoto("20261218101010.jpg", 120, 80, 1000L);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.photo_img)).getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(80, shown.getHeight());
        photo.findViewById(R.id.shareBtn).performClick();
        // The shared bytes must match the file exactly.
        assertArrayEquals(Files.readAllBytes(file.toPath()), sharedBytes(photo));

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(photo.getString(R.string.share_hint), ShadowToast.getTextOfLatestToast());
        // After a minute of looper time the hint has shown five times in all, matching the photo
        // screen's run count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(5, photo.shareHintRuns);
    }

    @Test
    public void theAlbumListsNewestFirstAndOpensDeletesAndSharesItsPhotos() throws Exception {
        File older = savedPhoto("20261218101010.jpg", 120, 80, 1000L);
        // Times 1000 and 5000, so this photo is listed first.
        File newer = savedPhoto("20261218111111.jpg", 60, 90, 5000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.savedgalleryBtn).performClick();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView tiles = album.findViewById(R.id.albumRecyclerview);
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), ((AlbumAdapter) tiles.getAdapter()).photos);
        // Both tiles are laid out as child views.
        assertEquals(2, tiles.getChildCount());

        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(album).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), opened.getStringExtra("path"));

        // Position 1 is the older photo, whose bytes are shared.
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share_img).performClick();
        assertArrayEquals(Files.readAllBytes(older.toPath()), sharedBytes(album));

        // Deleting position 0 removes the newer file and leaves one tile.
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_img).performClick();
        idle();
        assertFalse(newer.exists());
        assertEquals(1, tiles.getAdapter().getItemCount());
        assertEquals(1, tiles.getChildCount());
    }

    @Test
    public void withNoSavedPhotoTheAlbumIsEmpty() {
        // Opened with no intent extras and no saved photos.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        idle();
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.albumRecyclerview)).getAdapter().getItemCount());
    }
}
