package app.editor.sticker;

import com.ixritro.stickerview.StickerView;

/** Adds a sticker once it runs, posted when the view is not laid out yet. */
public final class AddStickerRunnable implements Runnable {
    public final StickerView view;
    public final Sticker sticker;
    public final int position;

    public AddStickerRunnable(StickerView view, Sticker sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public final void run() {
        view.addSticker(sticker, position);
    }
}
