package app.editor.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** Mirrors the current sticker left to right when its icon is tapped. */
public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
