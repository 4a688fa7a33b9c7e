/*
 * Inflates the main screen's layout and holds its views typed: the toolbar, the rubric tab list,
 * the rubric list button, the page pager, the loading spinner and the nested error block. The
 * constructor is private, so inflate is the only way to get one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.pelraro.mailnews.R;

/**
 * Binding of fragment_main: the toolbar, the rubric tabs with the rubric list button, the rubric
 * pages and their loading and error blocks.
 */
public final class FragmentMainBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar mainToolbar;
    public final RecyclerView mainNavTabs;
    public final ImageView mainNavigationMenu;
    public final ViewPager2 mainViewPager;
    public final ProgressBar mainLoading;
    public final ErrorBinding mainError;

    private FragmentMainBinding(LinearLayout rootView, Toolbar mainToolbar, RecyclerView mainNavTabs,
            ImageView mainNavigationMenu, ViewPager2 mainViewPager, ProgressBar mainLoading, ErrorBinding mainError) {
        this.rootView = rootView;
        this.mainToolbar = mainToolbar;
        this.mainNavTabs = mainNavTabs;
        this.mainNavigationMenu = mainNavigationMenu;
        this.mainViewPager = mainViewPager;
        this.mainLoading = mainLoading;
        this.mainError = mainError;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached to any container and gets no layout
        // parameters from one; the caller must add it to the screen itself.
        View view = inflater.inflate(R.layout.fragment_main, null, false);
        // The root cast assumes the layout's top view is a LinearLayout. The child lookups are
        // passed on unchecked, so a missing toolbar, tab list, button, pager or spinner leaves its
        // field null. The error block is handed to ErrorBinding.bind, which throws when its retry
        // view cannot be found.
        return new FragmentMainBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.main_toolbar),
                ViewBindings.findChildViewById(view, R.id.main_nav_tabs),
                ViewBindings.findChildViewById(view, R.id.main_navigation_menu),
                ViewBindings.findChildViewById(view, R.id.main_view_pager),
                ViewBindings.findChildViewById(view, R.id.main_loading),
                ErrorBinding.bind(ViewBindings.findChildViewById(view, R.id.main_error)));
    }
}
