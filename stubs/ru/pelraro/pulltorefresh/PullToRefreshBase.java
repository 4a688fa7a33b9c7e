// Stand-in for the pull-to-refresh library's base view (ru.pelraro.pulltorefresh.PullToRefreshBase), which
// is not served: a frame around the refreshable view that starts a refresh when the user drags past the
// view's start (pull down) or end (pull up), as the mode allows. Only the members the app calls.
package ru.pelraro.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode { PULL_DOWN_TO_REFRESH, PULL_UP_TO_REFRESH, BOTH }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnRefreshListener2 {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final T refreshableView;
    /**
     * Pulls are measured against four touch slops here, whereas the library measures them against
     * its loading header, which this stub never draws.
     */
    private final int pullDistance;
    private Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private OnRefreshListener onRefreshListener;
    private OnRefreshListener2 onRefreshListener2;
    private boolean pullToRefreshEnabled = true;
    private boolean showViewWhileRefreshing = true;
    private boolean refreshing;
    private CharSequence lastUpdatedLabel;
    private float downY;
    private boolean pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    /** Whether the view is at the end the mode pulls from (its start, or its end when pulling up). */
    public final boolean isReadyForPull() {
        return mode == Mode.PULL_UP_TO_REFRESH ? isReadyForPullUp() : isReadyForPullDown();
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2 listener) {
        onRefreshListener2 = listener;
    }

    public final void setPullToRefreshEnabled(boolean enabled) {
        pullToRefreshEnabled = enabled;
    }

    public final void setShowViewWhileRefreshing(boolean show) {
        showViewWhileRefreshing = show;
    }

    /**
     * The label is only stored and never shown, unlike the library, which puts it on its loading
     * header.
     */
    public final void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing state without asking the listener to load (the caller loads). */
    public final void setRefreshing(boolean doScroll) {
        // Only the flag changes here: doScroll is ignored and no loading header is shown or
        // scrolled into view, as the library does.
        refreshing = true;
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!pullToRefreshEnabled || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = pulledFarEnough(event.getY() - downY);
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            pulling = false;
            float dy = event.getY() - downY;
            if (pulledFarEnough(dy)) {
                startRefresh(dy > 0);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pulling = false;
        }
        return true;
    }

    private boolean pulledFarEnough(float dy) {
        if (dy >= pullDistance) {
            return mode != Mode.PULL_UP_TO_REFRESH && isReadyForPullDown();
        }
        if (-dy >= pullDistance) {
            return mode != Mode.PULL_DOWN_TO_REFRESH && isReadyForPullUp();
        }
        return false;
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh();
            } else {
                onRefreshListener2.onPullUpToRefresh();
            }
        }
    }
}
