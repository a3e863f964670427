package app.editor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn at a corner of the current sticker. gravity: 0 left top, 1 right top, 2 left
 * bottom, 3 right bottom.
 */
public class StickerIcon {
    public final Drawable drawable;
    public final int gravity;
    public StickerIconEvent iconEvent;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public float getRadius() {
        return drawable.getIntrinsicWidth() / 2f;
    }

    public void draw(Canvas canvas) {
        int radius = (int) getRadius();
        drawable.setBounds((int) x - radius, (int) y - radius, (int) x + radius, (int) y + radius);
        drawable.draw(canvas);
    }
}
