/*
 * Holds the views of a ConstraintLayout screen that combines a pager, a list with a shimmer
 * placeholder and a nested ErrorViewBinding; getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import ru.pelraro.shimmer.ShimmerFrameLayout;

public final class ConstraintListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final ErrorViewBinding header;
    public final ShimmerFrameLayout shimmer;
    public final RecyclerView list;
    public final AppCompatImageView avatar;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;

    @Override
    public View getRoot() {
        return (View) root;
    }

    /**
     * Arguments fill fields by position, not by name: scrollContent becomes header,
     * contentContainer shimmer, contentView list, scrollToTopButton avatar, noElementsText toolbar
     * and fromBottom pager.
     */
    public ConstraintListBinding(ConstraintLayout root, ErrorViewBinding scrollContent, ShimmerFrameLayout contentContainer, RecyclerView contentView, AppCompatImageView scrollToTopButton, MaterialToolbar noElementsText, ViewPager2 fromBottom, Barrier actionGroup) {
        this.root = root;
        this.header = scrollContent;
        this.shimmer = contentContainer;
        this.list = contentView;
        this.avatar = scrollToTopButton;
        this.toolbar = noElementsText;
        this.pager = fromBottom;
    }
}
