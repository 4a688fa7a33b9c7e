/*
 * Base class for the main news screen. Subclasses supply the pager, the current section type and
 * how a section is shown; this class handles hardware keys, the back-press chain, the section
 * history and the action-bar title. Static fields such as currentInstance and defaultActivityClass
 * let static helpers start the right activity from a search or a push without holding a live
 * reference. contentManager is created only by initContentManagers, and until then onResume and
 * onActivityResult skip it.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Vector;

import ru.vellavio.mailnews.NotificationNewsPage;
import ru.pelraro.contentapps.engine.AppVersionChecker;
import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.NewsAlarm;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.adapter.SubRubricAdapter;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.managers.ActivityHost;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.adapters.MainPagerAdapter;
import ru.pelraro.contentapps.engine.pager.CircularViewPager;
import ru.pelraro.contentapps.engine.utils.FlurryEvents;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.contentapps.engine.widgets.ActionBar;
import ru.pelraro.mailnews.R;
import ru.pelraro.rating.PlusOneConfig;
import ru.pelraro.rating.PlusOneDialog;
import ru.pelraro.rating.RateConfig;
import ru.pelraro.rating.RateDialog;
import ru.pelraro.rating.RatePrefs;

public abstract class MainBase extends SideBarActivity implements ActivityHost {
    
    /**
     * Set in onNewIntent only while it is still null; resetReloadFlag and openSearch read it.
     */
    public static MainBase currentInstance;
    public static String lastRubricName = "";
    public static String searchQuery = "";
    public static boolean wasRecreated;
    public static String lastSectionTitle = "";
    public static String pendingTitle = "";
    public static boolean newsTagShown = false;
    public static String initStatus = "Inited in subclass";
    public static Class<?> defaultActivityClass;
    protected boolean showNewsOnBack = true;
    public ActionBar topActionBar;
    public CircularViewPager contentPager;
    protected EditText searchField;
    /**
     * A stack of visited sections with the newest last; it is emptied whenever the news section is
     * opened.
     */
    public Vector<SelectionRange> sectionHistory;
    protected boolean reloadNeeded = false;
    /**
     * When sidebarBackEnabled is true, back closes the sidebar and sets backToSidebarPending.
     * newsSectionPending makes the next back return to news, once.
     */
    protected boolean sidebarBackEnabled = false;
    protected boolean backToSidebarPending = false;
    private boolean newsSectionPending = false;
    /**
     * Set in onPause; while it is true, onKeyDown passes every key to super.
     */
    protected boolean paused;
    protected static boolean debugLoggingDisabled = false;
    private PlusOneDialog contentManager;
    
    public final PlusOneDialog getContentManager() {
        return contentManager;
    }

    public final ActionBar getTopBar() {
        return topActionBar;
    }
    
    public final void markNewsSectionPending()
    {
        newsSectionPending = true;
    }
    
    // the pager's search mode shows a back arrow instead of the burger
    public final void updateNavigationIcon() {
        if (getCurrentPagerItem().getMode() != MainPagerAdapter.SEARCH)
            topActionBar.setBurger();
        else topActionBar.setBack();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryEvents.logDevice();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving search mode on pause also resets the navigation icon to match.
        if (topActionBar.isSearchVisible()) {
            topActionBar.setSearchMode(false);
            updateNavigationIcon();
        }
        // The network listener is registered only between onResume and onPause.
        topActionBar.unregisterNetworkListener();
        paused = true;
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        if (currentInstance == null) {
            currentInstance = this;
        } 
        super.onNewIntent(intent);
        setIntent(intent);
        // The boolean result of hasSidebarSection is not used here.
        hasSidebarSection();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // contentManager is never used on API 7.
        if (Build.VERSION.SDK_INT != 7 && contentManager != null) {
            contentManager.refreshPlusOne();
            contentManager.shouldShowDialog();
        }
        topActionBar.registerNetworkListener();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On API 7, when contentManager is not yet set, or when it does not take the request code,
        // the result goes to super.
        if (Build.VERSION.SDK_INT == 7 || contentManager == null || !contentManager.handleResult(requestCode))
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
        if (!paused)
            if (keyCode == android.view.KeyEvent.KEYCODE_MENU) {
                if (isSideBarOpen())
                    closeSideBar();
                else openSideBar();
                return true;
            } else
                if (keyCode == android.view.KeyEvent.KEYCODE_SEARCH) {
                    // The search key does nothing in the pager's search mode or when there is no search
                    // field.
                    if (getCurrentPagerItem() != null && getCurrentPagerItem().getMode() != MainPagerAdapter.SEARCH)
                        if (searchField != null) {
                        searchField.performClick();
                        }
                } else
                    if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                        if (isSideBarOpen()) {
                            closeSideBar();
                            return true;
                        }
                        if (topActionBar.isSearchActive()) {
                            topActionBar.setSearchMode(false);
                            topActionBar.setBurger();
                            return true;
                        }
                        if (handleBackNavigation())
                            return true;
                        
                        long now = System.currentTimeMillis();
                        
                        // Two presses within 1500 ms exit. A press at t=0 stores the time and
                        // shows the toast. A second press at t=1200 kills the app and finishes,
                        // while one at t=2000 only stores the new time.
                        if (now - lastBackPressTime <= 1500) {
                            NewsAlarm.killApp(currentInstance, false);
                            finish();
                        } else {
                            lastBackPressTime = now;
                            Toast.makeText(MainBase.this, ResourceIds.press_back_twice,
                                    Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }
    } catch (Throwable e) {
        }
        // This is also reached for keys not handled above, including the search key, whose branch
        // does not consume the event.
        return super.onKeyDown(keyCode, event);
    }
    long lastBackPressTime = 0;
    
    protected abstract MainPagerAdapter getCurrentPagerItem();
    
    protected abstract int getCurrentSectionType();
    
    protected abstract boolean hasSidebarSection();
    
    protected abstract boolean showSectionAt(int type, int index, boolean restoreItemPosition);

    /**
     * Handles a back press before the exit confirmation.
     * 
     * @return true if the back press was handled, false otherwise.
     */
    protected boolean handleBackNavigation() {
        // The sidebar path takes priority over the pending return to news.
        if (sidebarBackEnabled) {
            backToSidebarPending = true;
            closeSideBar();
            return true;
        } else if (newsSectionPending){
            showSectionWithIndex(ResourceIds.sideBar_news, 0);
            newsSectionPending = false;
            return true;
        }
        return false;
    }
    
    @Override
    public int getSideBarLayoutRes() {
        return LayoutRes.main_sidebar;
    }
    
    @Override
    public final void closeSideBar() {
        super.closeSideBar();
        // Every close, including the menu and back paths, also calls onSidebarClosed.
        onSidebarClosed();
    }

    /**
     * Creates contentManager from the shared preferences, and lets RateDialog decide whether to
     * show itself now.
     */
    protected final void initContentManagers() {
        ru.pelraro.contentapps.engine.activity.MainBase activity = this;
        RatePrefs ratePrefs = new RatePrefs(SettingsManager.getPrefs(), activity);
        LifecycleListener lifecycleListener = new LifecycleListener(activity);
        RateConfig rateConfig = new RateConfig();
        PlusOneConfig plusOneConfig = new PlusOneConfig((byte) 0);
        
        contentManager = new PlusOneDialog(activity, plusOneConfig, ratePrefs);
        RateDialog.showIfNeeded(activity, ratePrefs, lifecycleListener, rateConfig);
    }

    public final void showSection(int type) {
        showSectionWithIndex(type, 0);
    }
    
    protected final void showNewsSection() {
        showSectionWithIndex(R.string.sideBar_news, 0);
    }
    
    public final void showSectionByTitle(int titlePos) {
        showSectionWithIndex(titlePos, 0);
    }
    
    /**
     * If the top entry is the news section, its end is updated to the current section type first,
     * recording where news was left. Opening news clears the history, so news becomes its root. An
     * entry is pushed only when the top entry's type differs. Example: with [news], showing X
     * records news.end, shows X and gives [news, X]; showing X again pushes nothing.
     */
    public final void showSectionWithIndex(int type, int index) {
        if (sectionHistory.size() > 0) {
            SelectionRange currentSection = sectionHistory.get(sectionHistory.size() - 1);
            if (currentSection.start == R.string.sideBar_news) {
                currentSection.end = getCurrentSectionType();
            }
        }
        if (type == R.string.sideBar_news) {
            sectionHistory.clear();
        }
        showSectionAt(type, index, false);
        if (sectionHistory.size() <= 0 || sectionHistory.get(sectionHistory.size() - 1).start != type) {
            if (type == R.string.sideBar_news) {
                // A news entry also stores the section type current right after showSectionAt.
                int currentSectionType = getCurrentSectionType();
                sectionHistory.add(new SelectionRange(this, type, currentSectionType));
            } else sectionHistory.add(new SelectionRange(this, type));
        }
    }

    protected final void checkForUpdate() {
        // The update check runs except on builds that UtilsBase.isSamsungBuild reports.
        if (!UtilsBase.isSamsungBuild())
        (new AppVersionChecker(this, new VersionCheckListener(this))).checkForUpdate();
    }

    public static void resetReloadFlag() {
        // Sets reloadNeeded to true on the live instance; without an instance it does nothing.
        if (currentInstance != null) currentInstance.reloadNeeded = true;
    }

    public final void clearSectionHistory() {
        if (sectionHistory != null) {
            sectionHistory.clear();
            sectionHistory = null;
        }
    }
    
    public static void openSearch(Context context, String string) {
        Log.i(context.getClass().getSimpleName(),"search String: "+ string);
        // Uses SplashScreenBase.activityClass when no instance exists, otherwise the live
        // instance's class.
        Class<?> clazz = currentInstance == null ? SplashScreenBase.activityClass : currentInstance != null ? currentInstance.getClass() : defaultActivityClass;
        // NEW_TASK is needed because context may not be an activity; the query is carried in the
        // extra_from_search extra.
        Intent intent = new Intent(context, clazz).setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("extra_from_search", string);
        context.startActivity(intent);
    }
    
    final public void openAllApps() {
        Intent intent = new Intent(this, AllAppsPromoActivity.class);
        startActivity(intent);
    }

    public static void logDebugMessage(String debugLogName) {
        if (!debugLoggingDisabled)
            FlurryEvents.logRubricOpen(debugLogName);
    }
    
    public static void openFromPush(Context mContext, int startNewsId) {
        // Opens defaultActivityClass in a new task, with extra_show set and the news id in
        // start_from.
        Intent intent = new Intent(mContext, defaultActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_show", true);
        intent.putExtra("start_from", startNewsId);
        mContext.startActivity(intent);
    }
    
    public static Intent createPushIntent(Context context, long someId) {
        // The id is appended to the action, so intents for different ids differ under
        // Intent.filterEquals and their PendingIntents stay separate.
        return new Intent(context.getApplicationContext(), NotificationNewsPage.class)
        .setAction(Intent.ACTION_VIEW + someId)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra("push_start", true);
    }
    
    // sets the action bar title as plain text or as a sub-rubric spinner
    public final void initTitleBar(RubricBase rubric, SubRubricAdapter adapter,
            int selectedIndex) {
        try {
            Log.d("DEBUG_MAIN", "initABTitle: rubric name = " + rubric.getName());
            // The search rubric always uses the spinner path when an adapter is given, even
            // without sub-rubrics.
            boolean searchRubric = rubric.getId() == ResourceIds.sideBar_search_all;
            Log.d("DEBUG_MAIN", "initABTitle: rubric hasSubRubric = " + String.valueOf(rubric.hasSubRubric()));
            if (!rubric.hasSubRubric() && !searchRubric) {
                topActionBar.setTitleText(rubric.getName());
                topActionBar.setType(ActionBar.TitleType.TEXT);
                topActionBar.setCurrentRubric(null);
                return;
            } 
            // Without an adapter, the title falls back to plain text below.
            if (adapter != null) {
                RubricBase currentRubric = topActionBar.getCurrentRubric();
                boolean otherRubric = currentRubric == null || currentRubric.getId() != rubric.getId();
                // When switching to another rubric (not search), the old selection listener is
                // removed before the new adapter and selection are set.
                if (!searchRubric && otherRubric) 
                    topActionBar.setOnItemSelectedListener(null);
                topActionBar.setSpinnerAdapter(adapter, selectedIndex);
                topActionBar.setCurrentRubric(rubric);
                topActionBar.setType(ActionBar.TitleType.SPINNER);
                return;
            }
            topActionBar.setTitleText(rubric.getName());
            topActionBar.setType(ActionBar.TitleType.TEXT);
            topActionBar.setCurrentRubric(null);
            return;
        } catch (Throwable e) {
            Log.d("init_ab", "Something wrong!");
        }
    }
    
    public final void setTitleResource(int resource) {
        topActionBar.setTitleText(resource);
        topActionBar.setType(ActionBar.TitleType.TEXT);
    }

    /** The search box the older search list reads its query from. */
    public EditText getSearchField() {
        return searchField;
    }

    /** The content layout ActionBarActivityBase inflates is the one the older main screen names getContentLayoutRes. */
    @Override
    public int getContentLayoutId() {
        return getContentLayoutRes();
    }
}
