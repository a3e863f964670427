package app.editor.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** Scales and turns the current sticker about its centre as its icon is dragged. */
public class ScaleIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }
}
