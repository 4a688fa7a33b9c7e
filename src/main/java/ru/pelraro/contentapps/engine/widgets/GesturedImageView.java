/*
 * Shows one image that can be pinch-zoomed, panned, flung, double-tap zoomed and swiped away. It
 * keeps a viewport rectangle in normalized coordinates and redraws the drawable through it.
 * Gesture callbacks, the fling scroller and the zoom animation all rewrite this shared viewport,
 * trim it against the full view or against drawableViewport (the image's extent), then post an
 * invalidate; onDraw turns the viewport into a canvas scale and translation. The y axis grows
 * upward, so viewport.bottom is at the top edge of the screen. drawableBounds stays empty until
 * applyBitmap runs.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag="GesturedImageView")
public class GesturedImageView extends SimpleDraweeView {

    private static final Log log = Log.getLog(GesturedImageView.class);
    private static final Interpolator linearInterpolator = new LinearInterpolator();

    /**
     * Centre of the double-tap zoom in viewport coordinates; computeScroll builds each animated
     * viewport around it.
     */
    private PointF focusPoint = new PointF();
    private Rect viewBounds = new Rect();
    // visible area in normalized coordinates, the full view being [-1, 1] on both axes
    private RectF viewport = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);
    /**
     * Where the image lies, in the same normalized coordinates; applyBitmap fills it and
     * moveViewport keeps pans inside it.
     */
    private RectF drawableViewport = new RectF(viewport);
    /**
     * Scratch point holding the content size in pixels at the current zoom, refilled by
     * computeMaxScroll before each use.
     */
    private Point maxScroll = new Point();
    private Paint fillPaint;
    private OverScroller scroller;
    private ZoomAnimator zoomAnimator;
    /**
     * Viewport at the start of the current touch or fling; each zoom animation step scales this
     * snapshot, so steps do not compound.
     */
    private RectF savedViewport = new RectF();
    /**
     * Pixel rectangle the drawable is drawn into, set by applyBitmap.
     */
    private Rect drawableBounds;

    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            if(animating) {
                return false;
            }

            savedViewport.set(viewport);
            scroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(GesturedImageView.this);

            return e.getPointerCount() == 1;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Negated because the scroller offset grows as the viewport moves right or down, the
            // opposite way to the finger.
            fling((int)(-velocityX), (int)(-velocityY));

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Converts the pixel drag into viewport units: with a viewport 1.0 wide on a 1000 px
            // view, a 100 px drag moves it by 0.1.
            float viewportScrollX = distanceX * viewport.width() / viewBounds.width();
            float viewportScrollY = distanceY * viewport.height() / viewBounds.height();

            computeMaxScroll(maxScroll);

            // If the visible area is smaller than the image on either axis, moveViewport clamps
            // the move; otherwise only the vertical position changes, the height is kept and the x
            // drag is dropped.
            if(isHeightFitting() || isWidthFitting()) {
                moveViewport(viewport.left + viewportScrollX, viewport.bottom - viewportScrollY);
            } else {
                float targetY = viewport.bottom - viewportScrollY;
                viewport.set(
                        viewport.left,
                        targetY - (viewport.bottom - viewport.top),
                        viewport.right,
                        targetY);

                ViewCompat.postInvalidateOnAnimation(GesturedImageView.this);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Cancels a running zoom; the new one is centred on the middle of the view.
            zoomAnimator.setFinished(true);
            focusPoint.set(0.0f, 0.0f);

            // Zoom follows from width: full width 2 gives 1, width 0.5 gives 4.
            float currentZoom = 2.0f / viewport.width();
            log.d("onDoubleTap currentZoom = " + currentZoom);
            // Both targets apply to savedViewport, taken by onDown for this tap. At zoom 4 or more
            // the target is negative, a multiplier: from 4 it is -8, width 0.5 grows to 4, and
            // clampViewport trims it back to the full [-1, 1]. Below 4 the target is a divisor:
            // from zoom 1 it is 4, so width 2 shrinks to 0.5.
            if (currentZoom >= 4.0f) {
                zoomAnimator.startZoom(-2.0f * currentZoom);
            } else {
                zoomAnimator.startZoom(5.0f - currentZoom);
            }
            ViewCompat.postInvalidateOnAnimation(GesturedImageView.this);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Only a BaseFragmentActivity host gets its UI visibility toggled; in any other host
            // the tap falls through to the default listener.
            Context context = getContext();
            if(context instanceof BaseFragmentActivity){
                BaseFragmentActivity fragmentActivity = (BaseFragmentActivity) context;
                fragmentActivity.setUiVisibility(!fragmentActivity.isNavigationVisible(), true);
                return true;
            }
            return super.onSingleTapConfirmed(e);
        }
    };

    private ScaleGestureDetector scaleDetector;
    private ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Scratch point for the viewport position under the fingers.
        private PointF focus = new PointF();
        // Span at the previous scale event, so each onScale applies only the change since then.
        private float previousSpan;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The larger of the two spans lets the ratio follow the dominant direction of the
            // pinch.
            float currentSpan = Math.max(ScaleSpanHelper.getSpanX(detector),
                    ScaleSpanHelper.getSpanY(detector));

            // Spreading the fingers grows the span and shrinks the viewport: going from 200 px to
            // 400 px halves the width, which doubles the zoom.
            float newWidth = previousSpan / currentSpan * viewport.width();
            float newHeight = previousSpan / currentSpan * viewport.height();
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();

            // If the focus lies outside the view, focus keeps its value from the previous event.
            screenToViewport(focusX, focusY, focus);

            // Places the new viewport so the point under the fingers stays under them; top is
            // measured from the bottom edge because y grows upward.
            float left = focus.x - (focusX - viewBounds.left) * newWidth / viewBounds.width();
            float top = focus.y - (viewBounds.bottom - focusY) * newHeight / viewBounds.height();
            viewport.set(left, top, 0, 0);
            viewport.right = viewport.left + newWidth;
            viewport.bottom = viewport.top + newHeight;

            // Trims to [-1, 1], so pinching out stops at the full view.
            clampViewport();
            ViewCompat.postInvalidateOnAnimation(GesturedImageView.this);

            previousSpan = currentSpan;
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            previousSpan =
                    Math.max(ScaleSpanHelper.getSpanX(detector), ScaleSpanHelper.getSpanY(detector));
            // Scaling is refused while the swipe-away animation runs.
            return !animating;
        }
    };

    /**
     * Set only by animateSwipeDismiss; while true, onDown, onScaleBegin and the release recentring
     * in onTouchEvent do nothing.
     */
    private boolean animating = false;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Kept in the view's own coordinates, as touch positions are, so left/top are zero.
        viewBounds.set(0, 0, right - left, bottom - top);
    }

    public GesturedImageView(@NonNull Context context) {
        super(context);
        initialize();
    }

    public GesturedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public GesturedImageView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Maps a touch position to viewport coordinates; it returns false and leaves the result
     * untouched for points outside the view. Y is flipped: on a 1000 px tall view with top -1 and
     * height 2, screenY 250 gives -1 + 2 * (250 - 1000) / -1000 = 0.5.
     */
    private boolean screenToViewport(float screenX, float screenY, PointF resultViewport) {
        if (!viewBounds.contains((int) screenX, (int) screenY)) {
            return false;
        }

        float x =
                viewport.left
                        + viewport.width() * (screenX - viewBounds.left) / viewBounds.width();
        float y =
                viewport.top
                        + viewport.height() * (screenY - viewBounds.bottom) / -viewBounds.height();

        resultViewport.set(x, y);

        return true;
    }

    /**
     * Trims each edge to [-1, 1] instead of shifting the viewport, so an overhanging viewport
     * shrinks. Right and bottom stay at least one ulp above left and top, which keeps width and
     * height non-zero for the 2 / width divisions elsewhere.
     */
    private void clampViewport() {
        viewport.left = Math.max(-1.0f, viewport.left);
        viewport.top = Math.max(-1.0f, viewport.top);
        viewport.bottom = Math.max(Math.nextUp(viewport.top), Math.min(1.0f, viewport.bottom));
        viewport.right = Math.max(Math.nextUp(viewport.left), Math.min(1.0f, viewport.right));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int restoreCount = canvas.save();

        // Nothing is drawn without a drawable of known size.
        if(getTopLevelDrawable() == null){
            return;
        }

        if(getTopLevelDrawable().getIntrinsicWidth() == 0 || getTopLevelDrawable().getIntrinsicHeight() == 0){
            return;
        }

        // Translation comes after scaling, so it is in unscaled pixels. Example: viewport left 0
        // and width 1 on a 1000 px view give scale 2 and translateX 500, so pixels 500 to 1000
        // fill the screen. Bottom 1 gives no vertical shift.
        float scale = 2.0f / viewport.width();
        float translateX = ((viewport.left - -1.0f) * viewBounds.width()) / 2.0f;
        float translateY = ((1.0f - viewport.bottom) * (viewBounds.height() / 2.0f));
        canvas.scale(scale, scale);
        canvas.translate(-translateX, -translateY);

        if(getImageMatrix() != null) {
            canvas.concat(getImageMatrix());
        }

        getTopLevelDrawable().setBounds(drawableBounds);
        getTopLevelDrawable().draw(canvas);

        canvas.restoreToCount(restoreCount);
    }

    private void initialize() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xff000000);

        gestureDetector = new GestureDetector(getContext(), gestureListener);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        scroller = new OverScroller(getContext());
        zoomAnimator = new ZoomAnimator(getContext());
        drawableBounds = new Rect();

        // Fresco's own image scaling is set to fit-centre.
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
    }

    /**
     * Places the bitmap as if fitted to the display, not the view: it is shrunk to fit both
     * display dimensions but never enlarged, then centred. Example: a 2000 x 1000 bitmap on a 1000
     * x 2000 display gets scale 0.5 and becomes 1000 x 500. It is shifted by (0, 750), giving
     * bounds (0, 750, 1000, 1250) and drawableViewport (-1, -0.25, 1, 0.25). A null bitmap leaves
     * the previous values.
     */
    public void applyBitmap(Bitmap bitmap){
        if(bitmap == null){
            return;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        drawableBounds.set(0, 0, w + 0, h + 0);

        RectF actualDrawableBounds = new RectF(drawableBounds);

        float scaledWidth = w;
        float scaledHeight = h;
        float scale = Math.min((float) getResources().getDisplayMetrics().widthPixels / scaledWidth,
                (float) getResources().getDisplayMetrics().heightPixels / scaledHeight);

        Matrix matrix = new Matrix();
        if(scale < 1.0f){
            matrix.postScale(scale, scale);
            scaledHeight *= scale;
            scaledWidth *= scale;
        }

        matrix.postTranslate((getResources().getDisplayMetrics().widthPixels - scaledWidth) / 2.0f,
                (getResources().getDisplayMetrics().heightPixels - scaledHeight) / 2.0f);

        matrix.mapRect(actualDrawableBounds);
        drawableBounds.set(Math.round(actualDrawableBounds.left), Math.round(actualDrawableBounds.top),
                Math.round(actualDrawableBounds.right), Math.round(actualDrawableBounds.bottom));

        // Converts pixel bounds to normalized units, 2 per display width or height.
        drawableViewport.set((drawableBounds.left - viewBounds.left) * 2.0f / getResources().getDisplayMetrics().widthPixels + -1.0f,
                (drawableBounds.top - viewBounds.top) * 2.0f / getResources().getDisplayMetrics().heightPixels + -1.0f, 0.0f, 0.0f);
        drawableViewport.right = drawableViewport.left + drawableBounds.width() * 2.0f / getResources().getDisplayMetrics().widthPixels;
        drawableViewport.bottom = drawableViewport.top + drawableBounds.height() * 2.0f / getResources().getDisplayMetrics().heightPixels;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean scaled = scaleDetector.onTouchEvent(event);
        boolean gestured = gestureDetector.onTouchEvent(event);

        boolean handled = gestured || scaled;

        // On release, if the viewport is at least as tall as the image, moveViewport recentres it
        // vertically; its y branch ignores the argument in that case, and it clamps or replaces
        // the x argument -1.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            if(!isAnimating() && !isHeightFitting()) {
                float gestureAnimationStartCoordinate = (viewport.bottom - viewport.top)/2f;
                moveViewport(-1.0f, gestureAnimationStartCoordinate);
                handled = true;
            }
        }

        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        boolean needsInvalidate = false;
        if (scroller.computeScrollOffset()) {
            computeMaxScroll(maxScroll);

            int offsetX = scroller.getCurrX();
            int offsetY = scroller.getCurrY();

            // Inverse of the start mapping in fling: offset 0 puts left at -1 and offset
            // maxScroll.x puts it at 1. Y is flipped, so offset 0 puts bottom at 1.
            moveViewport(offsetX * 2.0f / maxScroll.x + -1.0f, 1.0f - offsetY * 2.0f / maxScroll.y);
        }
        if (zoomAnimator.update()) {
            // A positive zoom divides the saved size and a negative one multiplies it; the result
            // is centred on focusPoint and then clamped.
            float newWidth =
                    zoomAnimator.getCurrentZoom() > 0
                            ? savedViewport.width() * (1.0f / zoomAnimator.getCurrentZoom())
                            : savedViewport.width() * Math.abs(zoomAnimator.getCurrentZoom());
            float newHeight =
                    zoomAnimator.getCurrentZoom() > 0
                            ? savedViewport.height() * (1.0f / zoomAnimator.getCurrentZoom())
                            : savedViewport.height() * Math.abs(zoomAnimator.getCurrentZoom());

            viewport.set(
                    focusPoint.x - newWidth / 2.0f,
                    focusPoint.y - newHeight / 2.0f,
                    focusPoint.x + newWidth / 2.0f,
                    focusPoint.y + newHeight / 2.0f);

            clampViewport();
            needsInvalidate = true;
        }

        if (needsInvalidate) {
            ViewCompat.postInvalidateOnAnimation(GesturedImageView.this);
        }
    }

    private boolean isAnimating() {
        return animating;
    }

    /**
     * True when the visible width is smaller than the image's width in viewport units, as happens
     * when zoomed in on it.
     */
    private boolean isWidthFitting() {
        return (viewport.right - viewport.left) < (drawableViewport.right - drawableViewport.left);
    }

    private boolean isHeightFitting() {
        return (viewport.bottom - viewport.top) < (drawableViewport.bottom - drawableViewport.top);
    }

    /**
     * A viewport of full height 2 turns the fling into the swipe-away. Otherwise the scroller
     * flings over the content in pixels and may overshoot by half the view. Example: at zoom 4 on
     * a 1000 px view, maxScroll.x is 4000, left 0 starts at 2000, and the range is 0 to 3000,
     * matching left 0.5.
     */
    private void fling(int velocityX, int velocityY) {
        if(viewport.height() == 2f){
            animateSwipeDismiss(velocityY);
        } else {
            computeMaxScroll(maxScroll);
            savedViewport.set(viewport);
            int startX = (int) ((maxScroll.x * (savedViewport.left - -1.0f) / 2.0f));
            int startY = (int) ((maxScroll.y * (1.0f - savedViewport.bottom) / 2.0f));

            scroller.forceFinished(true);
            scroller.fling(
                    startX,
                    startY,
                    velocityX,
                    velocityY,
                    0,
                    maxScroll.x - viewBounds.width(),
                    0,
                    maxScroll.y - viewBounds.height(),
                    viewBounds.width() / 2,
                    viewBounds.height() / 2);

            ViewCompat.postInvalidateOnAnimation(GesturedImageView.this);
        }
    }

    /**
     * Content size in pixels at the current zoom: a 1000 px view with viewport width 0.5 gives
     * 4000.
     */
    private void computeMaxScroll(Point maxScroll) {
        maxScroll.set(
                (int) (viewBounds.width() * 2.0f / viewport.width()),
                (int) (viewBounds.height() * 2.0f / viewport.height()));
    }

    /**
     * Slides the view by half its height over 400 ms, up when velocityY (already negated in
     * onFling) is positive and down otherwise. A GalleryBase host hides its spinner and starts its
     * own 400 ms exit when the slide begins.
     */
    private void animateSwipeDismiss(int velocityY){
        animating = true;
        ViewCompat.animate(this)
                .translationY(((viewBounds.height() / 2) / (velocityY > 0 ? -1 : 1)))
                .setDuration(400)
                .setInterpolator(linearInterpolator)
                .withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        Context context = getContext();
                        if (context instanceof GalleryBase) {
                            ((GalleryBase)context).hideSpinner();
                            ((GalleryBase)context).animateOut(400L);
                        }
                    }

                    @Override
                    public void onAnimationEnd(View view) {

                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                })
                .start();
    }

    /**
     * Moves the viewport so its left edge is viewportX and its bottom is viewportY. On an axis
     * where the viewport is at least as large as the image, the argument is ignored and the
     * viewport is centred on 0. Otherwise the edge is clamped to keep the viewport inside
     * drawableViewport. Example: image x from -1 to 1, width 0.5, viewportX 0.8 is clamped to 0.5.
     */
    private void moveViewport(float viewportX, float viewportY) {
        log.d("VIEWPORTS: " + String.format(Locale.ENGLISH,
                "viewport_l = %f; viewport_t = %f; viewport_r = %f; viewport_b = %f;",
                viewport.left, viewport.top, viewport.right, viewport.bottom));
        log.d("VIEWPORTS: " + String.format(Locale.ENGLISH,
                "drawable_l = %f; drawable_t = %f; drawable_r = %f; drawable_b = %f;",
                drawableViewport.left, drawableViewport.top, drawableViewport.right, drawableViewport.bottom));
        log.d("in x = " + viewportX + ", in y = " + viewportY);
        float targetX;
        float targetY;
        //moving by x axis
        if(!isWidthFitting()) {
            targetX = -(viewport.right - viewport.left) / 2f;
        } else if (viewportX < drawableViewport.left) {
            targetX = drawableViewport.left;
        } else if (viewportX > drawableViewport.right - (viewport.right - viewport.left)) {
            targetX = drawableViewport.right - (viewport.right - viewport.left);
        } else {
            targetX = viewportX;
        }
        //moving by y axis
        if(!isHeightFitting()) {
            targetY = (viewport.bottom - viewport.top)/2f;
        } else if (viewportY > drawableViewport.bottom) {
            targetY = drawableViewport.bottom;
        } else if (viewportY < drawableViewport.top + (viewport.bottom - viewport.top)) {
            targetY = drawableViewport.top + (viewport.bottom - viewport.top);
        } else {
            targetY = viewportY;
        }
        log.d("out x = " + targetX + ", out y = " + targetY);
        // Width and height are kept but capped at 2, the full view.
        viewport.set(
                targetX,
                targetY - Math.min(viewport.bottom - viewport.top, 2.0f),
                targetX + Math.min(viewport.right - viewport.left, 2.0f),
                targetY);

        ViewCompat.postInvalidateOnAnimation(GesturedImageView.this);
    }

    /**
     * True when the viewport is smaller than the full view on both axes, meaning zoom above 1 in
     * each direction.
     */
    public boolean isZoomedOut() {
        return viewport.width() < 2.0f && viewport.height() < 2.0f;
    }

    /**
     * Per-axis spans need API 11; older versions report the one overall span for both axes.
     */
    public static class ScaleSpanHelper {
        @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
        public static float getSpanX(ScaleGestureDetector detector) {
            if(android.os.Build.VERSION.SDK_INT >= 11) {
                return detector.getCurrentSpanX();
            } else {
                return detector.getCurrentSpan();
            }
        }

        @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
        public static float getSpanY(ScaleGestureDetector detector) {
            if(android.os.Build.VERSION.SDK_INT >= 11) {
                return detector.getCurrentSpanY();
            } else {
                return detector.getCurrentSpan();
            }
        }
    }

    /**
     * Time-based zoom factor read by computeScroll. startZoom records the target and start time,
     * and each update moves currentZoom along a decelerating curve over the system short animation
     * time, ending exactly on the target. Positive values divide the saved viewport size; negative
     * values multiply it.
     */
    public static class ZoomAnimator {

        private Interpolator interpolator;
        private boolean finished;
        private long startTime;
        private float targetZoom;
        private float currentZoom;
        private int duration;

        public ZoomAnimator(Context context) {
            finished = true;
            interpolator = new DecelerateInterpolator();
            duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public float getCurrentZoom() {
            return currentZoom;
        }

        public void startZoom(float targetZoom) {
            this.startTime = SystemClock.elapsedRealtime();
            this.targetZoom = targetZoom;
            this.finished = false;
            // Both 1 and -1 mean unchanged size, so the animation starts from the snapshot's own
            // size.
            currentZoom = 1.0f;
        }

        /**
         * Returns false once finished, which stops resizing; the call that reaches the duration
         * still returns true and sets the exact target.
         */
        public boolean update() {
            if (finished) {
                return false;
            }

            long currentTime = SystemClock.elapsedRealtime();
            long timePassed = currentTime - startTime;

            if (timePassed >= duration) {
                finished = true;
                currentZoom = targetZoom;
            } else {
                // From the unchanged size (1, or -1 towards a negative target) to targetZoom by the
                // decelerated fraction of elapsed time.
                currentZoom = Math.signum(targetZoom) + (targetZoom - Math.signum(targetZoom)) * interpolator.getInterpolation(timePassed * 1.0f / duration);
            }

            return true;
        }
    }
}
