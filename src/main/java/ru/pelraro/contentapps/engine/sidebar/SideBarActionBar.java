/*
 * Runs a screen's support action bar: a custom clickable title, the options menu, an expandable
 * search field, a weather item and a holiday icon. The activity builds it, then calls chainable
 * setters such as setSideBarMode, setMenu or setupSearch and addMenuItems, usually while its menu
 * is being created. The fields menu, searchActive and searchQuery carry state between those calls
 * and closeSearch. Menu items are found by fixed ids: 100 for search, 102 for weather, 112 for
 * holiday, and the rest come from createMenuItemSpec. Menu taps come back through
 * onOptionsItemSelected, and view taps through onClick, which opens screens or scrolls the list a
 * LayoutManagerProvider supplies.
 */
package ru.pelraro.contentapps.engine.sidebar;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import ru.vellavio.mailnews.beans.Weather;
import ru.pelraro.contentapps.engine.MailnewsAnalytics;
import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.ThemeUtils;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.RubricPageStandAloneActivity;
import ru.pelraro.contentapps.engine.activity.SearchActivity;
import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.dialogs.BottomTimedAlertDialogFragment;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.MenuHelper;
import ru.pelraro.contentapps.engine.utils.UtilsBase;

public class SideBarActionBar implements View.OnClickListener {

    /**
     * Icon, menu id and title resources for one menu item, built by createMenuItemSpec and read by
     * addMenuItems.
     */
    public static class MenuItemSpec {
        public int iconRes;
        public int itemId;
        public int titleRes;

        public MenuItemSpec(int iconRes, int itemId, int titleRes) {
            this.iconRes = iconRes;
            this.itemId = itemId;
            this.titleRes = titleRes;
        }
    }

    /**
     * Supplies the grid layout manager that a tap on the custom title scrolls back to position 0;
     * it may return null, and then the tap does nothing.
     */
    public interface LayoutManagerProvider {
        StaggeredGridLayoutManager getLayoutManager();
    }

    /**
     * When true, the navigation button toggles the drawer of a SideBarActivity; when false, it
     * acts as back.
     */
    boolean sideBarMode = false;
    BaseFragmentActivity activity;
    TextView titleText;
    View titleView;
    Menu menu;
    /**
     * Set by setupSearchMenu and startSearch and cleared by closeSearch, which does its cleanup
     * only while this is true.
     */
    boolean searchActive = false;

    /**
     * Query kept while the search view is gone, so setupSearchMenu can put it back and
     * getSearchQuery can still return it.
     */
    String searchQuery;
    /**
     * Per-id menu handlers, asked only after defaultMenuListener declines an item.
     */
    HashMap<Integer, MenuItem.OnMenuItemClickListener> menuClickListeners;
    MenuItem.OnMenuItemClickListener defaultMenuListener;

    String weatherUrl;
    boolean hasSearch = false;

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBack();
        }
    };
    /**
     * Opacity on a 0 to 255 scale; applyAlpha uses it as an int for icons and divides it by 255
     * for views, so 255 gives 255 and 1.0.
     */
    private float menuAlpha = 0xFF;
    private LayoutManagerProvider layoutProvider;
    /**
     * Target of a holiday icon tap, set by showHoliday and cleared by reset; while null, the tap
     * does nothing.
     */
    private Intent holidayIntent;
    private boolean paused;

    /**
     * Needs an activity whose getSupportActionBar is not null, because every call here uses it
     * without a check.
     */
    public SideBarActionBar(BaseFragmentActivity activity) {
        this.activity = activity;
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * In sidebar mode the navigation listener is left as it is. Out of it, the back listener
     * replaces whatever was there, including the search-closing listener that setupSearchMenu
     * installs; closeSearch relies on this to restore back navigation.
     */
    public SideBarActionBar setSideBarMode(boolean sideBarMode) {
        this.sideBarMode = sideBarMode;
        if (activity instanceof SideBarActivity) {
            ((SideBarActivity) activity).setupActionBar(sideBarMode);
        }
        if (!sideBarMode) {
            setNavigationClickListener(backClickListener);
        }
        return this;
    }

    public SideBarActionBar setTitleRes(int resId) {
        return setTitle(activity.getString(resId));
    }

    /**
     * The custom title view is inflated lazily the first time, so setTitle works before setMenu
     * has run.
     */
    public SideBarActionBar setTitle(String title) {
        if (titleText == null) {
            ensureCustomTitle();
        }
        titleText.setText(title);
        return this;
    }

    /**
     * Does nothing unless the activity is a SideBarActivity, since only its drawer toggle takes
     * the listener.
     */
    public void setNavigationClickListener(View.OnClickListener clickListener) {
        if (activity instanceof SideBarActivity) {
            ((SideBarActivity) activity).getDrawerToggle().setToolbarNavigationClickListener(clickListener);
        }
    }

    public SideBarActionBar setupSearch(Menu menu) {
        return setupSearchMenu(menu, true);
    }

    /**
     * Adds search item 100 and opens it at once. With isRoot the searchable info points at
     * MainBlocksActivity, otherwise at the current activity's class. The title view is hidden so
     * the field, widened to the screen width, has the bar to itself.
     */
    public SideBarActionBar setupSearchMenu(Menu menu, boolean isRoot) {
        setMenu(menu);
        searchActive = true;
        MenuItem item = MenuHelper.addSearchMenuItem(activity, this.menu, 100, R.string.ab_search_hint, R.drawable.ic_mailnews_search);
        if (isRoot) {
            MenuHelper.getSearchableInfo2(activity, item, MainBlocksActivity.class);
        } else {
            MenuHelper.getSearchableInfo2(activity, item, activity.getClass());
        }
        SearchView searchView = MenuHelper.getSearchView(item);
        searchView.setPadding(0, 0, 0, 0);
        searchView.setMaxWidth(activity.getResources().getDisplayMetrics().widthPixels);

        // Iconified by default but set non-iconified and then expanded, so the field shows open
        // with its keyboard action set to search.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.setSubmitButtonEnabled(false);
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        searchView.onActionViewExpanded();
        AutoCompleteTextView searchEditText = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(0xffffffff);
        searchEditText.setHintTextColor(0x65f0f0f0);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Reflection on a private TextView field; if it fails, the exception is ignored and the
        // default cursor stays.
        try {
            // Use the app's own cursor drawable for the search field
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.mail_search_cursor);
        } catch (Exception e) {
        }

        View voiceButton = searchView.findViewById(R.id.search_voice_btn);
        int horizontalPadding = (int) Math.round(activity.getResources().getDimension(R.dimen.search_view_action_btn_padding));
        if (voiceButton != null) {
            voiceButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
        View closeButton = searchView.findViewById(R.id.search_close_btn);
        if (closeButton != null) {
            closeButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }

        // While search is open, the navigation button drops the query and goes back; closeSearch
        // later puts the normal back listener in place again.
        setNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch(true);
                activity.onBackPressed();
            }
        });
        if (activity instanceof SideBarActivity) {
            searchView.setOnQueryTextListener((SideBarActivity) activity);
        }
        // Restores a query kept by closeSearch(false) without submitting it, so no search runs
        // again.
        if (!TextUtils.isEmpty(searchQuery)) {
            searchView.setQuery(searchQuery, false);
        }
        return this;
    }

    SearchView getSearchView() {
        return MenuHelper.getSearchView(findMenuItem(100));
    }

    /**
     * Does nothing when search is not active. It first deletes every row from the search news
     * table, then keeps or drops the typed query. It then shows the title again and re-applies
     * sideBarMode to reset the navigation listener. Finally it invalidates the options menu so the
     * activity rebuilds it without the search field.
     */
    public void closeSearch(boolean resetQuery) {
        if (searchActive) {
            try {
                DatabaseManagerBase.getInstance().getSearchNewsDao().deleteBuilder().delete();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            SearchView searchView = getSearchView();
            if (resetQuery) {
                searchQuery = null;
            } else if (searchView != null){
                searchQuery = searchView.getQuery().toString();
            }
            if (searchView != null) {
                searchView.clearFocus();
            }
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
            searchActive = false;
            setSideBarMode(sideBarMode);
            activity.invalidateOptionsMenu();
            ensureCustomTitle();
        }
    }

    /**
     * Must run before addMenuItems, showHoliday or findMenuItem can do anything, since they all
     * read this menu.
     */
    public SideBarActionBar setMenu(Menu menu) {
        this.menu = menu;
        ensureCustomTitle();
        // Clears and submits an empty query on any existing search view; when getSearchView yields
        // null, the NullPointerException is ignored so setMenu also works on a menu without
        // search.
        try {
            getSearchView().setQuery("", true);
        } catch (NullPointerException ignore) {
        }
        // A SideBarActivity sets its own title, so only other activities copy the activity title
        // into the custom view.
        if (!(activity instanceof SideBarActivity)) {
            setTitle(activity.getTitle().toString());
        }
        return this;
    }

    /**
     * Does nothing until setMenu has run. Item 112 is added only when the JSON yields an icon URL.
     * A positive tag_id takes precedence over url. For example, {"tag_id":5,"url":"x"} opens the
     * rubric page with the flow ID extra 5. If neither is present, the intent is cleared and a click does
     * nothing.
     */
    public SideBarActionBar showHoliday(String holidayInfo) {
        if (holidayInfo != null && !TextUtils.isEmpty(holidayInfo)) {
            if (activity != null && menu != null) {
                try {
                    JSONObject jsonObject = new JSONObject(holidayInfo);
                    String iconUrl = UtilsBase.getIconUrl(activity, jsonObject);
                    if (iconUrl != null && !TextUtils.isEmpty(iconUrl)) {
                        View view = activity.getLayoutInflater().inflate(R.layout.ab_holiday_layout, null);
                        // The tap is recognised in onClick by the id R.id.holiday, so the inflated
                        // layout's clickable view must carry that id.
                        MenuHelper.addMenuItemWithView(menu, 112, view);
                        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.holiday_icon);
                        imageView.setImageURI(iconUrl);
                        view.setOnClickListener(this);
                    }

                    // Check tagId
                    if (jsonObject.optLong("tag_id", -1) > 0) {
                        holidayIntent = new Intent(activity, RubricPageStandAloneActivity.class);
                        holidayIntent.putExtra("extra_tag_rubric", true);
                        holidayIntent.putExtra("ru.pelraro.mailnews.flow.extras.ID", jsonObject.getLong("tag_id"));
                    } else if (!TextUtils.isEmpty(jsonObject.optString("url", ""))) {
                        holidayIntent = new Intent(activity, StandAloneWebViewActivity.class);
                        holidayIntent.putExtra("ru.pelraro.malinews.extra.PARAM", jsonObject.getString("url"));
                    } else {
                        holidayIntent = null;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return this;
    }


    /**
     * Removes the menu items in group 0, drops the custom background and holiday target, then
     * re-applies the themed toolbar color and an app bar elevation of 10 pixels.
     */
    public SideBarActionBar reset() {
        if (menu != null) {
            menu.removeGroup(0);
        }
        activity.getSupportActionBar().setBackgroundDrawable(null);
        holidayIntent = null;
        if (activity instanceof ActionBarActivityBase) {
            if (((ActionBarActivityBase) activity).getToolbar() != null) {
                ThemeUtils.applyToolbarColor(((ActionBarActivityBase) activity).getToolbar());
            }
            if (((ActionBarActivityBase) activity).getAppBarLayout() != null) {
                ViewCompat.setElevation(((ActionBarActivityBase) activity).getAppBarLayout(), 10);
            }
        }
        return this;
    }

    /**
     * Each id must be one that createMenuItemSpec knows, because its spec is used without a null
     * check.
     */
    public SideBarActionBar addMenuItems(int ... itemIds) {
        for(int itemId : itemIds) {
            MenuItemSpec spec = createMenuItemSpec(itemId);
            MenuHelper.addMenuItemWithIcon(menu, spec.itemId, spec.titleRes, spec.iconRes);
        }
        return this;
    }

    /**
     * Returns null for any id not listed, including 102 and 112, which are built elsewhere.
     */
    public MenuItemSpec createMenuItemSpec(int itemId) {
        MenuItemSpec result = null;
        switch (itemId) {
            case 104:
                result = new MenuItemSpec(R.drawable.ic_mailnews_fav_unchecked, itemId, R.string.add_to_fav);
                break;
            case 103:
                result = new MenuItemSpec(R.drawable.ic_mailnews_fav_checked, itemId, R.string.remove_fav);
                break;
            case 110:
                result = new MenuItemSpec(R.drawable.ic_mailnews_trash, itemId, R.string.deleted_from_favorite);
                break;
            case 100:
                result = new MenuItemSpec(R.drawable.ic_mailnews_search, itemId, R.string.ab_search_hint);
                break;
            case 101:
                result = new MenuItemSpec(R.drawable.ic_mailnews_share, itemId, R.string.share_link);
                break;
            case 105:
                result = new MenuItemSpec(R.drawable.ic_mailnews_font, itemId, R.string.font_settings);
                break;
            case 107:
                result = new MenuItemSpec(R.drawable.ic_mailnews_sort_from_old, itemId, R.string.comments_from_first);
                break;
            case 108:
                result = new MenuItemSpec(R.drawable.ic_mailnews_sort_from_last, itemId, R.string.comments_from_last);
                break;
            case 109:
                result = new MenuItemSpec(R.drawable.ic_mailnews_edit, itemId, R.string.edit);
                break;
            case 111:
                result = new MenuItemSpec(R.drawable.ic_mailnews_download, itemId, R.string.img_download);
                break;
        }
        return result;
    }

    public final boolean isSearchActive() {
        return searchActive;
    }


    /**
     * In sidebar mode with an activity that is not a SideBarActivity, nothing happens. An
     * IllegalStateException from going back is printed instead of thrown.
     */
    public void handleBack() {
        if (sideBarMode && activity instanceof SideBarActivity) {
            ((SideBarActivity) activity).toggleDrawer();
        } else if (!sideBarMode) {
            try {
                if (activity.hasActionBar()) {
                    activity.onBackPressed();
                } else {
                    activity.navigateBack();
                }
            } catch (IllegalStateException ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * The default listener is asked first and wins when it returns true. Next comes the handler
     * registered for the item's id. Only then are home and search handled here: home acts as back,
     * and 100 opens SearchActivity. Any other id returns false so the activity can handle it.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (defaultMenuListener != null && defaultMenuListener.onMenuItemClick(item)) {
            handled = true;
        } else {
            if (menuClickListeners != null) {
                MenuItem.OnMenuItemClickListener listener = menuClickListeners.get(item.getItemId());
                if (listener != null) {
                    if (listener.onMenuItemClick(item)) {
                        return true;
                    }
                }
            }
            if (item.getItemId() == android.R.id.home) {
                handleBack();
                handled = true;
            } else if (item.getItemId() == 100) {
                activity.startActivity(new Intent(activity, SearchActivity.class));
                handled = true;
            }
        }
        return handled;
    }

    public MenuItem findMenuItem(int itemId) {
        return menu == null ? null : menu.findItem(itemId);
    }

    public String getSearchQuery() {
        SearchView searchView = getSearchView();
        // Prefers the live text in the search view and falls back to the stored query, which may
        // be null.
        return searchView != null ? searchView.getQuery().toString() : searchQuery;
    }

    public SideBarActionBar setWeatherItemVisible(boolean visible) {
        MenuItem item = findMenuItem(102);
        if (item != null) {
            // Collapsing the weather item into the overflow is how it is hidden; without item 102
            // this does nothing.
            MenuHelper.setShowAsAction(item, visible ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return this;
    }

    /**
     * Needs a non-empty list and item 102 with an action view that holds weather_img and
     * weather_text. Only the first entry is shown, with plus signs stripped, so "+5" becomes "5"
     * followed by the celsius string; its url is kept for taps.
     */
    public void updateWeather(List<Weather> weather) {
        final MenuItem item = findMenuItem(102);
        if (item != null) {
            View weatherView = item.getActionView();
            final ImageView weatherImg = (ImageView) weatherView.findViewById(R.id.weather_img);
            final TextView weatherText = (TextView) weatherView.findViewById(R.id.weather_text);
            weatherUrl = weather.get(0).getUrl();
            String degree = weather.get(0).getDegree();
            if (degree.contains("+")) {
                degree = degree.replaceAll("\\+", "");
            }
            Weather current = weather.get(0);
            weatherText.setText(degree + activity.getString(R.string.celsius));
        }
    }

    public void loadWeather() {

        try {
            // A non-empty list shows the weather item if there is one and hands the first entry to
            // a SideBarActivity, then returns. A null or empty list, or an SQLException, falls
            // through and hides the item.
            List<Weather> weather = DatabaseManagerBase.getInstance().getWeather();
            if (weather != null && !weather.isEmpty()) {
                if (findMenuItem(102) != null) {
                    updateWeather(weather);
                    setWeatherItemVisible(true);
                }
                if (activity instanceof SideBarActivity) {
                    ((SideBarActivity) activity).setWeather2(weather.get(0));
                }

                return;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        setWeatherItemVisible(false);
    }


    /**
     * Inflates and installs the title view only once and sets this object as its click listener.
     * Later calls just switch the bar back to the custom view with the built-in title off, which
     * closeSearch needs after the search view took the bar.
     */
    void ensureCustomTitle() {
        final ActionBar actionBar = activity.getSupportActionBar();
        if (titleView == null) {
            View customNav = LayoutInflater.from(activity).inflate(R.layout.ab_custom_title, null);
            titleView = customNav;
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            actionBar.setCustomView(titleView, params);
            titleText = (TextView) titleView.findViewById(R.id.action_bar_title);
            titleView.setOnClickListener(this);
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    public void onRubricSelected(RubricBase rubric, int type) {
        setTitle(rubric.getName());
    }

    @Override
    public void onClick(View v) {
        // A title tap scrolls the provided list back to the top. A weather tap opens weatherUrl,
        // or briefly shows a no-connection alert when the url is empty. A holiday tap opens
        // holidayIntent.
        if (v == titleView) {
            if (layoutProvider != null && layoutProvider.getLayoutManager() != null) {
                layoutProvider.getLayoutManager().scrollToPosition(0);
            }
        } else if (v.getId() == R.id.weather_btn) {
            if (!TextUtils.isEmpty(weatherUrl)) {
                openWebview(activity, weatherUrl);
            } else {
                try {
                    BottomTimedAlertDialogFragment dialogFragment = BottomTimedAlertDialogFragment.newInstance(
                            activity.getString(R.string.alertbottomdialog_noconnection), true);
                    dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getDialogName());
                } catch (Throwable ignore) {
                }
            }
        } else if (v.getId() == R.id.holiday) {
            if (activity != null) {
                if (holidayIntent != null) {
                    // The analytics category is the tag id as text, or else the url, whichever
                    // showHoliday stored; for example, tag_id 5 sends "5".
                    String category = "";
                    if (holidayIntent.hasExtra("ru.pelraro.mailnews.flow.extras.ID")) {
                        category = String.valueOf(holidayIntent.getLongExtra("ru.pelraro.mailnews.flow.extras.ID", -1));
                    } else if (holidayIntent.hasExtra("ru.pelraro.malinews.extra.PARAM")) {
                        category = holidayIntent.getStringExtra("ru.pelraro.malinews.extra.PARAM");
                    }
                    MailnewsAnalytics.sendAdIconClickEvent(activity, category);
                    activity.startActivity(holidayIntent);
                }
            }
        }
    }


    public SideBarActionBar setDisplayOptions(int options) {
        activity.getSupportActionBar().setDisplayOptions(options);
        return this;
    }

    /**
     * Needs search item 100 to exist, since the search view is used without a check.
     */
    public void setQueryListener(SearchView.OnQueryTextListener searchTextListener) {
        getSearchView().setOnQueryTextListener(searchTextListener);
    }

    public static void openWebview(Context context, String url) {
        try {
            StandAloneWebViewActivity.start(context, url, 0L, -1, false);
        } catch (Throwable ignore) {
        }
    }

    /**
     * A null query becomes "" only when a search view exists; without one, null is stored and
     * getSearchQuery returns null.
     */
    public void setSearchQuery(String query, boolean loadEnclosed) {
        SearchView searchView = getSearchView();
        if (searchView != null) {
            if (query == null) {
                query = "";
            }
            searchView.setQuery(query, loadEnclosed);
        }
        this.searchQuery = query;

    }

    public void setLayoutProvider(LayoutManagerProvider layoutProvider) {
        this.layoutProvider = layoutProvider;
    }

    public void clearLayoutProvider() {
        this.layoutProvider = null;
    }

    /**
     * Only sets the flag; invalidating the options menu makes the activity rebuild the menu so the
     * flag takes effect.
     */
    public void startSearch() {
        searchActive = true;
        activity.invalidateOptionsMenu();
    }

    public void onPause() {
        paused = false;
    }

    public void onResume() {
        paused = true;
    }

    /**
     * titleText must already exist, so ensureCustomTitle, setTitle or setMenu has to run first.
     * Each item other than 112 must have an icon.
     */
    public void applyAlpha(Menu menu) {
        for (int idx = 0; idx < menu.size(); idx++) {
            MenuItem item = menu.getItem(idx);
            if (item.getItemId() == 112) {
                ImageView imageView = (ImageView) item.getActionView().findViewById(R.id.holiday_icon);
                imageView.setAlpha(menuAlpha / (float) 0xFF);
            } else {
                item.getIcon().setAlpha(Math.round(menuAlpha));
            }
        }
        titleText.setAlpha(menuAlpha / (float) 0xFF);
    }

    @SuppressWarnings("deprecation")
    public SideBarActionBar setBackground(int res) {
        if (activity != null && activity.getSupportActionBar() != null) {
            // From Lollipop on, the drawable is resolved against the activity theme; older
            // versions use the deprecated overload without a theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getSupportActionBar().setBackgroundDrawable(activity.getResources().getDrawable(res, activity.getTheme()));
            } else {
                activity.getSupportActionBar().setBackgroundDrawable(activity.getResources().getDrawable(res));
            }
        }
        return this;
    }

    /** The menu is built on the action bar itself (setMenu, setSideBarMode, addMenuItems). */
    public SideBarActionBar getMenuBuilder() {
        return this;
    }

    /* The older screens' names of the menu building above. */

    public SideBarActionBar withMenu(Menu menu) {
        return setMenu(menu);
    }

    public SideBarActionBar setItems(int[] itemIds) {
        return addMenuItems(itemIds);
    }

    /** Shows or hides the screen's action bar. */
    public SideBarActionBar setVisible(boolean visible) {
        if (visible) {
            activity.getSupportActionBar().show();
        } else {
            activity.getSupportActionBar().hide();
        }
        return this;
    }
}
