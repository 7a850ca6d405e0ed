/*
 * Stand-in for abak.tr.com.boxedverticalseekbar.BoxedVertical (JitPack
 * com.github.alpbak:BoxedVerticalSeekBar), which is not on Maven Central: a small working vertical
 * value bar with the members the app calls. It reads no XML attributes.
 */
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical bar holding a value between min and max, drawn as a box filled from the bottom. The
 * app uses the value as a text size in sp, so the range is 10..60 and it starts at 15. Dragging
 * sets the value (top = max) and tells the listener of each change and of touch start and stop.
 */
public class BoxedVertical extends View {

    private final int min = 10;
    private final int max = 60;
    private int value = 15;
    private final Paint backgroundPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private OnValuesChangeListener onValuesChangeListener;

    public interface OnValuesChangeListener {
        void onPointsChanged(BoxedVertical boxedVertical, int points);

        void onStartTrackingTouch(BoxedVertical boxedVertical);

        void onStopTrackingTouch(BoxedVertical boxedVertical);
    }

    public BoxedVertical(Context context) {
        this(context, null);
    }

    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.DKGRAY);
        progressPaint.setColor(Color.WHITE);
    }

    public int getValue() {
        return value;
    }

    /**
     * Sets the value (kept within min..max) without telling the listener.
     */
    public void setValue(int points) {
        value = Math.max(min, Math.min(max, points));
        invalidate();
    }

    public void setOnBoxedPointsChangeListener(OnValuesChangeListener onValuesChangeListener) {
        this.onValuesChangeListener = onValuesChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float top = height - (float) height * (value - min) / (max - min);
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        canvas.drawRect(0, top, width, height, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onValuesChangeListener != null) {
                    onValuesChangeListener.onStartTrackingTouch(this);
                }
                updateFromTouch(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    updateFromTouch(event.getY());
                }
                if (onValuesChangeListener != null) {
                    onValuesChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateFromTouch(float y) {
        int height = getHeight();
        if (height <= 0) {
            return;
        }
        int points = min + Math.round((max - min) * (height - y) / height);
        points = Math.max(min, Math.min(max, points));
        if (points != value) {
            value = points;
            invalidate();
            if (onValuesChangeListener != null) {
                onValuesChangeListener.onPointsChanged(this, value);
            }
        }
    }
}
