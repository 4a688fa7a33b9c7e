package ru.pelraro.contentapps.engine.utils;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * Toolbar menu items of the engine screens: the search item (a search view that sends its query to
 * a searchable screen), items with an icon or with a view of their own.
 */
public final class MenuHelper {

    private MenuHelper() {
    }

    /** A search item that shows as an icon and opens into a search view. */
    public static MenuItem addSearchMenuItem(Activity activity, Menu menu, int itemId, int titleRes, int iconRes) {
        final MenuItem item = menu.add(Menu.NONE, itemId, Menu.NONE, titleRes);
        item.setIcon(iconRes);
        item.setActionView(new SearchView(activity));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        return item;
    }

    /** The search view of a search item; null for any other item. */
    public static SearchView getSearchView(MenuItem item) {
        final View view = item == null ? null : item.getActionView();
        return view instanceof SearchView ? (SearchView) view : null;
    }

    /** The item's search sends its query to the given screen (declared searchable in the manifest). */
    public static void setupSearchable(Activity activity, MenuItem item, Class<?> searchActivity) {
        final SearchView searchView = getSearchView(item);
        final SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        if (searchView != null && searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(activity, searchActivity)));
        }
    }

    public static void getSearchableInfo2(Activity activity, MenuItem item, Class<?> searchActivity) {
        setupSearchable(activity, item, searchActivity);
    }

    /** An item shown as the given view. */
    public static MenuItem addMenuItemWithView(Menu menu, int itemId, View view) {
        final MenuItem item = menu.add(Menu.NONE, itemId, Menu.NONE, "");
        item.setActionView(view);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return item;
    }

    public static MenuItem addMenuItemWithIcon(Menu menu, int itemId, int titleRes, int iconRes) {
        final MenuItem item = menu.add(Menu.NONE, itemId, Menu.NONE, titleRes);
        item.setIcon(iconRes);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return item;
    }

    public static void setShowAsAction(MenuItem item, int showAsAction) {
        item.setShowAsAction(showAsAction);
    }
}
