/*
 * Hosts a navigation drawer whose list shows a header with weather and currencies, the sorted
 * rubrics, fixed menu rows and, when ads are allowed, appwall banners. onCreate wires the drawer,
 * list, broadcast receiver and service binding, then starts the rubric and informer loads. Rubrics
 * flow from rubricsLoader through the view model's LiveData into onRubricsLoaded and
 * refreshSidebarItems, which rebuild sideBarItems and keep the selection. Taps are caught by a
 * gesture detector on the list and handed to the subclass's openItem. The adapter's row 0 is
 * always the header, so list index i is adapter position i + 1.
 */
package ru.pelraro.contentapps.engine.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.notifications.NotificationsManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import app.engine.ui.res.AttrIds;
import app.engine.ui.res.ColorIds;
import app.engine.ui.res.DimenIds;
import app.engine.ui.res.DrawableIds;
import app.engine.ui.res.ExitHelper;
import app.engine.ui.res.IntegerIds;
import app.engine.ui.res.LayoutIds;
import app.engine.ui.res.SharedViewPool;
import app.engine.ui.res.StringIds;
import app.engine.ui.res.ViewIds;
import gen.app.res.ui.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import pl.tajchert.sample.DotsTextView;

import ru.pelraro.activity.SettingsAboutActivity;
import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.contentapps.engine.services.MailnewsActivitiesService;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.contentapps.engine.widgets.DrawerHeader;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.RegionNavigator;
import ru.pelraro.mailnews.arch.ui.dialogs.WhatsNewDialog;
import ru.pelraro.mailnews.arch.ui.viewmodels.RubricsViewModel;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.models.Currency;
import ru.pelraro.mailnews.arch.models.Informer5Rate;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.Weather;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.interactors.InteractorRxWrapper;
import ru.pelraro.mailnews.arch.repository.RubricFetcher;
import ru.pelraro.mailnews.arch.repository.RubricRepository;
import ru.pelraro.mailnews.arch.modules.RubricProviders;
import ru.pelraro.mailnews.arch.utils.Constants;
import ru.pelraro.uikit.view.FontTextView;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag( logTag = "SideBarActivity" )
public abstract class SideBarActivity extends ActionBarActivityBase implements SearchView.OnQueryTextListener, Observer {
    public static final Log LOG = Log.getLog(SideBarActivity.class);
    /**
     * Found in onCreate; most drawer methods use it without a null check, so they must run after
     * onCreate.
     */
    private DrawerLayout drawerLayout;
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy.
     */
    private SidebarReceiver updateReceiver;
    /**
     * Null until the first refreshSidebarItems; after that the same list object is cleared and
     * refilled. Index i here is adapter position i + 1 because of the header row.
     */
    private ArrayList<SideBarItem> sideBarItems;
    /**
     * Rebuilt by each setupActionBar call and added as a drawer listener.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Created in onCreate before any load starts; it collects the subscriptions of the rubric,
     * informer and what's-new work and is disposed in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables5;
    /**
     * Starts empty, never null; replaced by the sorted list on each refreshSidebarItems call.
     */
    private @NonNull List<Rubric> rubrics = Collections.emptyList();
    private SidebarAdapter adapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Null until the service connection delivers a DumpBinder; the load-more row reads its loading
     * state at bind time.
     */
    private MailnewsActivitiesService.DumpBinder activitiesBinder;
    private GestureDetector gestureDetector;
    private ServiceConnection serviceConnection;
    /**
     * Created in onCreate only when ads are allowed, otherwise null.
     */
    private com.my.target.r3.b_2 appwallAd;
    private RubricsViewModel viewModel;
    /**
     * Built once in onCreate from the app component's stores; refreshRubrics runs it.
     */
    private InteractorRxWrapper rubricsLoader;
    /**
     * Handed to the drawer toggle, so it must be found before setupActionBar runs.
     */
    Toolbar toolbar2;

    /**
     * Pairs the weather and currency lists for the drawer header; it stores the references it is
     * given.
     */
    public static class InformerData {
        private final List<Weather> weathers;
        private final List<Currency> currencies;

        public InformerData(List<Weather> weathers, List<Currency> currencies) {
            this.weathers = weathers;
            this.currencies = currencies;
        }

        public List<Currency> getCurrencies() {
            return currencies;
        }

        public List<Weather> getWeathers2() {
            return weathers;
        }
    }

    /**
     * Minimal concrete screen: rubric rows start MainBlocksActivity and finish this screen, other
     * rows are handled in place.
     */
    public static class SideBarActivityImpl extends SideBarActivity {

        @Override
        protected void openItem(final SideBarItem sideBarItem, long touchMilisecond) {
            Analytics.trackSideBarItem(SideBarActivityImpl.this, sideBarItem.name);
            // A rubric row hands off to MainBlocksActivity with the tap time and this screen
            // finishes, so it is not left on the back stack.
            if (SideBarActivity.hasRubric(sideBarItem)) {
                MainBlocksActivity.startWithItem(this, sideBarItem, touchMilisecond);
                // Logged only when the concrete instance is also an ArticleBase.
                if (this instanceof ArticleBase) {
                    Analytics.trackArticleExit(this);
                }
                finish();
            } else {
                // The load-more row (type 48) leaves the drawer open; every other row closes it
                // before onItemClicked runs.
                if (sideBarItem.type != 48) {
                    closeDrawer();
                }
                onItemClicked(sideBarItem);
            }
        }

        @Override
        protected void onSidebarRefreshed() {

        }

        @Override
        protected void onRubricsLoaded(List<Rubric> rubrics) {
            super.onRubricsLoaded(rubrics);
        }

        @Override
        public int getContentLayoutId() {
            return 0;
        }
    }


    protected NavigationView navigationView;
    /**
     * Search text is not handled here; returning false leaves the SearchView's default behaviour
     * in place.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    /**
     * Feeds every list touch to gestureDetector but returns false from the intercept, so the
     * RecyclerView still scrolls and its children still get their events; taps are acted on only
     * through TapGestureListener.
     */
    private class TouchInterceptor implements RecyclerView.OnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
            gestureDetector.onTouchEvent(e);
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }

    /**
     * Turns confirmed single taps on drawer rows into openItem calls.
     */
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The tap time is taken before the view lookups and travels into openItem.
            long touchMilisecond = System.currentTimeMillis();
            final View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // The header row is not a menu item, so taps on it are ignored.
            if (child instanceof DrawerHeader){
                return false;
            }
            if (child != null) {
                // getPosition gives the adapter position that the holder lookup needs; the lookup
                // is null when no bound holder sits at that position, and then the tap is dropped.
                // The cast holds because this adapter only creates ItemViewHolder.
                final int adapterPosition = layoutManager.getPosition(child);
                final ItemViewHolder holderForAdapterPosition = (ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(adapterPosition);
                if (holderForAdapterPosition != null) {
                    final SideBarItem sideBarItem = holderForAdapterPosition.item;
                    Rubric rubric = sideBarItem.rubric;
                    if (rubric != null){
                        // Gallery and video rubric rows also record a performance counter before
                        // opening.
                        if (Rubric.GALLERY.getId().equals(rubric.getId())) {
                            trackEvent(PerformanceEvent.create("Counter_PhotoreportList", true));
                        } else
                        if (Rubric.VIDEO.getId().equals(rubric.getId())) {
                            trackEvent(PerformanceEvent.create("Counter_VideoreportList", true));
                        }
                    }
                    openItem(sideBarItem, touchMilisecond);
                    // The pressed look is set after openItem returns, and the load-more row is
                    // left unpressed.
                    if (holderForAdapterPosition.getItemViewType() != 48){
                        holderForAdapterPosition.itemView.setPressed(true);
                    }
                }
            }
            // The intercept ignores this return value, so returning false has no effect on the
            // list.
            return false;
        }
    }

    /**
     * Of the three callbacks only the one taking just the ad acts: it rebuilds the rows from the
     * current rubrics, so refreshSidebarItems appends whatever appwallAd.c() now returns. The
     * other two ignore their arguments.
     */
    private final com.my.target.r3.b_2.b_3 adListener = new com.my.target.r3.b_2.b_3() {
        @Override
        public void a(@NonNull com.my.target.r3.b_2 ad) {
            refreshSidebarItems(rubrics);
        }

        @Override
        public void a(@NonNull com.my.target.r3.c.a banner, @NonNull com.my.target.r3.b_2 ad) {

        }

        @Override
        public void a(@NonNull String reason, @NonNull com.my.target.r3.b_2 ad) {

        }
    };

    /**
     * Adapter over sideBarItems with one extra leading header row; the header's data is
     * informerData, which loadInformer and setWeather2 replace before rebinding position 0 only.
     */
    private final class SidebarAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private InformerData informerData;

        @Override
        public
        @NonNull
        ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 49 is the header with the informer
            if (viewType == 49) {
                // The header is built in code, with no inflation.
                return new ItemViewHolder(new DrawerHeader(SideBarActivity.this));
            }
            LayoutInflater inflater = LayoutInflater.from(SideBarActivity.this);

            // Other view types are inflated by SideBarItem.inflateItemLayout with the type code as
            // the key.
            return new ItemViewHolder(SideBarItem.inflateItemLayout(inflater, parent, viewType));
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            final SideBarItem item = holder.item;
            // The header holder has no item and stops here. Appwall rows call onAdShown on every
            // attach, so a row scrolled out and back in reports again.
            if (item == null) return;
            if (item.type == 46) {
                onAdShown(item.adId);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Position 0 is the header; position p shows sideBarItems[p - 1], so position 3 binds
            // the item at index 2.
            if (position > 0) {
                holder.bindItem(sideBarItems.get(position - 1));
            } else {
                holder.bindHeader(informerData);
            }

        }

        /**
         * Rows use their item's type code as view type, so holders are recycled only among rows of
         * the same kind.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 49;
            } else {
                final int i = position - 1;
                return sideBarItems.get(i).type;
            }
        }

        void setInformerData(InformerData informerData) {
            this.informerData = informerData;
        }

        @Override
        public int getItemCount() {
            // One more than the item count for the header, e.g. 12 items give 13 rows; zero before
            // the first refresh, so not even the header shows until sideBarItems exists.
            return sideBarItems == null ? 0 : sideBarItems.size() + 1;
        }
    }

    /**
     * Holds the views of one row; layouts differ by type, so a lookup is null when that layout
     * lacks the id.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        DotsTextView dotsView;
        /**
         * The item last bound; stays null for the header holder.
         */
        SideBarItem item;
        final View hookView;
        final FontTextView titleView;
        final FontTextView subtitleView;
        final SimpleDraweeView iconView;
        final SimpleDraweeView actionView;
        @Nullable
        private final Drawable itemBackground;
        @ColorInt
        private final int transparentColor;


        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.title);
            dotsView = itemView.findViewById(ViewIds.dots);
            subtitleView = itemView.findViewById(ViewIds.subtitle);
            iconView = itemView.findViewById(ViewIds.icon);
            actionView = itemView.findViewById(ViewIds.action);
            hookView = itemView.findViewById(ViewIds.hook);
            // Reads the theme's navigation_view_item_background drawable once per holder; the
            // TypedArray must be recycled, hence the finally.
            TypedArray ta = getTheme().obtainStyledAttributes(new int[]{AttrIds.navigation_view_item_background});
            try {
                itemBackground = ContextCompat.getDrawable(SideBarActivity.this, ta.getResourceId(0, 0));
            } finally {
                ta.recycle();
            }

            // Fully transparent, used when the theme gives no background drawable.
            transparentColor = Color.parseColor("#00000000");
        }


        void bindItem(SideBarItem item) {
            this.item = item;
            //по причине возможного переиспользоваия иконки
            if (iconView != null) {
                iconView.setController(null);
            }
            // Recycled holders keep earlier colours, so both branches set background and title
            // colour on every bind: a selected visible row gets the pressed colours, any other row
            // gets the theme background and the plain title colour.
            if (item.isVisible() && item.selected) {
                itemView.setBackgroundColor(ContextCompat.getColor(SideBarActivity.this, ColorIds.sidebar_pressed));
                titleView.setTextColor(ContextCompat.getColor(SideBarActivity.this, ColorIds.sidebar_title_selected));
            } else {
                if (itemBackground == null) {
                    itemView.setBackgroundColor(transparentColor);
                } else {
                    itemView.setBackground(itemBackground);
                }

                // Resources.getColor with a theme exists from API 23; older releases use the
                // single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (titleView != null) {
                        titleView.setTextColor(getResources().getColor(ColorIds.sidebar_title, SideBarActivity.this.getTheme()));
                    }
                } else {
                    if (titleView != null) {
                        titleView.setTextColor(getResources().getColor(ColorIds.sidebar_title));
                    }
                }
            }

            // 44 - regular item, 46 - appwall banner, 48 - "load more" item
            switch (item.type) {
                // Appwall row: image, optional action image, title, and a subtitle whose hook view
                // is shown or hidden together with it.
                case 46:
                    if (iconView != null) {
                        iconView.setImageURI(item.imageUrl);
                    }
                    if (!TextUtils.isEmpty(item.actionImageUrl)) {
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setImageURI(item.actionImageUrl);
                    } else {
                        actionView.setVisibility(View.GONE);
                    }
                    setTextIfPresent(titleView, item.title);

                    if (!TextUtils.isEmpty(item.subtitle)) {
                        hookView.setVisibility(View.VISIBLE);
                        subtitleView.setVisibility(View.VISIBLE);
                        subtitleView.setText(item.subtitle);
                    } else {
                        subtitleView.setVisibility(View.GONE);
                        hookView.setVisibility(View.GONE);
                    }
                    break;
                // Loading state is read from the binder at bind time, so updateLoadMoreItem must
                // rebind this row when the state changes. While loading, the title shows the
                // loading text and the dots animate; otherwise the load-more text shows and
                // pressed and focus state are cleared. Formatting with "%s" returns the string
                // unchanged.
                case 48:
                    setTextIfPresent(titleView, item.title);
                    subtitleView.setVisibility(View.GONE);
                    if(activitiesBinder != null && activitiesBinder.isLoading()){
                        setTextIfPresent(titleView, String.format(Locale.ENGLISH, "%s", getString(StringIds.sideBar_loading)));
                        dotsView.showAndPlay();
                        dotsView.setVisibility(View.VISIBLE);
                    }else{
                        setTextIfPresent(titleView, String.format(Locale.ENGLISH, "%s", getString(StringIds.sideBar_loadmore)));
                        dotsView.hideAndStop();
                        dotsView.setVisibility(View.GONE);
                        itemView.setPressed(false);
                        itemView.clearFocus();
                    }
                    break;
                // Regular rows show the item's name, not its title.
                case 44:
                    setTextIfPresent(titleView, item.name);
                    break;
            }
        }

        /**
         * Skips layouts without a title view and null text, leaving whatever text the recycled
         * view already had.
         */
        private void setTextIfPresent(FontTextView titleView, @Nullable String title) {
            if (titleView != null && title != null) {
                titleView.setText(title);
            }
        }

        /**
         * Only the header view can show informer data; other holders ignore the call.
         */
        void bindHeader(InformerData informerData) {
            if (itemView instanceof DrawerHeader) {
                ((DrawerHeader) itemView).bindData(informerData);
            }
        }
    }

    @NonNull
    public List<Rubric> getRubrics() {
        // Returns the field itself, the last sorted list, not a copy.
        return rubrics;
    }

    /**
     * A type-47 row with the rubrics string comes before the rubric rows only when there is at
     * least one rubric; an empty list gives an empty result.
     */
    @NonNull
    private ArrayList<SideBarItem> buildRubricItems() {
        ArrayList<SideBarItem> result = new ArrayList<>();
        int size = rubrics.size();
        if (size > 0) {
            result.add(new SideBarItem(47, getString(StringIds.sideBar_rubrics), false));
        }
        for (int i = 0; i < size; i++) {
            result.add(createRubricItem(rubrics.get(i)));
        }
        return result;
    }

    /**
     * Returns the first selected row, or null before the first refresh or when none is selected.
     */
    @Nullable
    private SideBarItem findSelectedItem() {
        if (sideBarItems != null && !sideBarItems.isEmpty()) {
            for (int i = 0; i < sideBarItems.size(); i++) {
                if (sideBarItems.get(i).selected) {
                    return sideBarItems.get(i);
                }
            }
        }
        return null;
    }

    public void showSenderLayout() {
        final View view1 = findViewById(ViewIds.sender_layout);
        view1.setVisibility(View.VISIBLE);

    }

    /**
     * Only logs here; reloadRubrics, which the connected broadcast triggers, ends up here.
     */
    public void loadRubrics() {
        LOG.d("doLoadRubrics");
    }

    protected void reloadRubrics() {
        loadRubrics();
    }

    /**
     * true shows the drawer indicator and syncs it with the drawer; false turns the indicator off
     * and the action bar shows the up arrow instead. Each call builds a new toggle through
     * setupDrawerToggle, so drawerLayout and toolbar2 must already be found.
     */
    @SuppressLint("RestrictedApi")
    public void setupActionBar(boolean needDrawToggle) {
        setupDrawerToggle();
        final ActionBar supportActionBar = getSupportActionBar();

        drawerToggle.setDrawerIndicatorEnabled(needDrawToggle);

        if (supportActionBar != null) {
            supportActionBar.setDefaultDisplayHomeAsUpEnabled(!needDrawToggle);
            supportActionBar.setDisplayHomeAsUpEnabled(!needDrawToggle);
            if (needDrawToggle) {
                supportActionBar.setHomeButtonEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
                // syncState aligns the indicator with whether the drawer is currently open.
                drawerToggle.syncState();
            }
        }
    }

    private void setupDrawerToggle() {
        // StringIds.ok serves as both the open and the close description; adding the toggle as a
        // drawer listener lets it follow the drawer's slides.
        drawerToggle = new ActionBarDrawerToggle(this,
                                                 drawerLayout,
                                                 toolbar2, StringIds.ok, StringIds.ok);
        drawerLayout.addDrawerListener(drawerToggle);
    }

    public final ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    public View getDrawerView() {
        return drawerLayout;
    }

    /**
     * Observer of the view model's rubrics; records the flow step in Crashlytics, then rebuilds
     * the rows.
     */
    protected void onRubricsLoaded(List<Rubric> rubrics) {
        Crashlytics.setString("app-flow", "SideBarActivity_onRubricsLoaded" + getClass());
        refreshSidebarItems(rubrics);
    }

    /**
     * Sorts the given list in place by RubricComparators.byNumber, so the caller's list is
     * reordered, then keeps it as rubrics. Rows are rebuilt in a fixed order: the rubric section,
     * the fixed menu rows, then, when ads are allowed and the appwall has banners, a divider and
     * one type-46 row per banner.
     */
    protected void refreshSidebarItems(@NonNull List<Rubric> rubrics) {
        LOG.i("refreshSidebarItems");
        Collections.sort(rubrics, Constants.RubricComparators.byNumber);
        this.rubrics = rubrics;

        ArrayList<SideBarItem> items = buildRubricItems();
        // If building a fixed row throws, the rows added before it stay and the rest are skipped;
        // the error is only printed.
        try {
            items.add(new SideBarItem(45, getString(StringIds.another), false));

            items.add(new SideBarItem(44, getString(StringIds.sideBar_programm), DrawableIds.ic_drawer_programm, 0, true));
            items.add(new SideBarItem(45, getString(StringIds.another), false));
            items.add(new SideBarItem(44, getString(StringIds.sideBar_notifications), DrawableIds.ic_drawer_notifications, 0, true));
            items.add(new SideBarItem(44, getString(StringIds.sideBar_fav), DrawableIds.ic_drawer_fav, 0, true));

            // The load-more row is named with the load-more string, which is how
            // updateLoadMoreItem finds it.
            items.add(new SideBarItem(48, getString(StringIds.sideBar_loadmore), DrawableIds.ic_drawer_download, DrawableIds.ic_drawer_info, false));

            items.add(new SideBarItem(44, getString(StringIds.sideBar_feedback), DrawableIds.ic_drawer_feedback, 0, false));
            items.add(new SideBarItem(44, getString(StringIds.settings_title), DrawableIds.ic_drawer_settings, 0, false));
            items.add(new SideBarItem(44, getString(StringIds.sideBar_about), DrawableIds.ic_drawer_about, 0, false));
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // appwallAd is created in onCreate under the same areAdsAllowed check.
        if (PreferencesTools.areAdsAllowed(this) && appwallAd.c().size() > 0) {
            List<com.my.target.r3.c.a> banners = appwallAd.c();
            items.add(SideBarItem.createAppwallDivider());
            for (com.my.target.r3.c.a banner : banners) {
                items.add(new SideBarItem(46, banner, false));
            }
        }

        LOG.d("refreshSidebarItems: old.size = " + ((sideBarItems == null) ? "0" : String.valueOf(sideBarItems.size())) + ", new.size = " + items.size());

        // The selection is captured before the list is cleared and reapplied through selectItem,
        // which matches by equals; it carries over only when a new row equals the old selected
        // one.
        SideBarItem selected = findSelectedItem();
        if (sideBarItems != null) {
            // The list object is reused, not replaced.
            sideBarItems.clear();
        } else
            sideBarItems = new ArrayList<>();
        sideBarItems.addAll(items);

        selectItem(selected);

        // onSidebarRefreshed runs before the adapter is notified, so a subclass sees the new rows
        // first.
        onSidebarRefreshed();
        adapter.notifyDataSetChanged();
    }


    /**
     * Maps rubric ids, narrowed from Long with intValue, to built-in drawer icons. A null rubric
     * or an id with no case, such as 7, returns 0, and a 0 makes createRubricItem fall back to the
     * rubric's own image.
     */
    private int getRubricIcon(Rubric rubric) {
        int resourceId = 0;
        if (rubric == null) {
            return resourceId;
        }
        switch (rubric.getId().intValue()) {
            case -2:
                resourceId = DrawableIds.ic_drawer_default;
                break;
            case -1:
                resourceId = DrawableIds.ic_drawer_day_pictuare;
                break;
            case 1000:
                resourceId = DrawableIds.ic_drawer_myregion;
                break;
            case 4:
                resourceId = DrawableIds.ic_drawer_politics;
                break;
            case 22:
                resourceId = DrawableIds.ic_drawer_culture;
                break;
            case 16:
                resourceId = DrawableIds.ic_drawer_economics;
                break;
            case 15:
                resourceId = DrawableIds.ic_drawer_sport;
                break;
            case 273:
                resourceId = DrawableIds.ic_drawer_health;
                break;
            case 152:
                resourceId = DrawableIds.ic_drawer_games;
                break;
            case 130:
                resourceId = DrawableIds.ic_drawer_hitech;
                break;
            case 144:
                resourceId = DrawableIds.ic_drawer_auto;
                break;
            case 268:
                resourceId = DrawableIds.ic_drawer_afisha;
                break;
            case 20:
                resourceId = DrawableIds.ic_drawer_events;
                break;
            case 19:
                resourceId = DrawableIds.ic_drawer_society;
                break;
            case 255:
                resourceId = DrawableIds.ic_drawer_deti;
                break;
        }
        return resourceId;
    }

    /**
     * With a built-in icon the rubric constructor is used; otherwise a type-44 row with the
     * rubric's image and name is made and the rubric is attached afterwards so hasRubric holds.
     * MY_FEED and MY_REGION rows also get a settings icon. A null rubric returns null; if
     * construction throws, the exception is printed and whatever item was built so far is
     * returned.
     */
    private SideBarItem createRubricItem(Rubric rubric) {
        SideBarItem item = null;
        if (rubric == null) {
            return null;
        }
        int resourceId = getRubricIcon(rubric);
        try {
            if (resourceId != 0) {
                item = new SideBarItem(rubric, resourceId, true);
            } else {
                item = new SideBarItem(44, rubric.getImage(), rubric.getName(), true);
                item.rubric = rubric;
            }
            if (Rubric.MY_FEED.getId().equals(rubric.getId()) || Rubric.MY_REGION.getId().equals(rubric.getId())) {
                item.settingsIconRes = DrawableIds.ic_drawer_myfeed_settings;
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return item;
    }

    /**
     * Rubric rows are the ones SideBarActivityImpl.openItem hands off to MainBlocksActivity.
     */
    public static boolean hasRubric(@Nullable SideBarItem item) {
        return item != null && item.rubric != null;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.drawer_layout;
    }

    /**
     * Observer hook: any notification from an observed Observable reloads the rubrics.
     */
    @Override
    public void update(Observable observable, Object o) {
        LOG.d("start to refresh rubrics from update");
        refreshRubrics();
    }

    /**
     * Routes the local broadcasts registered in onCreate; a null action is ignored. A connectivity
     * change asks the service for a connection check, connected reloads rubrics, load-dump
     * progress rebinds the load-more row, the two finish actions show the success or error
     * snackbar, and the sidebar update reloads rubrics.
     */
    private class SidebarReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.d("receive action " + action);
            if (action == null) {
                return;
            }
            if ("ru.pelraro.mailnews.arch.network.CHANGE_CONNECTIVITY".equals(action)) {
                MailnewsActivitiesService.requestConnectionCheck(SideBarActivity.this);
            } else if ("ru.pelraro.mailnews.network.action.CONNECTED".equals(action)) {
                reloadRubrics();
            } else if ("ru.pelraro.mailnews.actions.LOAD_DUMP".equals(intent.getAction())) {
                updateLoadMoreItem();
            } else if ("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH".equals(intent.getAction())){
                showLoadResult(false);
            } else if ("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH_ERROR".equals(intent.getAction())){
                showLoadResult( true);
            } else if ("ru.pelraro.mailnews.sidebaractivity.SIDEBAR_UPDATE".equals(action)){
                LOG.d("start to refresh rubrics from MailnewsActivitiesObserver");
                refreshRubrics();
            }
        }
    }

    private void updateLoadMoreItem(){
        // The row is looked up by its item's name. That name stays the load-more string even
        // while the row shows the loading text, because binding changes only the view, not
        // item.name.
        final int idx = indexOfItem(getString(StringIds.sideBar_loadmore));
        // idx is an index in sideBarItems, and +1 skips the header to give the adapter position;
        // index 8 rebinds position 9.
        if (idx >= 0) {
            adapter.notifyItemChanged(idx+1);
        }
    }

    /**
     * On every resume a callback is registered on the remote-config instance. When it runs, the
     * WhatsNewAlert value decides: "on" gathers the title, message and button texts and shows
     * WhatsNewDialog only if preferences say it should be shown; any other value writes true with
     * setWhatsNewShown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        final com.google.firebase.remoteconfig.g_2 instance = com.google.firebase.remoteconfig.g_2.g();
        instance.c().a(task -> {
            if (task.e()) {
                instance.b();
            }

            final String whatsNewAlertValue = instance.c("WhatsNewAlert");
            LOG.d("whats new status: " + whatsNewAlertValue);
            if ("on".equals(whatsNewAlertValue)) {
                final Map<String, String> titleMessageAndButtonText = new HashMap<>();
                titleMessageAndButtonText.put("ru.pelraro.mailnews.TITLE", instance.c("WhatsNew_Title"));
                titleMessageAndButtonText.put("ru.pelraro.mailnews.MESSAGE", instance.c("WhatsNew_Message"));
                titleMessageAndButtonText.put("ru.pelraro.mailnews.BUTTON", instance.c("WhatsNew_Button"));


                // The dialog step runs inside a stream added to disposables5, so dispose in
                // onDestroy cancels it if it is still pending.
                disposables5.add(io.reactivex.d_2.b(() -> {
                    boolean shouldShowWhatsNew = AppPreferences.getInstance().shouldShowWhatsNew();

                    if (shouldShowWhatsNew) {
                        WhatsNewDialog.newInstance(
                                titleMessageAndButtonText.get("ru.pelraro.mailnews.TITLE"),
                                titleMessageAndButtonText.get("ru.pelraro.mailnews.MESSAGE"),
                                titleMessageAndButtonText.get("ru.pelraro.mailnews.BUTTON"),
                                ViewUtils.getSuggestCallbacks(((MailNewsApplication) getApplicationContext()).getComponent().getPreferences())
                        ).show(getSupportFragmentManager(), WhatsNewDialog.class.getSimpleName());
                        AppPreferences.getInstance().setWhatsNewShown(false);

                        return Boolean.TRUE;
                    }

                    return Boolean.FALSE;
                })
                        .b(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .f());
            } else {
                AppPreferences.getInstance().setWhatsNewShown(true);
            }
        });
    }

    /*
     * Loads the rubrics in the background, drops the hidden ones
     * and posts the rest to the view model.
     */
    void refreshRubrics() {
        LOG.d("start to refresh rubrics");
        Crashlytics.setString("app-flow", "SideBarActivity_onCreate" + getClass());
        // The subscription goes into disposables5. The result reaches the rows indirectly:
        // viewModel.postRubrics feeds the LiveData observed in onCreate, which calls
        // onRubricsLoaded.
        disposables5.add(rubricsLoader
                .execute(Collections.emptyList())
                .b(io.reactivex.schedulers.Schedulers.io())
                .b(list -> {
                    List<Rubric> result = new ArrayList<>(list);

                    // Walking backwards lets remove(i) run without skipping the element that
                    // shifts into i. Boolean.FALSE.equals keeps rubrics whose visibility is null,
                    // so visibilities [true, false, null] leave the first and third.
                    for (int i = result.size() - 1; i >= 0; i--) {
                        if (Boolean.FALSE.equals(result.get(i).getVisibility())) {
                            result.remove(i);
                        }
                    }
                    return result;
                })
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a((io.reactivex.functions.Consumer<List<Rubric>>) list -> viewModel.postRubrics(list),
                   (io.reactivex.functions.Consumer<Throwable>) Throwable::printStackTrace));
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        // refresh only while there is no rubric besides the main page and my feed
        boolean test = true;
        // An empty list also leaves test true, so a screen with no rubrics reloads; [MAIN_PAGE,
        // MY_FEED] reloads, while any third rubric stops it.
        for (Rubric rubric : rubrics) {
            if (!Rubric.MAIN_PAGE.getId().equals(rubric.getId()) && !Rubric.MY_FEED.getId().equals(rubric.getId())) {
                test = false;
                break;
            }
        }
        if (test) {
            LOG.d("start to refresh rubrics from onConnectionStateMightChanged");
            refreshRubrics();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /*
     * Функция клика по пункту меню.
     */
    protected abstract void openItem(SideBarItem item, long touchMilisecond);

    /**
     * Called from refreshSidebarItems after sideBarItems is refilled and the selection restored,
     * before the adapter is notified.
     */
    protected abstract void onSidebarRefreshed();

    /**
     * Rebinds the load-more row so it reflects the binder's current state, then shows a snackbar
     * on the drawer layout that stays until OK is tapped. isLoadError picks the error or the
     * success text.
     */
    private void showLoadResult(boolean isLoadError){
        updateLoadMoreItem();
        Snackbar snackbar;
        snackbar = Snackbar.make(getDrawerView(), isLoadError?StringIds.load_all_error:StringIds.load_all_success, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(StringIds.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        // Context.getColor exists from API 23; older releases use Resources.getColor.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            snackbar.getView().setBackgroundColor(getColor(ColorIds.snack_bar_bg));
        }else {
            snackbar.getView().setBackgroundColor(getResources().getColor(ColorIds.snack_bar_bg));
        }
        snackbar.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle keeps its indicator in step with the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home taps that open or close the drawer; anything else goes to the
        // base class.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Looks the banner up by id and passes it to appwallAd; unknown ids are ignored.
     */
    private void onAdShown(final String adId) {
        final com.my.target.r3.c.a banner = findAdById(adId);
        if (banner != null) {
            appwallAd.b(banner);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: disposables5 and rubricsLoader exist before refreshRubrics and
        // loadInformer add to them, drawerLayout and toolbar2 are found before setupActionBar, and
        // the adapter is set before any result can arrive.
        super.onCreate(savedInstanceState);
        // The appwall object is built only when ads are allowed, and its listener rebuilds the
        // rows.
        if (PreferencesTools.areAdsAllowed(this)) {
            appwallAd = new com.my.target.r3.b_2(getResources().getInteger(IntegerIds.ad_appwall_slot), this);
            appwallAd.a(adListener);
            appwallAd.a(3600000L);
            appwallAd.d();
        }
        AppEventsLogger logger = AppEventsLogger.newLogger( this );

        Crashlytics.setString( "app-flow", "SideBarActivity_onCreate" + getClass() );

        //notifications part read bundle from intent
        Bundle pushPayload = getIntent().getBundleExtra( "ru.pelraro.mailnews.push_payloads" );
        // When the screen is opened from a push, the payload is logged with the app-events logger
        // and handed to NotificationsManager to present its card.
        if ( pushPayload != null ) {
            logger.logPushNotificationOpen( pushPayload );
            NotificationsManager.presentCardFromNotification( this, new Intent().putExtras( pushPayload ) );
        }

        AppComponent component = ( (MailNewsApplication) getApplication() ).getComponent();

        viewModel = ViewModelProviders.of( this ).get( RubricsViewModel.class );


        // The observer is bound to this activity's lifecycle, so posted rubrics reach
        // onRubricsLoaded only while it is active; refreshRubrics results always take this path.
        viewModel.getRubricsLiveData().observe(this, this::onRubricsLoaded);



        disposables5 = new io.reactivex.disposables.CompositeDisposable();

        rubricsLoader = new InteractorRxWrapper(
                new RubricFetcher(component.getRateStore(),
                                  component.getRepository(),
                                  new RubricRepository(
                                          component.getRepository(),
                                          RubricProviders.provideRubricStorage()
                                  ),
                                  RubricProviders.provideRubricApi(),
                                  RubricProviders.provideRubricCache(),
                                  RubricProviders.provideSettingsSource( component.getPreferences() ),
                                  RubricProviders.provideSchedulers(),
                                  RubricProviders.provideRubricMapper(),
                                  RubricProviders.provideRubricsInteractor(
                                          component.getRateStore(),
                                          component.getPreferences(),
                                          component.getUserInfo()),
                                  RubricProviders.provideRubricFilter()
                ) );

        gestureDetector = new GestureDetector( this, new TapGestureListener() );

        toolbar2 = findViewById(ViewIds.myToolBar);

        drawerLayout = findViewById(ViewIds.drawer_layout);

        TypedValue typedValue = new TypedValue();

        // The theme attribute is resolved with references followed, and its data becomes the
        // status bar colour behind the drawer.
        getTheme().resolveAttribute( AttrIds.mailnews_statusbar_backgroundcolor, typedValue, true );

        final int color = typedValue.data;

        drawerLayout.setStatusBarBackgroundColor( color );


        drawerLayout.setDrawerShadow( DrawableIds.drawer_shadow_new, Gravity.START );
        // isSideBarEnabled is read only here, so a subclass must give its final answer by
        // onCreate.
        if (!isSideBarEnabled()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        navigationView = findViewById( ViewIds.left_drawer );
        recyclerView = findViewById( ViewIds.drawer_content );
        // An older screen's own side bar layout (its ListView menu_list, filled by the screen) takes
        // the drawer list's place.
        if (getSideBarLayoutRes() != 0) {
            recyclerView.setVisibility(View.GONE);
            getLayoutInflater().inflate(getSideBarLayoutRes(), navigationView, true);
        }

        layoutManager = new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false );
        adapter = new SidebarAdapter();

        // The pool comes from SharedViewPool, so holders can be reused across lists that use it.
        recyclerView.setRecycledViewPool( SharedViewPool.get() );

        recyclerView.setLayoutManager( layoutManager );
        recyclerView.setAdapter( adapter );

        recyclerView.addOnItemTouchListener( new TouchInterceptor() );

        // The drawer indicator is on by default; a later setupActionBar(false) switches to the up
        // arrow and builds another toggle.
        setupActionBar( true );

        IntentFilter filter = new IntentFilter();
        filter.addAction("ru.pelraro.mailnews.actions.LOAD_DUMP");
        filter.addAction("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH");
        filter.addAction("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH_ERROR");
        filter.addAction( "ru.pelraro.mailnews.arch.network.CHANGE_CONNECTIVITY" );
        filter.addAction( "ru.pelraro.mailnews.network.action.CONNECTED" );
        filter.addAction( "ru.pelraro.mailnews.sidebaractivity.SIDEBAR_UPDATE" );
        updateReceiver = new SidebarReceiver();
        // Local broadcasts stay inside the app process; the receiver is removed in onDestroy.
        LocalBroadcastManager.getInstance( this ).registerReceiver( updateReceiver, filter );

        // On connect a DumpBinder is kept and, if a load is already running, the load-more row is
        // rebound to show it. On disconnect the error snackbar appears.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected( ComponentName componentName, IBinder iBinder ) {
                if ( iBinder instanceof MailnewsActivitiesService.DumpBinder ) {
                    activitiesBinder = (MailnewsActivitiesService.DumpBinder) iBinder;
                    if (activitiesBinder.isLoading()){
                        updateLoadMoreItem();
                    }
                }
            }

            @Override
            public void onServiceDisconnected( ComponentName componentName ) {
                showLoadResult(true);
            }
        };
        // BIND_AUTO_CREATE starts the service if needed; the binding is released in onDestroy.
        bindService(new Intent(this, MailnewsActivitiesService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        LOG.d("start to refresh rubrics from onCreate");
        refreshRubrics();

        //информер
        loadInformer();
    }

    /**
     * Fetches the informer through the repository, saves the first rate entry's extra, main and
     * secondary currencies and the weathers to the rate store, and sends the weathers plus
     * validated currencies to the header. The lambda given the error builds the same data from
     * what the rate store holds instead. The result is set on the adapter and only position 0 is
     * rebound.
     */
    public void loadInformer(){
        final AppComponent component = ( (MailNewsApplication) getApplication() ).getComponent();
        disposables5.add(io.reactivex.d_2.b(() ->
                                             component.getRepository().fetchInformer())
                               .b(getInformer5RateWrapper -> {
                                   // Only the first rate entry is read, cast to Informer5Rate.
                                   // clear comes before saveRates, so the stored rates come only
                                   // from this response.
                                   final List<Currency> currencies = ((Informer5Rate) getInformer5RateWrapper.getInformer().getRate().get(0)).getExtra();
                                   final List<Currency> mainCurrencies = ((Informer5Rate) getInformer5RateWrapper.getInformer().getRate().get(0)).getMain();
                                   final List<Weather> weathers = getInformer5RateWrapper.getInformer().getWeathers();
                                   final List<Currency> secondary = ((Informer5Rate) getInformer5RateWrapper.getInformer().getRate().get(0)).getSecondary();
                                   component.getRateStore().clear();
                                   component.getRateStore().saveRates( currencies, mainCurrencies, secondary);
                                   component.getRateStore().commit();
                                   component.getRateStore().saveWeathers( weathers);

                                   InformerData data = new InformerData(weathers, Currency.validate( currencies, mainCurrencies ));
                                   return data;
                               })
                               .d(error -> {
                                   error.printStackTrace();


                                   List<Weather> weathers = component.getRateStore().getWeathers();
                                   List<Currency> mainCurrencies = component.getRateStore().getMainCurrencies();
                                   List<Currency> currencies = Currency.validate( component.getRateStore().getExtraCurrencies(), mainCurrencies );
                                   // A null result from Currency.validate becomes an empty list,
                                   // so the header always gets a list.
                                   if ( currencies == null ) {
                                       currencies = Collections.emptyList();
                                   }
                                   InformerData data = new InformerData(weathers, currencies);
                                   return data;
                               })
                               .b( io.reactivex.schedulers.Schedulers.io())
                               .a( io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                               .a((io.reactivex.functions.Consumer<InformerData>) informerData -> {
                                   if (adapter != null) {
                                       adapter.setInformerData(informerData);
                                       // Only the header at position 0 is rebound.
                                       adapter.notifyItemChanged(0);
                                   }
                               },
                                  (io.reactivex.functions.Consumer<Throwable>) Throwable::printStackTrace));
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean isDrawerOpen() {
        // Asks about the navigationView drawer specifically.
        return drawerLayout.isDrawerOpen(navigationView);
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // Back closes an open drawer and is consumed; otherwise normal back handling runs. The
        // menu key toggles the drawer instead of opening an options menu.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            if ( isDrawerOpen() ) {
                closeDrawer();
                return true;
            } else {
                boolean result = super.onKeyDown( keyCode, event );
                return result;
            }
        } else if ( keyCode == KeyEvent.KEYCODE_MENU ) {
            toggleDrawer();
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    public boolean onMenuOpened( int featureId, Menu menu ) {
        // Opening the options panel toggles the drawer, and returning false keeps the panel itself
        // from opening.
        if ( featureId == Window.FEATURE_OPTIONS_PANEL ) {
            toggleDrawer();
            return false;
        }

        return super.onMenuOpened( featureId, menu );
    }

    @Override
    protected void onDestroy() {
        // serviceConnection is nulled after unbinding so the unbind runs at most once.
        // disposables5.dispose cancels pending loads so their callbacks do not reach this
        // destroyed screen. appwallAd is null when ads were not allowed.
        super.onDestroy();
        Crashlytics.setString("app-flow", "SideBarActivity_onDestroy: " + getClass());
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        drawerLayout.removeDrawerListener( drawerToggle );
        if (appwallAd != null){
            appwallAd.b();
        }
        disposables5.dispose();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Keeps a single selection: the first row equal to item, if visible and not yet selected,
     * becomes the only selected row and all rows rebind. An invisible or already selected match,
     * or no match, changes nothing. sideBarItems must already exist.
     */
    public void selectItem( SideBarItem item ) {
        for ( int i = 0; i < sideBarItems.size(); i++ ) {
            if ( sideBarItems.get( i ).equals( item ) ) {
                if ( sideBarItems.get( i ).isVisible() && !sideBarItems.get( i ).selected) {
                    clearSelection();
                    sideBarItems.get( i ).selected = true;
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /** Selects the row at the position (as indexOfItem finds it); -1 or beyond the rows selects nothing. */
    public void setSelectedSideBarItem(int position) {
        if (sideBarItems != null && position >= 0 && position < sideBarItems.size()) {
            selectItem(sideBarItems.get(position));
        }
    }

    private void clearSelection() {
        for ( int i = 0; i < sideBarItems.size(); i++ ) {
            sideBarItems.get( i ).selected = false;
        }
    }

    public void closeDrawer() {
        // closeDrawers closes every drawer in the layout; the close is tracked even when none was
        // open.
        drawerLayout.closeDrawers();
        Analytics.trackDrawerClosed();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(navigationView);
        Analytics.trackDrawerOpened(this);
    }

    public void toggleDrawer() {
        if ( drawerLayout.isDrawerOpen( navigationView ) ) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    /**
     * Returns the index into sideBarItems, which is the adapter position minus one, of the first
     * row whose name equals title ignoring case; -1 when none matches or before the first refresh.
     */
    public int indexOfItem( @NonNull String title ) {
        if ( sideBarItems == null ) {
            return -1;
        } else {
            for ( int i = 0; i < sideBarItems.size(); i++ ) {
                if ( title.equalsIgnoreCase( sideBarItems.get( i ).name ) ) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setFabClickListener(View.OnClickListener clickListener) {
        // Shows and wires the layout's fab_btn if the layout has one.
        setupFab(ViewIds.fab_btn, clickListener);
    }

    /**
     * Wraps the caller's listener so that a null one is ignored on click.
     */
    public class FabClickListener implements View.OnClickListener {

        View.OnClickListener listener;

        public FabClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onClick(view);
        }
    }

    @SuppressLint("RestrictedApi")
    private void setupFab(int fabId, View.OnClickListener clickListener) {
        FloatingActionButton fab = findViewById(fabId);
        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
            fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, ColorIds.mailnews_primary)));
            fab.setOnClickListener(new FabClickListener(clickListener));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                fab.setElevation(getResources().getDimension(DimenIds.fab_elevation_news));
            }
        }
    }

    /**
     * Dispatches by icon resource first and type after, so branch order decides which branch a row
     * takes: the load-more row carries ic_drawer_download, matches no earlier icon and reaches the
     * type-48 branch. A row matching nothing does nothing, and any exception is printed and
     * swallowed.
     */
    public void onItemClicked(SideBarItem item) {
        try {
            if (item.iconRes == DrawableIds.ic_drawer_feedback) {
                UtilsBase.sendAppInfoEmail(this);
            } else if (item.iconRes == DrawableIds.ic_drawer_settings) {
                startActivity(new Intent(this, MailNewsSettingsGeneral.class));
            } else if (item.iconRes == DrawableIds.ic_drawer_exit) {
                ExitHelper.exit(this);
            } else if (item.type == 46) {
                onAdClicked(item.adId);
            } else if (item.type == 48) {
                // Relies on the service binding made in onCreate.
                activitiesBinder.loadDump();
                Analytics.trackLoadAll(this);
            } else if (item.iconRes == DrawableIds.ic_drawer_about) {
                startActivity(new Intent(this, SettingsAboutActivity.class));
            } else if (item.iconRes == DrawableIds.ic_drawer_programm){
                Analytics.trackProgram(this);
                StandAloneWebViewActivity.start( this,
                        getString( StringIds.program_url ),
                        -1L,
                        -1,
                        false);
            } else if (item.iconRes == DrawableIds.ic_drawer_notifications){
                Analytics.trackNotifications(this);
                // CLEAR_TOP brings an existing SummarizedPushActivity forward and finishes the
                // activities above it.
                startActivity(new Intent(this, SummarizedPushActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (item.iconRes == DrawableIds.ic_drawer_fav) {

                RegionNavigator.openFavorites( this );

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Nullable
    private com.my.target.r3.c.a findAdById( final String adId) {
        for (com.my.target.r3.c.a banner : appwallAd.c()) {
            if (banner.j().equals(adId)) {
                return banner;
            }
        }
        return null;
    }

    /**
     * Looks the banner up by id and passes it to appwallAd; unknown ids are ignored.
     */
    private void onAdClicked(final String adId) {
        final com.my.target.r3.c.a banner = findAdById(adId);
        if (banner != null) {
            appwallAd.a(banner);
        }
    }

    @Nullable
    public Rubric findRubricById( @NonNull Long id){
        if (rubrics.isEmpty()) return null;
        for (Rubric rubric : rubrics) {
            if (id.equals(rubric.getId())) {
                return rubric;
            }
        }
        return null;
    }

    /**
     * Lets any component ask every live screen whose receiver is registered to reload its rubrics.
     */
    public static void sendUpdateBroadcast( Context context){
        Intent intent = new Intent("ru.pelraro.mailnews.sidebaractivity.SIDEBAR_UPDATE");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Matches by rubric id rather than identity, so a rubric object from another load still finds
     * its row; it stops at the first match, and rubric must not be null.
     */
    public void selectRubric( Rubric rubric ) {
        for (SideBarItem item : sideBarItems) {
            if (item.rubric != null){
                if (item.rubric.getId().equals(rubric.getId())) {
                    selectItem(item);
                    break;
                }
            }
        }
    }

    /** The screen's toolbar for its fragments (up arrow, title). */
    public ToolbarHelper getToolbarHelper() {
        // A new helper on each call.
        return new ToolbarHelper(this);
    }

    /** Older screens' name for whether the drawer is open. */
    public boolean isSideBarOpen() {
        // Null-safe, unlike isDrawerOpen, so it can be asked before onCreate has found the views.
        return drawerLayout != null && navigationView != null && drawerLayout.isDrawerOpen(navigationView);
    }

    public void openSideBar() {
        openDrawer();
    }

    public void closeSideBar() {
        closeDrawer();
    }

    /** Called by the older screens once their side bar has closed; nothing to do here. */
    protected void onSidebarClosed() {
    }

    /** The older screens' side bar layout, inflated into the drawer in place of its list (0: none of its own). */
    public int getSideBarLayoutRes() {
        return 0;
    }

    /** The older screens' content layout; by default the one this base shows. */
    public int getContentLayoutRes() {
        return getContentLayoutId();
    }

    public View getSideBarView() {
        return navigationView;
    }

    /** Older screens switch content to a side bar section here; returns whether it was handled. */
    protected boolean selectSideBarPage(int title, int position, boolean saveToHistory) {
        return false;
    }

    /** The older screens' name of closing the side bar. */
    @Override
    public void closeMenu() {
        closeDrawer();
    }

    /* The older screens' names (story page, the action bar's weather). */

    private ru.pelraro.contentapps.engine.sidebar.SideBarActionBar actionBarHelper;

    /** False keeps the side bar closed on this screen. */
    protected boolean isSideBarEnabled() {
        return true;
    }

    /** The screen's action bar: its title, menu items and weather. */
    public ru.pelraro.contentapps.engine.sidebar.SideBarActionBar getActionBarHelper() {
        // Created on first use and reused afterwards.
        if (actionBarHelper == null) {
            actionBarHelper = new ru.pelraro.contentapps.engine.sidebar.SideBarActionBar(this);
        }
        return actionBarHelper;
    }

    public void setSideBarTitle(int resId) {
        getActionBarHelper().setTitleRes(resId);
    }

    /** The side bar's header shows this weather (the stored one the action bar read), with the currencies it has. */
    public void setWeather2(ru.vellavio.mailnews.beans.Weather weather) {
        if (adapter == null || weather == null) {
            return;
        }
        // The bean's fields are copied into the model Weather the header uses, so the header then
        // shows only this one weather.
        final Weather shown = Weather.builder()
                .date(weather.getDate())
                .degree(weather.getDegree())
                .image(weather.getImage())
                .label(weather.getLabel())
                .city(weather.city)
                .url(weather.getUrl())
                .description(weather.getDescription())
                .build();
        // Currencies already in the header are kept; before any informer data arrives the list is
        // empty.
        final List<Currency> currencies = adapter.informerData == null ? Collections.<Currency>emptyList()
                : adapter.informerData.getCurrencies();
        adapter.setInformerData(new InformerData(Collections.singletonList(shown), currencies));
        adapter.notifyItemChanged(0);
    }
}
