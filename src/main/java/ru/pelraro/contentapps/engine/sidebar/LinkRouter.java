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

import ru.pelraro.mailnews.arch.deprecated.ToolbarCallbacks;

/**
 * The toolbar menu of an engine screen. The toolbar's home press goes to the registered callbacks,
 * the newest first, and goes back when none takes it. While the router is active (the drawer is
 * over the screen) the screen's items are hidden. Only a screen with the drawer enabled shows the
 * holiday ad.
 */
public class LinkRouter {
    private final Activity activity;
    private final List<ToolbarCallbacks.Callback> callbacks = new ArrayList<>();
    private Menu menu;
    private boolean active;
    private boolean enabled;

    public LinkRouter(Activity activity) {
        this.activity = activity;
    }

    public void initMenu() {
        menu = null;
    }

    public void createMenu(Menu menu) {
        this.menu = menu;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (menu != null) {
            prepareMenu(menu);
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
}
