package com.polites.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the gesture-imageview library's GestureImageView (not served): a plain ImageView
 * that reports a single tap to its tap listener and a long press to m(); pinch zoom is not rebuilt.
 * recycle() frees the shown bitmap when recycling is on, after the e() release hook.
 */
public class GestureImageView extends ImageView {

    private boolean recycle;
    private OnClickListener singleTapListener;
    private final GestureDetector gestures;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onClick(GestureImageView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                m();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setRecycle(boolean recycle) {
        this.recycle = recycle;
    }

    public void setOnSingleTapListener(OnClickListener listener) {
        singleTapListener = listener;
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public void recycle() {
        if (recycle) {
            e();
            Bitmap bitmap = getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /** Release hook run by recycle(). */
    public void e() {
    }

    /** Long-press hook. */
    public void m() {
    }
}
