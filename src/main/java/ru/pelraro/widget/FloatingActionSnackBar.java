/*
 * A plain View that paints a filled rectangle and is repositioned by a CoordinatorLayout behavior
 * tied to an AppBarLayout. When the app bar changes, the behavior computes a new top from the
 * parent's bounds, the view's height and how much of the app bar is showing. It then stores the
 * new rectangle in the view, which invalidates it. onDraw moves the view to the rectangle's left
 * and bottom and fills its own bounds; onLayout resets the rectangle to the laid-out bounds.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import generated.resources.feature.common.FeatureColors;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * The annotation makes CoordinatorLayout attach Behavior to this view when the layout names no
 * other behavior for it.
 */
@CoordinatorLayout.DefaultBehavior(FloatingActionSnackBar.Behavior.class)
@LogTag(logTag = "FloatingActionSnackBar")
public class FloatingActionSnackBar extends View {
    private static final Log LOG = Log.getLog(FloatingActionSnackBar.class);

    private Rect contentRect;
    private Paint backgroundPaint;


    public FloatingActionSnackBar(Context context) {
        super(context);
        initialize();
    }

    public FloatingActionSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        contentRect = new Rect();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getContext().getResources().getColor(FeatureColors.currency_down));
    }

    public FloatingActionSnackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private Rect getContentRect() {
        return contentRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.save();
        // Position is applied inside onDraw, so a stored rectangle takes effect on the draw pass
        // that setContentRect's invalidate schedules. The view's top goes to the rectangle's
        // bottom.
        setX(contentRect.left);
        setY(contentRect.bottom);
        // Drawing uses the view's own coordinates from 0,0. The save and restoreToCount pair keeps
        // the canvas state balanced.
        canvas.drawRect(0, 0, contentRect.width(), contentRect.height(), backgroundPaint);
        canvas.restoreToCount(saveCount);
    }



    private void setContentRect(int left, int top, int right, int bottom) {
        contentRect.set(left, top, right, bottom);
        invalidate();
        LOG.d("content rect =  " + contentRect);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass replaces any rectangle the behavior stored with the laid-out bounds.
        contentRect.set(left, top, right, bottom);
        LOG.d("onLayout position = " + contentRect);
    }

    public static class Behavior extends AppBarLayout.ScrollingViewBehavior {

        public Behavior(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        private void positionSnackBar(CoordinatorLayout parent, AppBarLayout dependentView, FloatingActionSnackBar child) {
            int left = dependentView.getLeft();
            // Fraction of the app bar still on screen: e.g. bottom 100 with height 200 gives 0.5.
            float offsetFactor = (float) dependentView.getBottom() / dependentView.getHeight();

            // With parent top 0, bottom 1000, height 100 and factor 0.5: 1000 - 100 - 0 - 50 + 100
            // = 1050.
            int top = parent.getBottom() - child.getContentRect().height() - parent.getTop()
                    - Math.round(child.getContentRect().height() * offsetFactor)
                    + child.getContentRect().height();

            // Continuing the example, 1050 - 100 = 950, so the bar sits one height plus half a
            // height above the parent's bottom.
            top -= child.getContentRect().height();
            child.setContentRect(left, top, left + child.getContentRect().width(), top + child.getContentRect().height());
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            // Any AppBarLayout or other FloatingActionSnackBar is a dependency, so the coordinator
            // lays them out first and reports their changes.
            return dependency instanceof AppBarLayout || dependency instanceof FloatingActionSnackBar;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            if (child instanceof AppBarLayout) {
                return super.onDependentViewChanged(parent, child, dependency);
            } else if (child instanceof FloatingActionSnackBar && dependency instanceof AppBarLayout) {
                positionSnackBar(parent, (AppBarLayout) dependency, (FloatingActionSnackBar) child);
                // Returns false, reporting to the coordinator that the child's layout was not
                // changed, even though setContentRect has scheduled a redraw.
                return false;
            }
            return false;
        }


    }

}
