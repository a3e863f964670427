package app.editor.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** Removes the current sticker when its icon is tapped. */
public class CloseIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
