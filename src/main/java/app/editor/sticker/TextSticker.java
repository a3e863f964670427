/*
 * Lays text out with a StaticLayout in a fixed box whose width is half the screen width and whose
 * height is half that width. The text is drawn through the sticker matrix, centred vertically.
 * Nothing is drawn until resizeText has built the layout, so callers set the text, paint and
 * alignment first and then call resizeText.
 */
package app.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

/**
 * Text laid out in a box half the screen wide and a quarter as high; resizeText() shrinks the
 * text until it fits.
 */
public class TextSticker extends Sticker {
    private static final float MIN_TEXT_SIZE = 6f;

    public String text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private final int width;
    private final int height;
    private StaticLayout layout;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels / 2;
        height = width / 2;
    }

    public void resizeText() {
        float size = height;
        // Starts at the box height and drops by 1 on each pass, keeping the last layout built. The
        // size never goes below 6. On a 1080 px wide screen the box is 540 by 270, so the first
        // try uses size 270.
        do {
            textPaint.setTextSize(size);
            layout = new StaticLayout(text, textPaint, width, alignment, 1f, 0f, true);
            size -= 1f;
        } while (layout.getHeight() > height && size >= MIN_TEXT_SIZE);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
