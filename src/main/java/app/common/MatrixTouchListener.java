/*
 * Moves, scales and rotates an ImageView's content by touch: one finger drags, two fingers
 * pinch-zoom around their midpoint and rotate around the view's center. On each gesture start the
 * current matrix is copied to savedMatrix, and every move rebuilds the matrix from that copy, so
 * changes never compound between move events. Both matrices are static, so all instances share one
 * transform. After every event the matrix is set on the view. Any exception is reported and the
 * event is still consumed.
 */
package app.common;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class MatrixTouchListener implements View.OnTouchListener {
    /**
     * Static and shared; resetMatrix replaces the object, so callers should take its return value
     * rather than keep an older reference.
     */
    public static Matrix matrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    public static final int MODE_ZOOM = 2;
    public static final int MODE_DRAG = 1;
    /**
     * Finger spacing at the second pointer-down; zoom mode is entered only when it exceeds 10, so
     * the scale division never uses a value that small.
     */
    public float oldDistance;
    public float oldRotation;
    public PointF mid;
    public PointF start;
    public int mode;
    public float newRotation;
    /**
     * Only its null check is read. It is set by pointer-down, pointer-up and up, so it stays null
     * only until the first of these.
     */
    public float[] lastEvent;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // A view that is not an ImageView makes the cast throw, which the catch reports while
            // still returning true.
            ImageView imageView = (ImageView) v;
            // Each break out of this block skips the reset after the switch, so only UP reaches
            // that reset.
            gesture: {
                this.dumpEvent(event);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        savedMatrix.set(matrix);
                        this.start.set(event.getX(), event.getY());
                        this.mode = MODE_DRAG;
                        break gesture;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float value;
                        if (this.mode == MODE_DRAG) {
                            matrix.set(savedMatrix);
                            // The offset is measured from the DOWN point and applied to the saved
                            // matrix: start (100,200) and now (130,180) give a translation of
                            // (30,-20).
                            value = event.getX() - this.start.x;
                            float dy = event.getY() - this.start.y;
                            matrix.postTranslate(value, dy);
                        } else if (this.mode == MODE_ZOOM) {
                            value = this.calculateSpacing(event);
                            // Scale is the new spacing over the old: 200 growing to 300 gives 1.5,
                            // applied around the midpoint.
                            if (value > 10) {
                                matrix.set(savedMatrix);
                                value /= this.oldDistance;
                                matrix.postScale(value, value, this.mid.x, this.mid.y);
                            }

                            // Zoom mode is set only in pointer-down, which also sets lastEvent, so
                            // this check always passes in this branch.
                            if (this.lastEvent != null) {
                                this.newRotation = this.calculateRotation(event);
                                // Rotation is the change in the pointers' angle since
                                // pointer-down: 30° to 45° rotates by 15°.
                                value = this.newRotation - this.oldRotation;
                                matrix.postRotate(value, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                            }
                        }
                        break gesture;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Reads pointers 0 and 1, which exist on a second-finger down.
                        this.oldDistance = this.calculateSpacing(event);
                        if (this.oldDistance > 10) {
                            savedMatrix.set(matrix);
                            float sumX = event.getX(0) + event.getX(1);
                            float sumY = event.getY(0) + event.getY(1);
                            // Midpoint of the two fingers: (100,100) and (300,200) give (200,150).
                            this.mid.set(sumX / 2, sumY / 2);
                            this.mode = MODE_ZOOM;
                        }

                        this.lastEvent = new float[4];
                        this.lastEvent[0] = event.getX(0);
                        this.lastEvent[1] = event.getX(1);
                        this.lastEvent[2] = event.getY(0);
                        this.lastEvent[3] = event.getY(1);
                        // Recorded even when spacing is 10 or less and the mode stays at drag.
                        this.oldRotation = this.calculateRotation(event);
                        break gesture;
                    case MotionEvent.ACTION_POINTER_UP:
                        this.lastEvent = new float[4];
                        // Mode 0 makes later moves do nothing until a new DOWN.
                        this.mode = 0;
                        break gesture;
                    default:
                        break gesture;
                }

                // Reached only on UP: clears the gesture state just like pointer-up.
                this.lastEvent = new float[4];
                this.mode = 0;
            }

            // The matrix only shows on screen when the view's scale type is MATRIX.
            imageView.setImageMatrix(matrix);
            return true;
        } catch (Exception e) {
            new ErrorReporter().execute("Touch - onTouch", e.getLocalizedMessage());
            return true;
        }
    }

    // Builds a text description of the event; the text is not used further.
    public final void dumpEvent(MotionEvent event) {
        try {
            String[] names = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
            StringBuilder sb = new StringBuilder();
            int action = event.getAction();
            int actionCode = action & MotionEvent.ACTION_MASK;
            // A masked action code above 9 indexes past the names array; the resulting exception
            // is caught and reported below.
            sb.append("event ACTION_").append(names[actionCode]);
            if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
                // The bits above the mask hold the pointer index of the pointer that changed.
                sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT).append(")");
            }
            sb.append("[");
            int size = event.getPointerCount();

            for (int i = 0; i < size; ++i) {
                sb.append("#").append(i);
                sb.append("(pid ").append(event.getPointerId(i));
                sb.append(")=").append((int) event.getX(i));
                sb.append(",").append((int) event.getY(i));
                if (i + 1 < event.getPointerCount()) {
                    sb.append(";");
                }
            }

            sb.append("]");
        } catch (Exception e) {
            new ErrorReporter().execute("Touch - dumpEvent", e.getLocalizedMessage());
        }
    }

    public final Matrix resetMatrix() {
        matrix = new Matrix();
        savedMatrix = new Matrix();
        return matrix;
    }

    /**
     * Straight-line distance between the first two pointers, e.g. (0,0) and (30,40) give 50; needs
     * at least two pointers.
     */
    public final float calculateSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees, from -180 to 180, of the vector from pointer 1 to pointer 0.
     */
    public final float calculateRotation(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * lastEvent starts null, so no rotation happens before the first pointer-down.
     */
    public MatrixTouchListener(Context context) {
        this.mode = 0;
        this.start = new PointF();
        this.mid = new PointF();
        this.oldDistance = 1.0F;
    }
}
