/*
 * Runs the editor screen's button and frame actions, picking the branch from an integer code fixed
 * at construction and casting the stored target to ThirdActivity in every branch. The branches
 * work on views that ThirdActivity caches: the StickerView, the sticker picker layout and the
 * layout that is saved. Saving locks the StickerView and renders the save layout into a bitmap. It
 * then writes that bitmap as a JPEG into the app's external pictures directory, asks the media
 * scanner to index it, and opens PhotoActivity with the file path.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.stickerview.StickerView;

import app.common.ErrorReporter;
import app.common.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; a code outside 0 to 3 matches no case, so the click does nothing.
     */
    public final int actionId;
    /**
     * Must be a ThirdActivity, because each branch casts it; in the save branch the first cast
     * comes before the try, so a wrong type throws out of onClick there as well.
     */
    public final Object target;

    // 0: frame tapped, 1: add text, 2: toggle sticker list, 3: save picture
    @Override
    public final void onClick(View v)
    {
        switch(actionId)
        {
            case 0:
                ((StickerView)((ThirdActivity)target).findCachedViewById(ViewIds.stickerview)).constrained = true;
                ((StickerView) ((ThirdActivity)target).findCachedViewById(ViewIds.stickerview)).postInvalidate();
                break;
            case 1:
                {
                    // The picker is hidden before TextActivity starts; its result comes back to
                    // ThirdActivity.onActivityResult under textRequestCode (31).
                    LinearLayout stickerlayout =(LinearLayout)((ThirdActivity)target).findCachedViewById(ViewIds.stickerLayout);
                    stickerlayout.setVisibility(View.GONE);
                    ((ThirdActivity)target).startActivityForResult(new Intent((ThirdActivity)target, TextActivity.class), ((ThirdActivity)target).textRequestCode);
                    break;
                }
            case 2:
                {
                    LinearLayout stickerlayout1 =(LinearLayout)((ThirdActivity)target).findCachedViewById(ViewIds.stickerLayout);
                    // Any state other than VISIBLE, whether GONE or INVISIBLE, becomes VISIBLE, so
                    // repeated taps alternate between GONE and VISIBLE.
                    if(stickerlayout1.getVisibility() == View.VISIBLE)
                        stickerlayout1.setVisibility(View.GONE);
                    else
                        stickerlayout1.setVisibility(View.VISIBLE);
                    break;
                }
            case 3:
                {
                    LinearLayout linearLayout = (LinearLayout) ((ThirdActivity)target).findCachedViewById(ViewIds.stickerLayout);
                    linearLayout.setVisibility(View.GONE);
                    ThirdActivity thisclass = (ThirdActivity) this.target;
                    try {

                        StickerView stickview=      (StickerView) thisclass.findCachedViewById(ViewIds.stickerview);
                        // ThirdActivity.onResume sets locked back to false, so stickers become
                        // editable again after returning from PhotoActivity.
                        stickview.locked = true;
                        stickview.invalidate();
                        stickview.constrained = true;
                        stickview.postInvalidate();
                        // The bitmap takes the save layout's current measured size; if that size
                        // is 0, createBitmap throws IllegalArgumentException, which the catch
                        // below reports.
                        Bitmap bitmap = Bitmap.createBitmap(thisclass.findCachedViewById(ViewIds.layoutforsaving).getWidth(), thisclass.findCachedViewById(ViewIds.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);
                        thisclass.findCachedViewById(ViewIds.layoutforsaving).draw(new Canvas(bitmap));
                        // getExternalFilesDir returns null when shared storage is unavailable; the
                        // resulting NullPointerException on the next line is caught and reported.
                        File file = thisclass.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        String filepath = file.getAbsolutePath();
                        File dir = new File(filepath);
                        // If mkdirs cannot create the directory, the FileOutputStream below throws
                        // and the catch reports it.
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // The name is a 14-digit timestamp down to the second plus ".jpg", so two
                        // saves within the same second produce the same name and the second write
                        // replaces the first file.
                        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        String filename = timeStampFormat.format(new Date()) + ".jpg";
                        File imagefile = new File(dir, filename);
                        // The image is saved as JPEG at quality 75. The stream is closed even if
                        // compress or flush throws.
                        try (FileOutputStream fos = new FileOutputStream(imagefile)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                            fos.flush();
                        }
                        Uri uri = Uri.parse("file://" + imagefile.getAbsolutePath());
                        thisclass.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                        Intent intent = new Intent(thisclass, PhotoActivity.class);
                        // PhotoActivity receives the saved file's absolute path under the extra
                        // key "path".
                        intent.putExtra("path", imagefile.getAbsolutePath());
                        thisclass.startActivity(intent);
                    } catch (Exception e) {
                        // Any failure in rendering, writing, broadcasting or launching ends the
                        // save here, and PhotoActivity is not opened; only the localized message
                        // is reported.
                        new ErrorReporter().execute("ThirdActivity - save", e.getLocalizedMessage());
                    }
                }
        }
    }

    public ButtonClickListener(int type, Object target) {
        this.actionId = type;
        this.target = target;
    }


}
