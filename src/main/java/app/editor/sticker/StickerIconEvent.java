package app.editor.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** What an icon does as it is pressed, dragged and let go. */
public interface StickerIconEvent {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
