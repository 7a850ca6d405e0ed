/*
 * An ImageView driven by its own Matrix. fit maps the drawable into the view, centred at scale 1,
 * whenever the drawable or the size changes. Pinches multiply scale within 1 to MAX_SCALE,
 * one-finger moves translate the picture while it is zoomed, and keepInView corrects the position
 * after each change. canPanHorizontally reads the mapped bounds of the picture, so a pager can
 * tell whether a drag should pan the picture or turn the page.
 */
package com.sollelia.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A picture that fits the view and can be pinched up to four times larger and dragged while it is
 * larger; as a PannableView it pans before the pager around it swipes.
 */
public class ZoomableImageView extends ImageView implements PannableView {

    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * scale is measured against the fitted size, not the drawable's pixels; lastX and lastY hold
     * the previous event's position, used for drag deltas.
     */
    private float scale = 1f, lastX, lastY;

    public ZoomableImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so that scale stays between 1 and 4. Example: at scale 3 a
                // factor of 2 is cut to 4/3, and at scale 1 a factor of 0.8 becomes 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Scaling about the focus point keeps the spot between the fingers still.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits on every new drawable, so any zoom left from the previous picture is dropped.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first. The drag below also runs during a pinch, but
        // only while a single pointer is down.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && scale > 1f) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepInView();
        }
        // The position is recorded on every event, down included, so the first move is measured
        // from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    public boolean canPanHorizontally(int direction) {
        RectF bounds = pictureBounds();
        // The 0.5 px slack absorbs rounding: a left edge at -0.3 still counts as flush, so the
        // pager may swipe.
        return bounds != null && (direction < 0 ? bounds.left < -0.5f : bounds.right > getWidth() + 0.5f);
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // With no drawable, no width or no positive intrinsic width there is nothing to map yet;
        // onSizeChanged or the next drawable calls fit again.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(matrix);
    }

    /** Centres a side of the picture that is smaller than the view, and leaves no gap on a larger one. */
    private void keepInView() {
        RectF bounds = pictureBounds();
        if (bounds != null) {
            matrix.postTranslate(shift(bounds.left, bounds.right, getWidth()), shift(bounds.top, bounds.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            // Example: a picture 600 wide at 0..600 in a view 1000 wide gives (1000 - 0 - 600) / 2
            // = 200, so it sits at 200..800.
            return (size - start - end) / 2;
        }
        // When the picture is larger than the view, a gap at the start is closed by -start and a
        // gap at the end by size - end; otherwise there is no shift. Example: bounds of 100..2100
        // in a view 1000 wide shift by -100.
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    private RectF pictureBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        return bounds;
    }
}
