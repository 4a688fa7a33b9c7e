package ru.pelraro.contentapps.engine.sidebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.mailnews.arch.deprecated.ScrollController;
import ru.pelraro.mailnews.arch.deprecated.ToolbarCallbacks;
import ru.pelraro.mailnews.arch.models.AdHoliday;
import ru.pelraro.mailnews.arch.models.Rubric;

/**
 * The toolbar menu of an engine screen. The toolbar's home press goes to the registered callbacks,
 * the newest first, and goes back when none takes it. While the router is active (the drawer is
 * over the screen) the screen's items are hidden. Only a screen with the drawer enabled shows the
 * holiday ad. A screen attaches its menu, then names the items it shows (100 search, 101 share);
 * reset drops them again.
 */
public class LinkRouter {
    private final Activity activity;
    private final List<ToolbarCallbacks.Callback> callbacks = new ArrayList<>();
    private Menu menu;
    private boolean active;
    private boolean enabled;
    private AdHoliday holiday;
    private boolean visible = true;
    private final List<ScrollController.Listener> screens = new ArrayList<>();
    private final android.util.SparseIntArray itemActions = new android.util.SparseIntArray();
    private static final int ITEM_HOLIDAY = 112;

    public LinkRouter(Activity activity) {
        this.activity = activity;
    }

    public void initMenu() {
        menu = null;
    }

    public void createMenu(Menu menu) {
        this.menu = menu;
    }

    public void attachMenu(Menu menu) {
        this.menu = menu;
    }

    /** The article screen's menu: attached, with the share item (101) its pages act on. */
    public void inflate(Menu menu) {
        attachMenu(menu);
        setMenuItems(new int[]{101});
    }

    /** Removes the items the router added and the holiday. */
    public void reset() {
        if (menu != null) {
            menu.removeGroup(Menu.NONE);
        }
        holiday = null;
        itemActions.clear();
    }

    public void release() {
        reset();
        menu = null;
        callbacks.clear();
        screens.clear();
    }

    public void setTitle(String title) {
        activity.setTitle(title);
    }

    /** The rubric shown on the screen names it in the toolbar. */
    public void setCurrentRubric(Rubric rubric) {
        setTitle(rubric == null ? "" : rubric.getName());
    }

    /** Adds the named items (100 search, 101 share, 110 delete the chosen favourites) to the attached menu, as actions. */
    public void setMenuItems(int[] itemIds) {
        if (menu == null) return;
        for (int itemId : itemIds) {
            if (menu.findItem(itemId) != null) continue;
            int title = itemId == 100 ? R.string.ab_search_hint : itemId == 101 ? R.string.share_link
                    : itemId == 110 ? R.string.remove_fav : 0;
            MenuItem item = title == 0 ? menu.add(Menu.NONE, itemId, Menu.NONE, "")
                    : menu.add(Menu.NONE, itemId, Menu.NONE, title);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    /** The holiday shows as an item with its title, only while holidays are enabled; a tap opens its link. */
    public void setHoliday(AdHoliday holiday) {
        this.holiday = holiday;
        if (menu == null) return;
        menu.removeItem(ITEM_HOLIDAY);
        if (holiday != null && enabled && visible && !TextUtils.isEmpty(holiday.getTitle())) {
            menu.add(Menu.NONE, ITEM_HOLIDAY, Menu.NONE, holiday.getTitle())
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
        if (menu != null) {
            prepareMenu(menu);
        }
    }

    /** Whether the router shows its own items (the holiday) on this screen; a screen may hide them. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible && menu != null) {
            menu.removeItem(ITEM_HOLIDAY);
        }
    }

    /**
     * Puts one action item in the slot itemId: the item the menu shows there carries the id of the
     * action (103 removes the page from favourites, 104 adds it), replacing the slot's earlier one.
     */
    public void setItemAction(int itemId, int actionId) {
        if (menu == null) return;
        menu.removeItem(itemActions.get(itemId, itemId));
        itemActions.put(itemId, actionId);
        int title = actionId == 104 ? R.string.menu_favorite_add
                : actionId == 103 ? R.string.menu_favorite_remove : 0;
        MenuItem item = title == 0 ? menu.add(Menu.NONE, actionId, Menu.NONE, "")
                : menu.add(Menu.NONE, actionId, Menu.NONE, title);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    /** A screen whose content goes back to its top when asked (scrollToTop); kept until unregistered. */
    public void register(ScrollController.Listener screen) {
        if (!screens.contains(screen)) {
            screens.add(screen);
        }
    }

    public void unregister(ScrollController.Listener screen) {
        screens.remove(screen);
    }

    /** Scrolls the registered screens back to their top. */
    public void scrollToTop() {
        for (ScrollController.Listener screen : new ArrayList<>(screens)) {
            screen.scrollToTop();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void prepareMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(!active);
        }
    }

    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == 100) {
            return activity.onSearchRequested();
        }
        if (item.getItemId() == ITEM_HOLIDAY && holiday != null) {
            route(activity, holiday.getUrl(), null);
            return true;
        }
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).onBackPressed()) {
                return true;
            }
        }
        activity.onBackPressed();
        return true;
    }

    public boolean isHolidayDisabled() {
        return !enabled;
    }

    public void addCallback(ToolbarCallbacks.Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ToolbarCallbacks.Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Opens a link of the drawer (a weather or currency page) in an app that views it, with the
     * extras added when given. An empty link does nothing; failures (no app for the link) are only
     * logged.
     */
    public static void route(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("LinkRouter", "no app for " + url, e);
        }
    }

    private boolean paused;

    /** The screen went to the background. */
    public void onPause() {
        paused = true;
    }

    /** The screen is shown again. */
    public void onResume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * A link of an article page the app has no screen for (WebViewEx.openInSidebar): opened in the
     * app's side-panel page; the article it came from is not passed on.
     */
    public static void open(Context context, String url, ru.pelraro.mailnews.arch.models.ArticleFace face) {
        ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity.start(context, url, 0L, -1, false);
    }
}
