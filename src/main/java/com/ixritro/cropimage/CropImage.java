/*
 * Loads a bitmap from the path in its intent and lets the user pick a rectangle on it with
 * CropView. On Save it cuts that rectangle out and overwrites the same file as JPEG at quality 90.
 * CropView keeps the rectangle in bitmap pixels and maps between bitmap and screen through a
 * fit-to-centre matrix, which onDraw and onTouchEvent rebuild from the current view size. A
 * touch-down decides what the gesture drags, and each move then either shifts the rectangle or
 * resizes it from the chosen corner.
 */
package com.ixritro.cropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixritro.photoeditor.hoardingphotoframes.R;

import java.io.FileOutputStream;

/**
 * Crops the image at "image-path" in place. aspectX and aspectY above 0 keep the crop at that
 * shape; 0 leaves it free. Save returns RESULT_OK with "image-path"; Cancel or back returns
 * RESULT_CANCELED.
 */
public class CropImage extends Activity {
    private String path;
    private Bitmap bitmap;
    private CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image);
        path = getIntent().getStringExtra("image-path");
        // A path that is missing or can't be decoded gives null, and the screen then ends as
        // cancelled before any view is set up.
        bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropView = findViewById(R.id.image);
        cropView.setImage(bitmap, getIntent().getIntExtra("aspectX", 0), getIntent().getIntExtra("aspectY", 0));
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        try {
            Rect cut = new Rect();
            // setImage and the touch code keep crop inside the bitmap, so the rounded cut stays
            // within the source pixels.
            cropView.crop.round(cut);
            Bitmap cropped = Bitmap.createBitmap(bitmap, cut.left, cut.top, cut.width(), cut.height());
            // Writes over the file the image was read from, so the caller gets back the same path.
            try (FileOutputStream out = new FileOutputStream(path)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("image-path", path));
        } catch (Exception e) {
            // A failure in either cutting or writing reports cancelled; finish runs after both
            // outcomes.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Shows the image fitted to the view with the crop rectangle over it. A touch near a corner
     * drags that corner, a touch inside moves the whole rectangle.
     */
    public static class CropView extends View {
        /**
         * MIN_SIZE is in bitmap pixels; HANDLE is in view pixels and is converted to bitmap units
         * on each touch-down.
         */
        private static final float MIN_SIZE = 8f;
        private static final float HANDLE = 24f;
        /** The crop rectangle, in the bitmap's pixels. */
        public final RectF crop = new RectF();
        private final Matrix toView = new Matrix();
        private final Paint border = new Paint();
        private final Paint shade = new Paint();
        private Bitmap bitmap;
        private int aspectX;
        private int aspectY;
        /**
         * -1 when no gesture is active, 0 to 3 for the corner being dragged, 4 while the whole
         * rectangle moves.
         */
        private int dragging = -1;
        private float lastX;
        private float lastY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(3f);
            border.setColor(Color.WHITE);
            shade.setColor(0x99000000);
        }

        public void setImage(Bitmap bitmap, int aspectX, int aspectY) {
            this.bitmap = bitmap;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (aspectX > 0 && aspectY > 0) {
                // Moving the right-bottom corner to the bitmap's far corner gives the largest
                // rectangle of that shape from the origin. For a 1000 by 600 bitmap at 1:1, a
                // width of 1000 gives a height of 1000, which is too tall, so the height becomes
                // 600 and the width 600; the offset below then moves it right by 200 to centre it.
                resize(3, bitmap.getWidth(), bitmap.getHeight());
                crop.offset((bitmap.getWidth() - crop.width()) / 2, (bitmap.getHeight() - crop.height()) / 2);
            }
            invalidate();
        }

        private void layoutMatrix() {
            // Rebuilt before each draw and each touch so it follows the current view size; CENTER
            // keeps the image's shape and leaves empty bars on two sides.
            toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) {
                return;
            }
            layoutMatrix();
            canvas.drawBitmap(bitmap, toView, null);
            RectF shown = new RectF();
            toView.mapRect(shown, crop);
            // Four strips shade everything outside the mapped crop: full-width strips above and
            // below it, and strips to its left and right between its top and bottom.
            canvas.drawRect(0, 0, getWidth(), shown.top, shade);
            canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), shade);
            canvas.drawRect(0, shown.top, shown.left, shown.bottom, shade);
            canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, shade);
            canvas.drawRect(shown, border);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) {
                return false;
            }
            layoutMatrix();
            Matrix toBitmap = new Matrix();
            toView.invert(toBitmap);
            float[] point = {event.getX(), event.getY()};
            toBitmap.mapPoints(point);
            float x = point[0];
            float y = point[1];
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = pick(x, y, toBitmap.mapRadius(HANDLE));
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging == 4) {
                        // The shift is clamped so no edge leaves the bitmap; with left at 50, a
                        // drag of -80 becomes -50.
                        float dx = Math.max(-crop.left, Math.min(x - lastX, bitmap.getWidth() - crop.right));
                        float dy = Math.max(-crop.top, Math.min(y - lastY, bitmap.getHeight() - crop.bottom));
                        crop.offset(dx, dy);
                    } else if (dragging >= 0) {
                        resize(dragging, x, y);
                    }
                    invalidate();
                    break;
                default:
                    dragging = -1;
            }
            // Stored on every event, including the down, so the first move is measured from the
            // touch-down point.
            lastX = x;
            lastY = y;
            return true;
        }

        /** 0 to 3: the corner (left top, right top, left bottom, right bottom) near x, y; 4: inside; -1: neither. */
        private int pick(float x, float y, float reach) {
            for (int corner = 0; corner < 4; corner++) {
                // Bit 0 picks the right edge and bit 1 the bottom. Corners are tried before the
                // inside, so a touch near a corner resizes rather than moves.
                float cx = (corner & 1) != 0 ? crop.right : crop.left;
                float cy = (corner & 2) != 0 ? crop.bottom : crop.top;
                if (Math.abs(x - cx) <= reach && Math.abs(y - cy) <= reach) {
                    return corner;
                }
            }
            return crop.contains(x, y) ? 4 : -1;
        }

        /** Moves one corner to x, y, the opposite corner staying, within the bitmap and the aspect. */
        private void resize(int corner, float x, float y) {
            boolean right = (corner & 1) != 0;
            boolean bottom = (corner & 2) != 0;
            float fixedX = right ? crop.left : crop.right;
            float fixedY = bottom ? crop.top : crop.bottom;
            float maxWidth = right ? bitmap.getWidth() - fixedX : fixedX;
            float maxHeight = bottom ? bitmap.getHeight() - fixedY : fixedY;
            // Each side is at least MIN_SIZE but is capped by the room left to the bitmap edge,
            // and the cap wins. With the left edge fixed at 100 on a 1000 wide bitmap, a drag to
            // 1200 gives a width of 900.
            float width = Math.min(Math.max(right ? x - fixedX : fixedX - x, MIN_SIZE), maxWidth);
            float height = Math.min(Math.max(bottom ? y - fixedY : fixedY - y, MIN_SIZE), maxHeight);
            if (aspectX > 0 && aspectY > 0) {
                // Height follows width. When that height would pass the bitmap edge, the height is
                // capped and the width is recomputed from it, which only makes the width smaller.
                height = width * aspectY / aspectX;
                if (height > maxHeight) {
                    height = maxHeight;
                    width = height * aspectX / aspectY;
                }
            }
            crop.set(right ? fixedX : fixedX - width, bottom ? fixedY : fixedY - height,
                    right ? fixedX + width : fixedX, bottom ? fixedY + height : fixedY);
        }
    }
}
