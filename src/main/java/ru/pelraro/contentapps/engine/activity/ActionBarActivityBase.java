/*
 * Gives each screen a shared frame. onCreate inflates the base layout, fills the content frame
 * with the subclass's layout, makes the toolbar the action bar, builds the LinkRouter that fills
 * the options menu, and listens for a local RECREATE broadcast. Each onResume reloads the ad
 * holiday through the application component, then compares the theme with the dark-theme
 * preference and recreates the screen when they differ. The holiday result is kept in a field, and
 * the options menu is invalidated so it is prepared again. onDestroy disposes pending loads,
 * unregisters the receiver and the offset listener, and drops queued recreate messages.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StyleRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import app.core.ui.common.AttrIds;
import app.core.ui.common.LayoutIds;
import app.engine.ui.res.SharedViewPool;
import app.core.ui.common.ViewIds;
import gen.app.res.ui.ViewUtils;

import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.ToolbarCallbacks;
import ru.pelraro.mailnews.arch.exceptions.NetworkException;
import ru.pelraro.mailnews.arch.models.AdHoliday;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "ActionBarActivityBase")
public abstract class ActionBarActivityBase extends BaseFragmentActivity implements ToolbarCallbacks {
    public static final Log logger = Log.getLog(ActionBarActivityBase.class);
    protected AppBarLayout appBarLayout;
    protected Toolbar toolbar;
    protected View contentContainer;
    protected LinkRouter sidebar;
    View rootView;
    private boolean appBarExpanded;
    /**
     * Tracks whether the bar is fully open. An offset of 0 means expanded, and any scrolled
     * position, such as -56, makes it false. onCreate sets it to true before registering this
     * listener.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = (appBarLayout, verticalOffset) -> {
        appBarExpanded = (verticalOffset == 0);
    };

    /**
     * Holds every holiday load. It is created in onCreate, so loadAdHoliday cannot run before
     * then, and it is disposed in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Null until a valid holiday is shown. It changes only through setHoliday or clearHoliday, and
     * each of those invalidates the options menu.
     */
    private AdHoliday holiday;
    /**
     * Runs recreate on the main looper for message 0, whatever thread posts it. Any other message
     * code is consumed without effect.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 0) {
            recreate();
        }
        return true;
    });

    /**
     * Answers the RECREATE action registered in onCreate by queuing message 0, so recreate runs on
     * a later main-loop pass rather than inside onReceive.
     */
    private BroadcastReceiver recreateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Needs onCreate to have built the sidebar and the disposables. Each call adds one more
     * subscription to disposables, and onResume calls it every time the screen resumes.
     */
    void loadAdHoliday() {
        if (getSidebar().isHolidayDisabled()) {
            return;
        }

        final AppComponent component = ((MailNewsApplication) getApplication()).getComponent();

        disposables.add(component.adHolidayApi().fetch().b(io.reactivex.schedulers.Schedulers.io())
                .b(holiday -> {
                    component.adHolidayStorage().save(holiday);
                    return holiday;
                })
                .d(t -> {
                    t.printStackTrace();
                    if (t instanceof NetworkException
                            && ((NetworkException) t).getType().equals(ru.pelraro.mailnews.arch.deprecated.Error.Type.HTTP_LOAD)) {
                        logger.d("try drop ad holiday table");
                        component.adHolidayStorage().dropTable();
                    }
                    // Fall back to the cached holiday when loading fails
                    AdHoliday fallbackValue = component.adHolidayStorage().get();
                    // With no stored holiday, propagate rethrows t, so the throw after it is never
                    // reached.
                    if (fallbackValue == null) {
                        io.reactivex.exceptions.Exceptions.propagate(t);
                        throw null;
                    }
                    return fallbackValue;
                })
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(this::showHoliday, t -> showHoliday((AdHoliday) null)));
    }

    /**
     * Null until a valid holiday loads, and null again after any failed or invalid load.
     */
    public AdHoliday getHoliday() {
        return this.holiday;
    }

    public int getLayoutId() {
        return LayoutIds.action_bar_activity;
    }

    public final Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * invalidateOptionsMenu makes the menu go through onCreateOptionsMenu and onPrepareOptionsMenu
     * again.
     */
    protected void clearHoliday() {
        this.holiday = null;
        invalidateOptionsMenu();
    }

    public void refreshHoliday() {
        loadAdHoliday();
    }

    public void resetAppBarLayout() {
        logger.d("resetAppBarLayout");
        this.appBarLayout.setExpanded(true);
    }

    /**
     * Inflates into the container found by getContentFrameId. When that view is missing or is not
     * a ViewGroup, nothing is inflated.
     */
    public void inflateContent() {
        if (this.contentContainer instanceof ViewGroup) {
            LayoutInflater.from(this).inflate(getContentLayoutId(), (ViewGroup) contentContainer, true);
        }
    }

    public abstract int getContentLayoutId();

    public final LinkRouter getSidebar() {
        return sidebar;
    }

    @Override
    public void addCallback(Callback backPressButtonListener) {
        getSidebar().addCallback(backPressButtonListener);
    }

    /**
     * Without a toolbar this does nothing, not even expand the bar. Otherwise the bar is expanded
     * first, and the flags are set only when the toolbar's layout params are AppBarLayout params.
     */
    public void setAppBarScrollFlags(int flags) {
        if (toolbar == null) {
            return;
        }
        this.appBarLayout.setExpanded(true);
        if (toolbar.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(flags);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logger.d("onConfigurationChanged");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.d("onCreate");
        Crashlytics.setString("app-flow","ActionbarActivityBase_onCreate" + getClass());
        disposables = new io.reactivex.disposables.CompositeDisposable();
        rootView = getLayoutInflater().inflate(getLayoutId(), null, false);
        setContentView(rootView);
        // The frame is looked up after setContentView so that inflateContent has its container.
        // Subclasses may return another id from getContentFrameId.
        contentContainer = findViewById(getContentFrameId());
        inflateContent();

        coordinatorLayout = (CoordinatorLayout) findViewById(ViewIds.coordinatorLayout);
        this.appBarLayout = (AppBarLayout) findViewById(ViewIds.appBarLayout);
        appBarExpanded = true;
        this.appBarLayout.addOnOffsetChangedListener(offsetListener);
        toolbar = (Toolbar) findViewById(ViewIds.myToolBar);
        setSupportActionBar(toolbar);

        // getSidebar returns null until this point, so the menu and holiday code that relies on it
        // needs onCreate to have finished.
        sidebar = new LinkRouter(this);

        // Each live instance that registered this filter recreates when the action is sent through
        // LocalBroadcastManager. onDestroy unregisters it.
        final IntentFilter filter = new IntentFilter("ru.pelraro.mailnews.actions.RECREATE");
        LocalBroadcastManager.getInstance(this).registerReceiver(recreateReceiver, filter);
    }

    /**
     * Menu content comes entirely from the LinkRouter: initMenu and createMenu fill it, then
     * setActive(false) is called. Returning true lets the menu show.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {

        LinkRouter lr = getSidebar();
        lr.initMenu();
        lr.createMenu(menu);
        lr.setActive(false);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Crashlytics.setString("app-flow","ActionbarActivityBase_onDestroy" + getClass());
        // Disposing stops holiday loads that are still in flight from reaching showHoliday on this
        // destroyed screen.
        disposables.dispose();
        if (appBarLayout != null && offsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
        logger.d("onDestroy");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(recreateReceiver);
        // Drops any queued recreate message, so recreate is not called after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The LinkRouter gets first pick. Items it does not handle go to BaseFragmentActivity, which
     * turns the home item into back when the up arrow is on.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (getSidebar().handleMenuItem(item))
            return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        LinkRouter lr = getSidebar();

        if (lr != null)
            lr.prepareMenu(menu);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Holiday and theme are checked on every resume, so a theme preference changed on another
        // screen takes effect when the user returns here.
        refreshHoliday();
        applyThemeIfNeeded();
    }

    @Override protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void setTheme(@StyleRes int resId) {
        super.setTheme(resId);
        logger.d("THEME SET");
    }

    /**
     * Reflects the last offset reported to offsetListener; it is true from onCreate until the bar
     * scrolls.
     */
    public boolean isAppBarExpanded() {
        return appBarExpanded;
    }

    // Recreates the activity when the applied theme no longer matches the selected one
    public void applyThemeIfNeeded() {
        // The theme's name attribute is read as a string. String.valueOf turns a missing value
        // into "null", which matches neither name, so no recreate happens.
        TypedValue themeValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(AttrIds.mailnews_theme_name, themeValue, true);

        // Example: the preference says dark while the theme reports LIGHT, so the shared view pool
        // is cleared and the screen is recreated. Matching values leave the screen as it is.
        if ((ViewUtils.isDarkTheme(((MailNewsApplication) getApplicationContext()).getComponent().getPreferencesService()) && "LIGHT".equals(String.valueOf(themeValue.string))) ||
                !ViewUtils.isDarkTheme(((MailNewsApplication) getApplicationContext()).getComponent().getPreferencesService()) && "DARK".equals(String.valueOf(themeValue.string))) {
            SharedViewPool.clear();
            recreate();
        }
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public int getContentFrameId() {
        return ViewIds.content_frame;
    }

    /** The older screens' name of {@link #getContentFrameId()}. */
    public int getContainerId() {
        return getContentFrameId();
    }

    /**
     * A holiday is valid only when it is non-null, has a url or a tag id, and has all six density
     * images. For example, a tag id with a null url and every image set passes, while a missing
     * xxxhdpi image fails.
     */
    private boolean isHolidayValid(AdHoliday holiday) {
        return !(holiday == null || (holiday.getUrl() == null && holiday.getTagId() == null) || holiday.getImageHdpi() == null || holiday.getImageLdpi() == null || holiday.getImageMdpi() == null || holiday.getImageXhdpi() == null || holiday.getImageXxhdpi() == null || holiday.getImageXxxhdpi() == null);
    }

    @Override
    public void removeCallback(Callback backPressButtonListener) {
        getSidebar().removeCallback(backPressButtonListener);
    }

    /**
     * A null or invalid holiday clears the stored one instead of keeping an earlier value.
     */
    private void showHoliday(AdHoliday holiday) {
        if (isHolidayValid(holiday)) {
            setHoliday(holiday);
        } else {
            clearHoliday();
        }
    }

    protected void setHoliday(AdHoliday holiday) {
        this.holiday = holiday;
        invalidateOptionsMenu();
    }

    public void showSnackbar(View v, String message) {
        // A null view or message shows nothing. Any Throwable from building or showing the
        // snackbar is printed and swallowed, so callers never see it.
        if (v == null || message == null) {
            return;
        }
        try {
            Snackbar.make(v, message, Snackbar.LENGTH_SHORT).show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns true, so hasActionBar in BaseFragmentActivity reports a bar for screens on this base
     * unless they override it.
     */
    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /** A list of the screen loaded new content: the bar shows again at its top. */
    public void onContentUpdated() {
        // Does nothing before onCreate has found the bar.
        if (appBarLayout != null) {
            resetAppBarLayout();
        }
    }

    /** Sets the bar up for the screen; screens with their own bar in their layout leave it empty. */
    protected void setupActionBar() {
    }

    /**
     * Stays 0 until a screen calls setActionBarMode.
     */
    private int actionBarMode;

    /** The bar's mode a screen asks for (the comment thread sets 4); kept for the screen's bar code. */
    public void setActionBarMode(int mode) {
        this.actionBarMode = mode;
    }

    public int getActionBarMode() {
        return actionBarMode;
    }

    /** Closes the screen's side menu (this screen has none). */
    public void closeMenu() {
    }

    /** The base layout's coordinator layout, found in onCreate. */
    protected CoordinatorLayout coordinatorLayout;

    /** The older screens' hook for their own layout set-up. */
    protected void initLayout() {
    }

    private ru.pelraro.contentapps.engine.sidebar.SideBar sideBar;

    /** The older screens' toolbar set-up (title, up button, search item). */
    public ru.pelraro.contentapps.engine.sidebar.SideBar getSideBar() {
        // Built on the first request and reused after that, so each screen creates at most one
        // SideBar.
        if (sideBar == null) {
            sideBar = new ru.pelraro.contentapps.engine.sidebar.SideBar(this);
        }
        return sideBar;
    }
}
