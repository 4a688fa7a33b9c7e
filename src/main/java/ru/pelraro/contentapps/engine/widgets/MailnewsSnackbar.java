/*
 * Builds a bottom bar with a message and one action button, attached to the nearest
 * CoordinatorLayout above a given view. make finds that ancestor by walking up the parents,
 * creates the bar and stores the text, and setAction stores the button label and listener. show
 * then adds the bar to the coordinator with a Behavior, applies the width computed at
 * construction, and only then copies the stored text, label and listener into the inflated views.
 * dismiss detaches the bar, clears those views and forgets the parent, so a later show does
 * nothing until setParent is called again. While attached, Behavior slides the bar out and back in
 * as nested content scrolls, sharing the animating flag with it.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import generated.app.feature.resources.DimenIds;
import generated.app.feature.resources.ViewIds;
import generated.app.feature.resources.LayoutIds;

public class MailnewsSnackbar extends RelativeLayout {

    private TextView textView;
    private Button actionButton;
    private CoordinatorLayout parentLayout;
    /**
     * Distance the bar slides down when hidden, read once from a dimension resource.
     */
    private float height;
    /**
     * Width applied to the inflated root in show, not to this outer view.
     */
    private float width;
    private String actionText;
    private String text;
    private View.OnClickListener actionListener;

    /**
     * True only while a slide-out runs; onNestedScroll reads it so repeated scroll events do not
     * restart that slide.
     */
    private boolean animating;

    public MailnewsSnackbar(Context context) {
        super(context);
        initView();
    }

    public MailnewsSnackbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MailnewsSnackbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating into this view makes the layout's root child 0, which show resizes.
        inflate(getContext(), LayoutIds.layout_mailnews_snackbar, this);

        textView = (TextView) findViewById(ViewIds.snackbar_text);
        actionButton = (Button) findViewById(ViewIds.snackbar_action);

        height = getResources().getDimension(DimenIds.mailnews_snackbar_height);
        // The smaller of the minimum-width dimension and the screen width, for example 344 px on a
        // 1080 px screen gives 344.
        width = Math.min(getResources().getDimension(DimenIds.design_snackbar_min_width), getResources().getDisplayMetrics().widthPixels);
        // A dimension that resolves to zero or less falls back to the full screen width.
        if(width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        setMinimumWidth(Math.round(width));
    }

    public void setAction(int actionTitleId, View.OnClickListener actionListener) {
        // The string is resolved now but reaches the button only when show runs.
        this.actionText = getResources().getString(actionTitleId);
        this.actionListener = actionListener;
    }

    public void setParent(CoordinatorLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void show() {
        // Without a parent, from make or setParent, show does nothing.
        if(parentLayout != null) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setBehavior(new Behavior());
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            // The bar must not already be attached, since a ViewGroup rejects a child that has a
            // parent, so each show needs a dismiss before the next one.
            parentLayout.addView(this, params);

            // Child 0 is the root inflated in initView; it gets the computed width while the outer
            // view wraps it.
            View v = getChildAt(0);
            ViewGroup.LayoutParams lparams = v.getLayoutParams();
            lparams.width = Math.round(width);
            v.setLayoutParams(lparams);

            textView.setText(text);
            actionButton.setText(actionText);
            actionButton.setOnClickListener(actionListener);
        }
    }

    public void dismiss() {
        if (parentLayout != null) {
            parentLayout.removeView(this);
            actionButton.setOnClickListener(null);
            textView.setText("");
            actionButton.setText("");
            // Clearing the parent makes later dismiss and show calls no-ops until setParent is
            // called again.
            parentLayout = null;
        }
    }

    public static MailnewsSnackbar make(ViewGroup toplevelView, int textId) {
        // May be null, in which case the returned bar has no parent and show will not display it.
        CoordinatorLayout coordinatorLayout = findCoordinatorLayout(toplevelView);

        MailnewsSnackbar sb = new MailnewsSnackbar(toplevelView.getContext());
        sb.setText(toplevelView.getContext().getString(textId));

        if(coordinatorLayout != null)  {
            sb.setParent(coordinatorLayout);
        }

        return sb;
    }

    // Walks up the view hierarchy until a CoordinatorLayout parent is found.
    private static CoordinatorLayout findCoordinatorLayout(ViewGroup sourceView) {
        // The recursion stops at the first CoordinatorLayout and returns null once a parent is not
        // a ViewGroup.
        CoordinatorLayout coordinatorLayout = null;
        ViewParent parent = sourceView.getParent();

        if (parent instanceof CoordinatorLayout) {
            coordinatorLayout = (CoordinatorLayout) parent;
        } else if (parent instanceof ViewGroup) {
            coordinatorLayout = findCoordinatorLayout((ViewGroup)parent);
        }

        return coordinatorLayout;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    public static final class Behavior extends CoordinatorLayout.Behavior<MailnewsSnackbar> {

        private void animateOut(final MailnewsSnackbar snackbar) {
            ViewCompat.animate(snackbar)
                    .translationY(snackbar.height)
                    .setInterpolator(interpolator)
                    .withLayer()
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            snackbar.animating = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            snackbar.animating = false;
                            // Hiding at the end is what lets onNestedScroll later choose to slide
                            // the bar back in.
                            view.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                            // A cancelled slide leaves the bar visible, so a later scroll can
                            // start the slide-out again.
                            snackbar.animating = false;
                        }
                    })
                    .start();
        }

        private void animateIn(MailnewsSnackbar snackbar) {
            // Made visible first so the upward slide can be seen.
            snackbar.setVisibility(View.VISIBLE);

            ViewCompat.animate(snackbar)
                    .translationY(0)
                    .setInterpolator(interpolator)
                    .withLayer()
                    .setListener(null)
                    .start();

            // Nothing tracks the slide-in, so the flag is cleared at once.
            snackbar.animating = false;
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, MailnewsSnackbar child, View directTargetChild, View target, int nestedScrollAxes) {
            // Accepts nested scrolls whose axes equal vertical alone, otherwise leaving the choice
            // to the base class.
            return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL ||
                    super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, MailnewsSnackbar child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

            // For example dyConsumed 12 on a visible, idle bar slides it out, dyConsumed -8 on a
            // hidden bar slides it in, and 0 leaves it alone.
            if(dyConsumed > 0 && !child.animating && child.getVisibility() == VISIBLE) {
                animateOut(child);
            } else if(dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
                animateIn(child);
            }
        }
    }


    /**
     * One interpolator shared by every bar and by both slide directions.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

}
