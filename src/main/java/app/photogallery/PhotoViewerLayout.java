/*
 * Wraps a single PhotoView and turns a vertical drag or a fast vertical fling into
 * swipe-to-dismiss. dispatchTouchEvent feeds every event to a scale detector and a gesture
 * detector, and their listeners set the scaling, dragging and flinging flags. On finger up or
 * cancel, the photo either slides off screen, after which dismissAction runs, or springs back to
 * zero. The scaling, dragging and multi-pointer flags combine into one interacting state, which is
 * reported to interactingListener when it changes. Each drag step's offset is reported to
 * translationListener.
 */
package app.photogallery;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.font.Intrinsics;

import app.sensor.BoundCallback;

import app.ui.support.ContextUtilsKt;

import functions.Function0;
import functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import photoview.PhotoView;

import kotlin.Unit;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public final class PhotoViewerLayout extends FrameLayout {

    public static final PhotoViewerLayoutCompanion Companion = new PhotoViewerLayoutCompanion(null);

    /**
     * True while a vertical drag beyond touchSlop moves the photo. It is changed through
     * setDragging so that interacting stays in step.
     */
    public boolean dragging;

    /**
     * Set by a fast vertical fling, and read on finger up to choose the decelerating slide-out.
     */
    public boolean flinging;

    public final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureListener());

    /**
     * True while more than one pointer is down. It is updated on every dispatched event.
     */
    public boolean hasMorePointers;

    /**
     * The last value sent to interactingListener. It is true when scaling, dragging or
     * hasMorePointers is true.
     */
    public boolean interacting;

    public Function1<? super Boolean, Unit> interactingListener;

    /**
     * Minimum vertical fling velocity, compared in onFling with the absolute velocityY. It is
     * built from 2000 by viewDpToPx.
     */
    public final int minFlingVelocity = ContextUtilsKt.viewDpToPx(this, 2000);

    public PhotoView photoView;

    public final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

    public boolean scaling;

    /**
     * Twice the system touch slop, so a drag starts only after a clearly deliberate move. For
     * example, a slop of 16 px gives 32 px.
     */
    public final int touchSlop = (ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2);

    public Function1<? super Float, Unit> translationListener;

    public Function0<Unit> dismissAction;

    /**
     * While true, onScroll and onFling ignore the gesture.
     */
    public boolean zoomed;

    public PhotoViewerLayout(Context context) {
        super(context);
    }

    public static final class PhotoViewerLayoutCompanion {
        public PhotoViewerLayoutCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Runs dismissAction when the slide-out animation ends, but only if the photo is still
     * attached to a window. A page removed during the 200 ms animation therefore does not trigger
     * a dismiss.
     */
    public final class DismissAnimatorListener implements ViewPropertyAnimatorListener {
        public final View view;
        public final PhotoViewerLayout layout;

        public DismissAnimatorListener(View view2, PhotoViewerLayout layout2) {
            this.view = view2;
            this.layout = layout2;
        }

        @Override
        public void onAnimationStart(View view2) {
            Intrinsics.checkNotNullParameter(view2, "view");
        }

        @Override
        public void onAnimationEnd(View view2) {
            Intrinsics.checkNotNullParameter(view2, "view");
            if (this.view.isAttachedToWindow()) {
                Function0<Unit> function0 = this.layout.dismissAction;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }

        @Override
        public void onAnimationCancel(View view2) {
            Intrinsics.checkNotNullParameter(view2, "view");
        }
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Translation built up during the current drag. It is seeded from the photo's translation
         * when the drag starts.
         */
        public float scrollTranslation;

        public GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            // Returning true from onDown makes the detector keep reporting the rest of the
            // gesture. Without it, no scroll or fling would be delivered.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            Intrinsics.checkNotNullParameter(motionEvent, "event1");
            Intrinsics.checkNotNullParameter(motionEvent2, "event2");
            // During a pinch or while zoomed, the gesture is left to the photo view and vertical
            // moves do nothing here.
            if (scaling || zoomed) {
                return false;
            }
            // Only the vertical velocity counts. For example, if minFlingVelocity were 5000, a
            // velocityY of -6000 would set flinging while -4000 would fall through.
            if (Math.abs(f2) <= ((float) minFlingVelocity)) {
                return super.onFling(motionEvent, motionEvent2, f, f2);
            }
            flinging = true;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            Intrinsics.checkNotNullParameter(motionEvent, "event1");
            Intrinsics.checkNotNullParameter(motionEvent2, "event2");
            if (scaling || zoomed) {
                return false;
            }
            if (dragging) {
                // distanceY is the previous position minus the new one, so subtracting it moves
                // the photo with the finger. A 10 px move down gives distanceY -10 and adds 10 to
                // the translation.
                this.scrollTranslation -= f2;
                ImageView view = photoView;
                if (view != null) {
                    view.setTranslationY(this.scrollTranslation);
                }
                Function1<? super Float, Unit> listener = translationListener;
                if (listener != null) {
                    listener.invoke(Float.valueOf(this.scrollTranslation));
                }
                return true;
            }
            float y = motionEvent.getY();
            float y2 = motionEvent2.getY();
            // Nothing moves until the vertical distance from the down event exceeds touchSlop.
            // With a touchSlop of 32, a 20 px move is ignored and a 40 px move starts the drag.
            // The photo follows from the next scroll event.
            if ((y > y2 ? y - y2 : y2 - y) <= ((float) touchSlop)) {
                return super.onScroll(motionEvent, motionEvent2, f, f2);
            }
            ImageView view = photoView;
            // Seeding from the current translation lets a photo caught during its spring-back
            // continue from where it is.
            this.scrollTranslation = view != null ? view.getTranslationY() : 0.0f;
            // Setting dragging here also raises interacting through updateInteracting.
            applyDragging(PhotoViewerLayout.this, true);
            return true;
        }
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public ScaleListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
            // A pinch that begins during a drag is not treated as scaling, so the drag keeps
            // control.
            if (!dragging) {
                applyScaling(PhotoViewerLayout.this, true);
            }
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
            // scaling is also cleared on finger up or cancel, in dispatchTouchEvent.
            applyScaling(PhotoViewerLayout.this, false);
        }
    }

    public static final void applyDragging(PhotoViewerLayout photoViewerLayout, boolean z) {
        photoViewerLayout.setDragging(z);
    }

    public static final void applyScaling(PhotoViewerLayout photoViewerLayout, boolean z) {
        photoViewerLayout.setScaling(z);
    }

    /**
     * Slides the view one full height off screen over 200 ms, down if translationY is positive and
     * up otherwise, so 0 also goes up. With height 1000, an offset of 300 goes to 1000 and -300
     * goes to -1000. A fling uses a decelerating curve and a drag release uses an accelerating
     * one. The listener runs the dismiss at the end.
     */
    public final void animateOut(View view, boolean z) {
        float height;
        float translationY = view.getTranslationY();
        if (translationY > 0.0f) {
            height = (float) view.getHeight();
        } else {
            height = ((float) view.getHeight()) * -1.0f;
        }
        BaseInterpolator interpolator = z ? new DecelerateInterpolator() : new AccelerateInterpolator();
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.translationY(height);
        animator.setDuration(200L);
        animator.setUpdateListener(new BoundCallback(this, view));
        animator.setInterpolator(interpolator);
        DismissAnimatorListener dismissListener = new DismissAnimatorListener(view, this);
        animator.setListener(dismissListener);
        animator.start();
    }

    /**
     * A quarter of the layout height. For example, a 1600 px layout dismisses a drag that passes
     * 400 px in either direction.
     */
    private final int getDismissPosition() {
        return getHeight() / 4;
    }

    /**
     * Like the other two setters, this recomputes interacting only on a real change, so the
     * listener is not called again for the same state.
     */
    private final void setDragging(boolean z) {
        if (dragging != z) {
            dragging = z;
            updateInteracting();
        }
    }

    private final void setHasMorePointers(boolean z) {
        if (hasMorePointers != z) {
            hasMorePointers = z;
            updateInteracting();
        }
    }

    private final void setScaling(boolean z) {
        if (scaling != z) {
            scaling = z;
            updateInteracting();
        }
    }

    public final void updateInteracting() {
        boolean z;
        if (scaling || dragging || hasMorePointers) {
            z = true;
        } else {
            z = false;
        }
        if (interacting != z) {
            interacting = z;
            Function1<? super Boolean, Unit> function1 = interactingListener;
            if (function1 != null) {
                function1.invoke(Boolean.valueOf(z));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // This is set first, so a second finger counts toward interacting before the detectors see
        // the event.
        setHasMorePointers(motionEvent.getPointerCount() > 1);
        // Both detectors see every event, including ones later passed to children, so gestures are
        // tracked whatever the PhotoView does with the touch.
        scaleDetector.onTouchEvent(motionEvent);
        boolean onTouchEvent = gestureDetector.onTouchEvent(motionEvent);
        // ACTION_CANCEL or ACTION_UP
        if (motionEvent.getAction() == 3 || motionEvent.getAction() == 1) {
            ImageView view = photoView;
            if (view != null) {
                // On release, a fling always dismisses. A drag dismisses only past a quarter of
                // the height, and otherwise the photo returns to 0 over 200 ms.
                if (flinging) {
                    animateOut(view, true);
                } else if (dragging) {
                    if (Math.abs(view.getTranslationY()) > ((float) getDismissPosition())) {
                        animateOut(view, false);
                    } else {
                        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                        animator.translationY(0.0f);
                        animator.setDuration(200L);
                        animator.setUpdateListener(new BoundCallback(this, view));
                        animator.setInterpolator(new AccelerateInterpolator());
                        animator.start();
                    }
                }
            }
            // The flags are cleared only after the animation has been chosen, because that choice
            // reads dragging.
            setScaling(false);
            setDragging(false);
        }
        // During a drag the event is reported as handled and super.dispatchTouchEvent is skipped,
        // so the PhotoView does not receive it and cannot pan against the drag.
        return this.dragging || super.dispatchTouchEvent(motionEvent) || onTouchEvent;
    }

    public final void setInteractingListener(Function1<? super Boolean, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "listener");
        // The new listener hears the current state right away, before it is stored, so it never
        // has to assume a starting value.
        function1.invoke(Boolean.valueOf(interacting));
        interactingListener = function1;
    }

    public final void setPhotoView(PhotoView photoView) {
        Intrinsics.checkNotNullParameter(photoView, "photoView");
        this.photoView = photoView;
        // The photo view is added as the child, and a BoundCallback built from this layout and the
        // photo view is registered for its matrix changes. Until this runs, photoView is null and
        // the touch code skips all photo movement.
        addView(photoView);
        photoView.setOnMatrixChangeListener(new BoundCallback(this, photoView));
    }
}
