/*
 * Inflates the fragment_favorite layout with no parent and builds a MainScreenBinding from its
 * root and the results of sixteen lookups made one ID at a time through z0_2.h. Each lookup must
 * give a non-null result before the next ID is tried. The variable i always holds the ID being
 * resolved, so when a lookup gives null the nested ifs fall through to the end and the error
 * message names that ID. FavoriteFragment hands the shared INSTANCE to its base class as the
 * binding factory.
 */
package app.suggest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import k9.z0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.mailnews.R;
import ru.pelraro.shimmer.ShimmerFrameLayout;

import ui.binding.ErrorViewBinding;
import ui.binding.MainScreenBinding;

/**
 * A Kotlin Lambda of arity one, so it can be passed where a Function1 from LayoutInflater to
 * MainScreenBinding is expected. It keeps no fields, so the one shared INSTANCE can be reused for
 * every inflation.
 */
public final class FavoriteBindingInflater extends Lambda implements Function1 {
    public static final FavoriteBindingInflater INSTANCE = new FavoriteBindingInflater();

    public FavoriteBindingInflater() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LayoutInflater; any other type fails here with a
        // ClassCastException.
        LayoutInflater inflater = (LayoutInflater) obj;
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // not attached to any view hierarchy.
        View viewInflate = inflater.inflate(R.layout.fragment_favorite, (ViewGroup) null, false);
        // i is overwritten before each lookup, so if a lookup fails it still names the ID that was
        // missing.
        int i = R.id.cancelButton;
        TextView cancelButton = (TextView) z0_2.h(viewInflate, i);
        if (cancelButton != null) {
            i = R.id.deleteButton;
            AppCompatTextView deleteButton = (AppCompatTextView) z0_2.h(viewInflate, i);
            if (deleteButton != null) {
                i = R.id.deleteButtonContainer;
                FrameLayout container = (FrameLayout) z0_2.h(viewInflate, i);
                if (container != null) {
                    i = R.id.emptyIcon;
                    AppCompatImageView emptyIcon = (AppCompatImageView) z0_2.h(viewInflate, i);
                    if (emptyIcon != null) {
                        i = R.id.emptyText;
                        AppCompatTextView emptyText = (AppCompatTextView) z0_2.h(viewInflate, i);
                        if (emptyText != null) {
                            i = R.id.emptyTitle;
                            AppCompatTextView emptyTitle = (AppCompatTextView) z0_2.h(viewInflate, i);
                            if (emptyTitle != null) {
                                i = R.id.favoriteError;
                                View shots = z0_2.h(viewInflate, i);
                                if (shots != null) {
                                    // favoriteError is treated as an included layout: the view
                                    // found for it is wrapped in its own ErrorViewBinding, and
                                    // that nested binding is stored instead of the raw view.
                                    ErrorViewBinding header = ErrorViewBinding.bind(shots);
                                    i = R.id.favoriteList;
                                    RecyclerView list = (RecyclerView) z0_2.h(viewInflate, i);
                                    if (list != null) {
                                        i = R.id.loadingView;
                                        ShimmerFrameLayout loadingView = (ShimmerFrameLayout) z0_2.h(viewInflate, i);
                                        if (loadingView != null) {
                                            i = R.id.progressView;
                                            FrameLayout progressView = (FrameLayout) z0_2.h(viewInflate, i);
                                            if (progressView != null) {
                                                i = R.id.selectButton;
                                                TextView emptyText2 = (TextView) z0_2.h(viewInflate, i);
                                                if (emptyText2 != null) {
                                                    i = R.id.snackbarContainer;
                                                    CoordinatorLayout coordinator = (CoordinatorLayout) z0_2.h(viewInflate, i);
                                                    if (coordinator != null) {
                                                        i = R.id.swipeRefresh;
                                                        SwipeRefreshLayout refresher = (SwipeRefreshLayout) z0_2.h(viewInflate, i);
                                                        if (refresher != null) {
                                                            i = R.id.toolbar;
                                                            MaterialToolbar toolbar = (MaterialToolbar) z0_2.h(viewInflate, i);
                                                            if (toolbar != null) {
                                                                i = R.id.toolbarBarrier;
                                                                Barrier subtitle = (Barrier) z0_2.h(viewInflate, i);
                                                                if (subtitle != null) {
                                                                    i = R.id.toolbarMenu;
                                                                    FrameLayout title = (FrameLayout) z0_2.h(viewInflate, i);
                                                                    if (title != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's root must be one. The constructor
                                                                        // arguments are matched by position, so their order
                                                                        // here decides which binding field gets each view,
                                                                        // whatever the local variable is called.
                                                                        return new MainScreenBinding((ConstraintLayout) viewInflate, cancelButton, deleteButton, container, emptyIcon, emptyText, emptyTitle, header, list, loadingView, progressView, emptyText2, coordinator, refresher, toolbar, subtitle, title);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if the toolbar lookup returns null, i still equals R.id.toolbar.
        // getResourceName then turns it into the qualified resource name ending in id/toolbar, and
        // that name goes into the message.
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        // Throwing here means the caller never receives a partly filled binding.
        throw new NullPointerException(strConcat);
    }
}
