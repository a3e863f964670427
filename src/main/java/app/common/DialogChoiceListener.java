/*
 * Turns a tap on one photo dialog button into a request for an image: choice 0 starts a camera app
 * that writes into the cache file photo.jpg, and any other choice opens an image picker. Both
 * start for a result on the host, whose onActivityResult tells them apart by the two request
 * codes. The dialog is reached through a shared Ref, so both buttons close the same dialog.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Ref;

import java.io.File;

/**
 * One of the photo dialog's two buttons: 0 takes a picture with the camera into the cache's
 * photo.jpg, 1 picks an image from the gallery. The host answers both in onActivityResult.
 */
public final class DialogChoiceListener implements View.OnClickListener {
    /**
     * Request codes the host checks in onActivityResult; they must differ from each other and from
     * the host's other request codes.
     */
    public static final int REQUEST_CAMERA = 11;
    public static final int REQUEST_GALLERY = 12;

    public final int choice;
    public final Activity host;
    public final Ref.ObjectRef<AlertDialog> dialog;

    public DialogChoiceListener(int choice, Activity host, Ref.ObjectRef<AlertDialog> dialog) {
        this.choice = choice;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed before the try, so the dialog closes even when starting the other app fails.
        this.dialog.element.dismiss();
        try {
            if (this.choice == 0) {
                File photo = new File(this.host.getCacheDir(), "photo.jpg");
                Uri uri = FileProvider.getUriForFile(this.host, this.host.getPackageName() + ".fileprovider", photo);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                this.host.startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                this.host.startActivityForResult(intent, REQUEST_GALLERY);
            }
        } catch (Exception e) {
            new ErrorReporter().execute("DialogChoiceListener - onClick", e.getLocalizedMessage());
        }
    }
}
