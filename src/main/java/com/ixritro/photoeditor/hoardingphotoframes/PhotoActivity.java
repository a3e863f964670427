package com.ixritro.photoeditor.hoardingphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.common.ErrorReporter;
import app.common.PhotoRetryRunnable;

import java.io.File;

/**
 * Shows a saved picture (the file under "path") with a share button, and hints at that button a
 * few times.
 */
public final class PhotoActivity extends AppCompatActivity {
    /** How many times PhotoRetryRunnable has run; it decides when the hint stops. */
    public int shareHintRuns;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        final String path = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.photo_img)).setImageBitmap(BitmapFactory.decodeFile(path));
        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(PhotoActivity.this, path);
            }
        });
        showShareHint(this);
    }

    public static void showShareHint(PhotoActivity photoActivity) {
        Toast.makeText(photoActivity, R.string.share_hint, Toast.LENGTH_SHORT).show();
        photoActivity.findViewById(R.id.shareBtn).postDelayed(new PhotoRetryRunnable(photoActivity), 2500);
    }

    /** Sends the picture at path to another app, through the FileProvider. */
    public static void share(Activity activity, String path) {
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
        } catch (Exception e) {
            new ErrorReporter().execute("PhotoActivity - share", e.getLocalizedMessage());
        }
    }
}
