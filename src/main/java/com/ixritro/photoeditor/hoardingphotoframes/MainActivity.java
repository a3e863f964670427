/*
 * Shows a grid of apps whose entries open their url through ACTION_VIEW, and runs the new-picture
 * flow. The start button opens a dialog whose two buttons launch the camera or the gallery. Their
 * results come back here, become the cache file photo.jpg and are sent to CropImage, and a
 * successful crop then opens SecondActivity. The saved-gallery button opens AlbumActivity.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.cropimage.CropImage;

import app.common.AppConstant;
import app.common.AppInfo;
import app.common.AppsAdapter;
import app.common.DbManager;
import app.common.DialogChoiceListener;
import app.common.ErrorReporter;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Main screen: lists the stored apps, starts a new picture (camera or gallery, then crop, then
 * SecondActivity) and opens the saved photos.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Set apart from DialogChoiceListener's 11 and 12, because all three results arrive in the one
     * onActivityResult.
     */
    private static final int REQUEST_CROP = 13;

    public interface AppNavigator {
        void openApp(AppInfo appInfo);
    }

    public final AppNavigator navigator = new AppNavigator() {
        @Override
        public void openApp(AppInfo appInfo) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.url)));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The database is open only around loadApps, before the adapter is built.
        DbManager dbManager = new DbManager(this).open();
        dbManager.loadApps();
        dbManager.close();
        RecyclerView apps = findViewById(R.id.appsRecyclerView);
        apps.setLayoutManager(new GridLayoutManager(this, 3));
        apps.setAdapter(new AppsAdapter(this, navigator));
        findViewById(R.id.startBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getLayoutInflater().inflate(R.layout.photodialoglayout, null);
                // Both button listeners share this holder, so whichever button is tapped dismisses
                // the same dialog.
                Ref.ObjectRef<AlertDialog> dialog = new Ref.ObjectRef<>();
                dialog.element = new AlertDialog.Builder(MainActivity.this).setView(view).create();
                view.findViewById(R.id.camerabtn).setOnClickListener(new DialogChoiceListener(0, MainActivity.this, dialog));
                view.findViewById(R.id.gallerybtn).setOnClickListener(new DialogChoiceListener(1, MainActivity.this, dialog));
                dialog.element.show();
            }
        });
        findViewById(R.id.savedgalleryBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AlbumActivity.class));
            }
        });
    }

    /**
     * Answers the camera (11) and the gallery (12) as SecondActivity does, by cropping photo.jpg;
     * a saved crop (13) opens the editor on it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, picker or crop ends the flow here with nothing opened.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            File photo = new File(getCacheDir(), "photo.jpg");
            if (requestCode == DialogChoiceListener.REQUEST_GALLERY) {
                // The picked image arrives as a content Uri, so it is copied into photo.jpg. The
                // camera has already written there through EXTRA_OUTPUT and needs no copy.
                InputStream in = getContentResolver().openInputStream(data.getData());
                FileOutputStream out = new FileOutputStream(photo);
                AppConstant.INSTANCE.copyStream(in, out);
                out.close();
                in.close();
            }
            if (requestCode == DialogChoiceListener.REQUEST_CAMERA || requestCode == DialogChoiceListener.REQUEST_GALLERY) {
                Intent crop = new Intent(this, CropImage.class);
                crop.putExtra("image-path", photo.getAbsolutePath());
                // A value of 0 for both leaves CropImage's rectangle free in shape.
                crop.putExtra("aspectX", 0);
                crop.putExtra("aspectY", 0);
                startActivityForResult(crop, REQUEST_CROP);
            } else if (requestCode == REQUEST_CROP) {
                // CropImage has saved over photo.jpg, and SecondActivity is started with no
                // extras.
                startActivity(new Intent(this, SecondActivity.class));
            }
        } catch (Exception e) {
            // A failure, such as a missing Uri or a stream error, is reported and the flow stops.
            new ErrorReporter().execute("MainActivity - onActivityResult", e.getLocalizedMessage());
        }
    }
}
