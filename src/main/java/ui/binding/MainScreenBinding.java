/*
 * Holds the views of a ConstraintLayout screen that combines a header area, a list with a shimmer
 * placeholder, pull-to-refresh, an empty-state text and a nested ErrorViewBinding; getRoot returns
 * the root. Every field is final, so the views are fixed at construction and never replaced.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import ru.pelraro.shimmer.ShimmerFrameLayout;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final TextView title;
    public final AppCompatTextView subtitle;
    public final FrameLayout container;
    public final AppCompatImageView avatar;
    public final AppCompatTextView action;
    public final AppCompatTextView actionLabel;
    /**
     * A nested binding rather than a view, so the error block's own fields are reached through it
     * and cast according to its kind.
     */
    public final ErrorViewBinding header;
    public final RecyclerView list;
    public final ShimmerFrameLayout shimmer;
    public final FrameLayout footer;
    public final TextView emptyText;
    public final CoordinatorLayout coordinator;
    public final SwipeRefreshLayout refresher;
    public final MaterialToolbar toolbar;

    @Override
    public View getRoot() {
        return (View) root;
    }

    /**
     * Each field is assigned from the argument of the same name and type. The views arrive already
     * resolved, so nothing is looked up or null-checked here, and a null argument is stored as
     * null.
     */
    public MainScreenBinding(ConstraintLayout root, TextView title, AppCompatTextView subtitle, FrameLayout container, AppCompatImageView avatar, AppCompatTextView action, AppCompatTextView actionLabel, ErrorViewBinding header, RecyclerView list, ShimmerFrameLayout shimmer, FrameLayout footer, TextView emptyText, CoordinatorLayout coordinator, SwipeRefreshLayout refresher, MaterialToolbar toolbar, Barrier barrier, FrameLayout container1) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.avatar = avatar;
        this.action = action;
        this.actionLabel = actionLabel;
        this.header = header;
        this.list = list;
        this.shimmer = shimmer;
        this.footer = footer;
        this.emptyText = emptyText;
        this.coordinator = coordinator;
        this.refresher = refresher;
        this.toolbar = toolbar;
    }

}
