/*
 * Keeps an ordered list of stickers, draws them, and lets touches pick, drag, scale, turn and flip
 * one current sticker. A touch goes to an icon first, then to the topmost sticker under it. At the
 * down event the view saves the sticker's matrix, centre, distance and angle. Each later move
 * rebuilds the matrix from that saved state, so a move applies the total change since the down
 * rather than adding up steps. Icon handlers receive this view and the event, so they can call the
 * public methods, such as zoomAndRotateCurrentSticker, which depend on that saved state.
 */
package com.ixritro.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.sticker.Sticker;
import app.editor.sticker.StickerIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers in order, with a border and the icons around the current one. A touch on a
 * sticker makes it current and a drag moves it; the icons act on the current sticker.
 */
public class StickerView extends View {
    /** When true, no border or icon is drawn and touches do nothing. */
    public boolean locked;
    /** When true, a dragged sticker's centre stays inside the view. */
    public boolean constrained;
    /**
     * Held in drawing order: the last sticker is drawn on top and is found first by findSticker.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * setIcons stores the caller's list itself, so later changes to that list show at the next
     * draw.
     */
    private List<StickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Snapshot of the current sticker's matrix at the last down event, which each move rebuilds
     * from.
     */
    private final Matrix downMatrix = new Matrix();
    private Sticker current;
    /**
     * Non-null only from a down on an icon until the next up, and while set it sends moves to that
     * icon instead of dragging.
     */
    private StickerIcon currentIcon;
    /**
     * Touch point of the last down, from which a drag's total offset is measured.
     */
    private float downX;
    private float downY;
    /**
     * Centre of the current sticker in view coordinates at the last down, which distance and
     * rotation measure from.
     */
    private float midX;
    private float midY;
    /**
     * Distance from the centre to the finger at the down, and the angle there, used as the zoom's
     * base values.
     */
    private float oldDistance;
    private float oldRotation;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Adds the sticker in the middle of the view (position 1, the only one used) as the current one. */
    public void addSticker(Sticker sticker, int position) {
        // Fits the sticker within half the view in each direction and never enlarges it: with a
        // 400 x 600 view and a 500 x 200 sticker, 200/500 = 0.4 and 300/200 = 1.5, so the scale is
        // min(1, 0.4) = 0.4.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        // Centres the scaled sticker: in the example above it becomes 200 x 80, so it is moved by
        // (400 - 200)/2 = 100 and (600 - 80)/2 = 260.
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        stickers.remove(current);
        // With no current sticker, onDraw skips the border and icons and findIcon finds nothing.
        current = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        // preScale mirrors the sticker in its own coordinates about its own centre before its
        // placement is applied, so it flips where it stands rather than about the view's origin.
        current.matrix.preScale(-1f, 1f, current.getWidth() / 2f, current.getHeight() / 2f);
        invalidate();
    }

    /** Scales and turns the current sticker about its centre as the touch moves from where it began. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // Ratio of the finger's present distance from the saved centre to its distance at the
        // down, so 100 at the down and 150 now gives 1.5.
        float scale = distance(event.getX(), event.getY()) / oldDistance;
        // Starting from the down snapshot keeps the scale and turn from compounding on every move.
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, midX, midY);
        // Turns by the change in angle since the down, about the same centre as the scale.
        current.matrix.postRotate(rotation(event.getX(), event.getY()) - oldRotation, midX, midY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Stickers are still drawn when locked, but with no border or icons.
        if (locked || current == null) {
            return;
        }
        float[] c = placeIcons();
        // The four lines join corner 0 to 1, 1 to 3, 3 to 2 and 2 back to 0, so corners 0 and 3
        // are never joined directly.
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (StickerIcon icon : icons) {
            icon.draw(canvas);
        }
    }

    /** Puts each icon at its corner of the current sticker; returns those corners. */
    private float[] placeIcons() {
        float[] corners = current.getMappedCorners();
        for (StickerIcon icon : icons) {
            // gravity selects a corner pair: gravity 2 reads corners[4] and corners[5]. Values
            // outside 0 to 3 fall outside this array.
            icon.x = corners[icon.gravity * 2];
            icon.y = corners[icon.gravity * 2 + 1];
        }
        return corners;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false leaves the event unconsumed, so this view gets no further events of
            // the gesture.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Icons are tested before stickers, so a touch on an icon that lies over another
                // sticker keeps the current sticker.
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    // A touch on an empty area sets current to null, which hides the border and
                    // icons.
                    current = findSticker(x, y);
                }
                if (current != null) {
                    // Snapshot taken before the icon's onActionDown, so an icon handler can rely
                    // on the saved matrix, centre, distance and angle.
                    downMatrix.set(current.matrix);
                    float[] mid = current.getMappedCenter();
                    midX = mid[0];
                    midY = mid[1];
                    oldDistance = distance(x, y);
                    oldRotation = rotation(x, y);
                }
                downX = x;
                downY = y;
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (current != null) {
                    current.matrix.set(downMatrix);
                    // Moves by the total offset since the down: a down at (100, 100) and a move at
                    // (130, 90) gives +30, -10 from the snapshot.
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        float[] center = current.getMappedCenter();
                        // Pulls the centre back within the view: a centre at x = -20 is clamped to
                        // 0, so the sticker shifts 20 to the right, and a centre already inside
                        // gives a zero shift.
                        current.matrix.postTranslate(Math.max(0, Math.min(center[0], getWidth())) - center[0], Math.max(0, Math.min(center[1], getHeight())) - center[1]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                }
                // Only the icon is released, and the current sticker stays selected after the up.
                currentIcon = null;
                break;
            default:
                break;
        }
        invalidate();
        // Consuming every event, the down included, keeps the move and up events coming to this
        // view.
        return true;
    }

    private StickerIcon findIcon(float x, float y) {
        if (current == null) {
            return null;
        }
        // Places the icons again first, since the sticker may have moved since the last draw and
        // the hit test reads icon x and y.
        placeIcons();
        for (StickerIcon icon : icons) {
            // Hit test is a circle of the icon's radius about its corner, and the first match in
            // list order wins.
            if (Math.hypot(x - icon.x, y - icon.y) <= icon.getRadius()) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under x, y. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private float distance(float x, float y) {
        // Measured from the centre saved at the last down, not the sticker's present centre.
        return (float) Math.hypot(x - midX, y - midY);
    }

    private float rotation(float x, float y) {
        // Angle in degrees from -180 to 180, with y growing downward as in view coordinates.
        return (float) Math.toDegrees(Math.atan2(y - midY, x - midX));
    }
}
