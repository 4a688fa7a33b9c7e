package ru.pelraro.contentapps.engine.sidebar;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.utils.MenuHelper;

/**
 * The older screens' toolbar set-up: the title, the up button instead of the side bar's
 * navigation, and a search item. configure() hands out the editor that the calls chain on; the
 * menu given with setMenu (or addSearch) is the one its items go into.
 */
public class SideBar {

    /** The search item's id (the screens' menu item 100). */
    public static final int SEARCH_ITEM = 100;

    private final ActionBarActivityBase activity;
    private final Editor editor = new Editor();
    private Menu menu;
    /** The toolbar's own navigation icon and background while the editing bar stands in. */
    private android.graphics.drawable.Drawable savedIcon, savedBackground;
    private boolean editing;

    public SideBar(ActionBarActivityBase activity) {
        this.activity = activity;
    }

    /** A search view can stand in the screen's action bar. */
    public boolean isSearchAvailable() {
        return activity.getSupportActionBar() != null;
    }

    public SideBar setMenu(Menu menu) {
        this.menu = menu;
        return this;
    }

    public Editor configure() {
        return editor;
    }

    public class Editor {

        /** Off: the home button shows as up (back) rather than opening the side bar. */
        public Editor setNavigationEnabled(boolean enabled) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(!enabled);
            }
            return this;
        }

        public Editor setTitle(int resId) {
            activity.setTitle(resId);
            return this;
        }

        /** Adds the items of these ids to the menu; SEARCH_ITEM sends its query to this screen as ACTION_SEARCH. */
        public Editor setMenuItems(int[] itemIds) {
            for (int itemId : itemIds) {
                if (itemId == SEARCH_ITEM && menu != null && menu.findItem(itemId) == null) {
                    MenuItem item = MenuHelper.addSearchMenuItem(activity, menu, SEARCH_ITEM,
                            ResourceIds.StringIds.ab_search_hint, ResourceIds.DrawableIds.ic_mailnews_search);
                    MenuHelper.setupSearchable(activity, item, activity.getClass());
                }
            }
            return this;
        }

        /**
         * Off: an editing bar (the list's edit mode), whose icon, background and navigation click
         * the caller sets next; on: the toolbar's own icon and background back.
         */
        public Editor setNormalMode(boolean normal) {
            final androidx.appcompat.widget.Toolbar toolbar = activity.getToolbar();
            if (toolbar == null) {
                return this;
            }
            if (!normal && !editing) {
                savedIcon = toolbar.getNavigationIcon();
                savedBackground = toolbar.getBackground();
                editing = true;
            } else if (normal && editing) {
                toolbar.setNavigationIcon(savedIcon);
                toolbar.setBackground(savedBackground);
                toolbar.setNavigationOnClickListener(null);
                editing = false;
            }
            return this;
        }

        public Editor setNavigationIcon(int resId) {
            if (activity.getToolbar() != null) {
                activity.getToolbar().setNavigationIcon(resId);
            }
            return this;
        }

        public Editor setBackground(int resId) {
            if (activity.getToolbar() != null) {
                activity.getToolbar().setBackgroundResource(resId);
            }
            return this;
        }

        public Editor setNavigationClickListener(android.view.View.OnClickListener listener) {
            if (activity.getToolbar() != null) {
                activity.getToolbar().setNavigationOnClickListener(listener);
            }
            return this;
        }

        /** A search item whose view the caller listens to; expanded: open from the start. */
        public SearchView addSearch(Menu menu, boolean expanded) {
            SideBar.this.menu = menu;
            MenuItem item = MenuHelper.addSearchMenuItem(activity, menu, SEARCH_ITEM,
                    ResourceIds.StringIds.ab_search_hint, ResourceIds.DrawableIds.ic_mailnews_search);
            if (expanded) {
                item.expandActionView();
            }
            return MenuHelper.getSearchView(item);
        }
    }
}
