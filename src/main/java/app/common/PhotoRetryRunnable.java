/*
 * Each run adds one to the activity's shareHintRuns counter and shows the share hint only while
 * the new count is below five.
 */
package app.common;

import com.ixritro.photoeditor.hoardingphotoframes.PhotoActivity;

public final class PhotoRetryRunnable implements Runnable {
    public final PhotoActivity photoActivity;

    public PhotoRetryRunnable(PhotoActivity photoActivity) {
        this.photoActivity = photoActivity;
    }

    @Override
    public final void run() {
        photoActivity.shareHintRuns++;
        if (photoActivity.shareHintRuns < 5) {
            PhotoActivity.showShareHint(photoActivity);
        }
    }
}
