package app.editor.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** Removes the current sticker when its icon is tapped. */
public class CloseIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
