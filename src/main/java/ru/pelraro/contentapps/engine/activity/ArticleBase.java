/*
 * Shows articles as pages of a circular ViewPager, one ArticleFragment per ArticleFace, and works
 * out from the launching intent where the faces come from: stored push notifications, the
 * main-page repository, a paged rubric loader, or a RubricFaceSource named by class. showFaces and
 * restoreState, or submitPagedList for the paged path, build the ArticlePagerAdapter and pick the
 * first page. Selecting a page near the end asks the face source for more. Fragments report their
 * loading steps through messageHandler, and onPageMessage hands the results back to them. Static
 * helpers and launcher classes open the screen through SupportActivityDelegate.Builder, and
 * onDestroy stops loading and releases the fragments, the ad holders and the shared instance.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import news.app.features.core.StringIds;
import gen.app.res.ui.ViewUtils;
import news.app.features.core.binding.FragmentBinder;
import news.app.features.core.dialogs.SurveyDialog;
import news.app.features.core.dialogs.SurveyPromptDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.viewholders.AbstractAdHolder;
import ru.pelraro.ads.mediation.viewholders.AdViewHolder;
import ru.pelraro.ads.mediation.viewholders.AdViewServiceHolder;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;
import ru.pelraro.contentapps.engine.adapters.ArticlePagerAdapter;
import ru.pelraro.contentapps.engine.adapters.RubricFaceSource;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.fragment.ArticleFragment;
import ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.pager.CircularViewPager;
import ru.pelraro.contentapps.engine.services.MailnewsActivitiesService;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.ScreenTracker;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.data.entities.ArticleChunk;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.FaceSource;
import ru.pelraro.mailnews.arch.deprecated.ScrollController;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.deprecated.ToastHelper;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.mappers.MainPageMappers;
import ru.pelraro.mailnews.arch.mappers.RubricMappers;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.helpers.NotificationHelper;
import ru.pelraro.mailnews.arch.presentation.NotificationPresenter;
import ru.pelraro.mailnews.arch.repository.MainPageRepository;
import ru.pelraro.mailnews.arch.repository.PageKeySource;
import ru.pelraro.mailnews.arch.repository.PagedNewsLoader;
import ru.pelraro.mailnews.arch.repository.SubRubricLocalSource;
import ru.pelraro.mailnews.arch.repository.SubRubricPageKeySource;
import ru.pelraro.mailnews.arch.repository.SubRubricRemoteSource;
import ru.pelraro.mailnews.arch.repository.TopRubricLocalSource;
import ru.pelraro.mailnews.arch.repository.TopRubricPageKeySource;
import ru.pelraro.mailnews.arch.repository.TopRubricRemoteSource;
import ru.pelraro.mailnews.arch.session.SessionManager;
import ru.pelraro.mailnews.arch.sources.CombinedSource;
import ru.pelraro.mailnews.arch.ui.adapters.AdapterMarker;
import ru.pelraro.mailnews.arch.ui.adapters.items.AdItem;
import ru.pelraro.mailnews.arch.ui.adapters.items.AdapterItem;
import ru.pelraro.mailnews.arch.ui.adapters.items.DividerItem;
import ru.pelraro.mailnews.arch.ui.adapters.items.FooterItem;
import ru.pelraro.mailnews.arch.ui.adapters.items.HeaderItem;
import ru.pelraro.mailnews.arch.utils.AdLogger;
import ru.pelraro.mailnews.arch.utils.DefaultAdLogger;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * Subclasses must return the pager's real view id from getPagerId and a layout from
 * getContentLayoutId: initViewPager looks the pager up by that id and calls setOffscreenPageLimit
 * on the result, and both methods return 0 in this class.
 */
@LogTag(logTag = "ArticleBase")
public abstract class ArticleBase extends SideBarActivity.SideBarActivityImpl
        implements ViewPager.OnPageChangeListener, ScrollController.Listener, NativeAdsManager.Listener {

    private static final Log log = Log.getLog(ArticleBase.class);

    /**
     * What a message to the article pages' handler says: the page was created, starts loading,
     * has loaded, or a loader (comments, article data) answered.
     */
    public enum Whats {
        /**
         * The ordinals are the message what values that senders and onPageMessage compare, so
         * reordering or inserting constants changes the ids on both sides.
         */
        CREATED, FROM_START, LOADED, FROM_COMMENT_LOADER, FROM_DATA_LOADER;

        /** The message's what. */
        public int getId() {
            // The ordinal, so CREATED is 0, FROM_START 1, LOADED 2, FROM_COMMENT_LOADER 3 and
            // FROM_DATA_LOADER 4.
            return ordinal();
        }

        public int getValue() {
            return getId();
        }
    }

    /** The article screen on top, if one is open (the app's restart closes it). */
    private static ArticleBase instance;

    /**
     * Null before the first onCreate and after the held screen's onDestroy; when two article
     * screens exist, the one created last is held, because onDestroy clears the field only if it
     * still points at itself.
     */
    public static ArticleBase getInstance() {
        return instance;
    }

    public static class ArticleServiceHolder extends AdViewServiceHolder {
        public ArticleServiceHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fixed rings of four reusable holders for each banner type, all created with a null item
     * view. nextHolder hands them out round robin, so a fifth request of one type gets the first
     * holder again.
     */
    private class AdHolderPool {

        /**
         * The array's runtime type is AdViewHolder[], so storing any other AbstractAdHolder
         * subtype in it would throw ArrayStoreException.
         */
        private final AbstractAdHolder[] adHolders = new AdViewHolder[]{new AdViewHolder(null), new AdViewHolder(null),
                new AdViewHolder(null), new AdViewHolder(null)};

        private final AbstractAdHolder[] serviceHolders = new ArticleServiceHolder[]{
                new ArticleServiceHolder(null), new ArticleServiceHolder(null),
                new ArticleServiceHolder(null), new ArticleServiceHolder(null)};

        /**
         * Starts at -1 so the first request of each type returns slot 0.
         */
        private int adIndex = -1;
        private int serviceIndex = -1;

        public AbstractAdHolder nextHolder(int type) {
            // Type 38 draws from the ad holders, type 39 from the service holders; any other type
            // returns null, so callers of getAdHolder must handle null.
            if (type == 38) {
                // The index cycles -1, 0, 1, 2, 3, 0, 1 and so on, always staying inside the four
                // slots.
                adIndex = adIndex == 3 ? 0 : ++adIndex;
                return adHolders[adIndex];
            } else if (type == 39) {
                serviceIndex = serviceIndex == 3 ? 0 : ++serviceIndex;
                return serviceHolders[serviceIndex];
            }
            return null;
        }

        void cleanAll() {
            // The bound 3 matches the four slots of both arrays; each holder of both kinds is
            // cleaned once.
            for (int i = 0; i <= 3; i++) {
                adHolders[i].clean();
                serviceHolders[i].clean();
            }
        }
    }

    /**
     * Turns one chunk of main-page entities into faces, dropping header, ad, divider and footer
     * items. index counts only kept items, so ad slots are spaced among article faces only. With
     * interval 3 and seven kept items, faces 0, 3 and 6 get ad slots and the odd flag becomes
     * false, true, false at them. Faces without a slot carry the current flag. An interval of 0 or
     * less gives no slots, and the flag stays true.
     */
    private ArticleFace[] interleaveAds(final List<ArticleEntity> chunk) {
        final List<ArticleFace> faces = new ArrayList<>();
        // Read once per call from the banner settings, so a change in the settings takes effect on
        // the next load.
        int interval = AdMediationManager.getInstance().getBannerSettings().getInterval(this);
        int index = 0;
        boolean odd = true;

        for (final ArticleEntity item : chunk) {
            final AdapterItem itemType = item.getItemType();

            if (itemType instanceof HeaderItem || itemType instanceof AdItem) {
                continue;
            }

            if (itemType instanceof DividerItem || itemType instanceof FooterItem) {
                continue;
            }

            // every interval-th face gets an ad slot, and the slot flag alternates
            final boolean adOnIndex = interval > 0 && index % interval == 0;
            if (adOnIndex) {
                odd = !odd;
            }
            final ArticleFace face = ArticleFace.valueOf(item, adOnIndex, odd);
            faces.add(face);

            index++;
        }
        return faces.toArray(new ArticleFace[faces.size()]);
    }

    /**
     * Builds a fresh MainPageRepository from the app component on each call and loads with an
     * empty key list. An empty result becomes a single page with startFace; otherwise only the
     * first entity, cast to ArticleChunk, supplies pages, and any later entities are not used.
     */
    private io.reactivex.d_2<? extends ArticleFace[]> loadFaces() {
        final AppComponent component = ((MailNewsApplication) getApplication()).getComponent();

        final MainPageRepository entitySource = new MainPageRepository(component.getApi(),
                component.getDatabase(),
                MainPageMappers.itemMapper(component.getParser()),
                MainPageMappers.entityMapper(component.getDatabase(), component.getSessionManager(),
                        component.getAppContext(), component.getExecutor()),
                MainPageMappers.chunkMapper(component.getDatabase(), component.getParser(),
                        component.getSessionManager(), component.getAppContext(), component.getExecutor()));

        return entitySource.load(Collections.emptyList())
                .b(articleEntities -> {
                    // On this path startFace was set from the flow extras in onCreate before the
                    // load starts.
                    if (articleEntities.isEmpty())
                        return new ArticleFace[]{startFace};

                    return interleaveAds(((ArticleChunk) articleEntities.get(0)).getItems());
                });
    }

    @Override
    public void inflateContent() {
        // Attaches the subclass's layout to the content frame; a layout id of 0, as returned here,
        // cannot be inflated, so subclasses must override getContentLayoutId.
        LayoutInflater.from(ArticleBase.this).inflate(getContentLayoutId(), (ViewGroup) findViewById(getContentFrameId()), true);
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    /**
     * Releases every fragment the pager adapter holds; onDestroy calls it. Any throwable is
     * swallowed, including the NullPointerException updateLoadMoreItem throws when no adapter was
     * built.
     */
    protected void findSelectedItem() {
        try {
            final ArticlePagerAdapter adapter = updateLoadMoreItem();
            final SparseArrayCompat<ArticleFragment> sparseArray = adapter.getFragments();
            // The sparse array's keys are page positions with gaps, so it is walked by index and
            // keyAt rather than by key.
            for (int i = 0; i < sparseArray.size(); i++) {
                final ArticleFragment fragment = sparseArray.get(sparseArray.keyAt(i), null);
                if (fragment != null) {
                    fragment.release();
                }
            }
        } catch (Throwable e) {
            // No-op
        }
    }

    /**
     * Returns how the screen was opened, as parsed in onCreate; null before onCreate runs.
     */
    public SupportActivityDelegate.Through setupDrawerToggle() {
        return launchSource;
    }

    /**
     * Carries the face source and the selected page across a configuration change through
     * onRetainCustomNonConfigurationInstance; restoreState hands the same FaceSource object to the
     * new activity instead of the one just created.
     */
    public static class SavedState {

        private final int page;
        private final FaceSource source;

        public SavedState(final FaceSource source,
                          final int page) {
            this.page = page;
            this.source = source;
        }
    }

    /**
     * These fields are filled from intent extras in onCreate (rubric ids and fromAdapter default
     * to -1, rubricPageMode to true) and passed unchanged to RubricFaceSource by createFaceSource.
     */
    private String classNameExtra;
    private long parrentRubricId;
    private long currentRubricId;
    private int fromAdapter;
    private boolean rubricPageMode;
    private String searchQuery;
    private String[] searchTypes;

    /**
     * Delegates to getPagerId, which subclasses override.
     */
    public int getViewPagerId() {
        return getPagerId();
    }

    /**
     * Returns the ad logger; null until onCreate creates it.
     */
    public AdLogger clearSelection() {
        return adLogger;
    }

    /**
     * Creates the adapter for the article pager.
     *
     * @return The pager adapter
     */
    protected ArticlePagerAdapter buildRubricItems() { return (ArticlePagerAdapter) createPagerAdapter(toArticlesBean(getCurrentArticleArray())); }

    /**
     * Loads the next portion of pages into the pager.
     */
    protected void refreshData() {
        // Does nothing while there is no face source, that is before showFaces runs or after
        // onDestroy. When the load answers, the adapter is given the source's whole face list and
        // extras, not only the new part, and redraws.
        if (faceSource != null) {
            faceSource.loadMore(new ToastHelper.Callback() {

                @Override
                public int onResult(Object data) {
                    // Guards the case where no adapter has been built yet; the faces then stay in
                    // faceSource until the next restoreState or resetPages.
                    if (pagerAdapter != null) {
                        pagerAdapter.setFaces(faceSource.getFaces(), faceSource.getExtras());
                        pagerAdapter.notifyDataSetChanged();
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Reads the field once into a local so the null check and the return use the same reference;
     * callers wrap the call in try/catch Throwable to absorb the NullPointerException.
     */
    public ArticlePagerAdapter updateLoadMoreItem() throws NullPointerException {
        final ArticlePagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter == null) {
            throw new NullPointerException();
        }
        return pagerAdapter;
    }

    private NativeAdsManager adsManager;
    /**
     * Handed to service banners through getBannerActions; the methods below run on the banner's
     * click.
     */
    private final ServiceBannersSupportActions bannerActions = new ServiceBannersSupportActions() {
        @Override
        public void contactSupport(Context context) {
            UtilsBase.sendAppInfoEmail(context);
        }

        @Override
        public void startSurvey(Context context) {
            // The survey URL comes from the session manager of the context's application, so the
            // context must belong to MailNewsApplication; the view intent is wrapped in a chooser
            // with a fixed title.
            context.startActivity(Intent.createChooser(
                    new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(((MailNewsApplication) context.getApplicationContext())
                                    .getComponent()
                                    .getSessionManager()
                                    .getSurveyUrl())),
                    "Открыть опрос в"
            ));
        }

        @Override
        public void shareApp(final String sharingText,
                             final Activity host) {
            // Any throwable here is printed and nothing else happens. The intent is started for a
            // result with SHARE_REQUEST_CODE, so RESULT_OK comes back through onActivityResult to
            // pagerAdapter.onAppShared.
            try {
                // A null sharing text falls back to the default share string resource; a non-null
                // text, even an empty one, is used as given.
                final String shareEmpty = sharingText == null ?
                        host.getString(StringIds.ad_service_share_email_text) : sharingText;

                final com.google.android.gms.appinvite.a shareIntentBuilder =
                        new com.google.android.gms.appinvite.a(host.getString(StringIds.ad_service_share_email_subject));
                shareIntentBuilder.a(shareEmpty);

                host.startActivityForResult(shareIntentBuilder.a(), SHARE_REQUEST_CODE);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    };

    /**
     * Null before onCreate; created there to request three ads per load.
     */
    public NativeAdsManager getAdsManager() {
        return adsManager;
    }

    /**
     * currentFragment drives the menu, the toolbar actions, scrollToTop and the binder in
     * prepareFragment.
     */
    public void setCurrentFragment(ArticleFragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    @Override
    public void scrollToTop() {
        // Nothing to scroll before a page is chosen or after onDestroy clears the field.
        if (null == currentFragment) return;

        final StaggeredGridLayoutManager layoutManager = currentFragment.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Jumps to the first row without animation.
        layoutManager.scrollToPosition(0);
    }

    /**
     * Returns the NotificationPresenter built at the start of onCreate; null before that.
     */
    public NotificationPresenter getAdHolderFactory() {
        return adHolderFactory;
    }

    private NotificationPresenter adHolderFactory;

    /**
     * Delegates to the pool, which is null before onCreate and after onDestroy; a call then throws
     * NullPointerException.
     */
    public AbstractAdHolder getAdHolder(int type) {
        return holderPool.nextHolder(type);
    }

    public ServiceBannersSupportActions getBannerActions() {
        return bannerActions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so it already exists when the superclass's onCreate runs.
        // The supplier returns this activity on each call.
        adHolderFactory =
                NotificationPresenter.create(
                        new NotificationHelper(
                                this),
                        () -> this
                );
        super.onCreate(savedInstanceState);
        // Set after super.onCreate; onDestroy clears it only if it still holds this screen.
        instance = this;
        AppComponent component = ((MailNewsApplication) getApplication()).getComponent();
        sessionManager = component.getSessionManager();
        trackEvent(PerformanceEvent.create("Counter_NewsPage", true));

        adLogger = new DefaultAdLogger("ARTICLE_AD",
                ((MailNewsApplication) getApplication()).getComponent().getSessionManager(),
                ((MailNewsApplication) getApplication()).getComponent().getTracker());

        // The third argument is the number of ads the manager requests per load.
        adsManager = new NativeAdsManager(this, AdMediationManager.getInstance().getAdOptions().getFacebookId(), 3);
        holderPool = new AdHolderPool();

        // Runs on every creation, including recreation after rotation, so a survey prompt restored
        // by the fragment manager is dismissed.
        dismissSurveyDialog();

        // When the bundle is absent, startFace keeps its previous value unless the flow branch
        // below sets it.
        Bundle bundle = getIntent().getBundleExtra("ru.pelraro.mailnews.article.ID");
        if (bundle != null) {
            startFace = ArticleFace.valueOf(bundle);
        }
        parentContext = getIntent().getBooleanExtra("extra_parent_context", false);
        classNameExtra = getIntent().getStringExtra("extra_classname");
        currentRubricId = getIntent().getLongExtra("extra_currentrubricid", -1);
        parrentRubricId = getIntent().getLongExtra("extra_parrentrubricid", -1);
        fromAdapter = getIntent().getIntExtra("extra_from_adapter", -1);
        rubricPageMode = getIntent().getBooleanExtra("extra_rubric_page_mode", true);
        searchQuery = getIntent().getStringExtra("extra_search_query");
        searchTypes = getIntent().getStringArrayExtra("extra_search_type");

        // The API client is built only when Play services are available; otherwise apiClient stays
        // null and onStop skips its step.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) ==
                ConnectionResult.SUCCESS) {
            com.google.android.gms.common.api.d_2.a builder = new com.google.android.gms.common.api.d_2.a(this);
            builder.a(c.b.a.c.a.a.a);
            apiClient = builder.a();
        }

        getSidebar().setTitle("");

        // A missing FROM extra means DEFAULT; a present value must be the exact name of a Through
        // constant, since Enum.valueOf throws IllegalArgumentException for any other name.
        launchSource = SupportActivityDelegate.Through.valueOf(
                getIntent().hasExtra("ru.pelraro.mailnews.extra.FROM") ?
                        getIntent().getStringExtra("ru.pelraro.mailnews.extra.FROM") :
                        SupportActivityDelegate.Through.DEFAULT.name());

        if (launchSource == SupportActivityDelegate.Through.WIDGET) {
            Analytics.trackWidgetOpen(this, getIntent().getStringExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE"));
            trackEvent(PerformanceEvent.create("Counter_NewsFromWidget", true));
        } else if (launchSource == SupportActivityDelegate.Through.PUSH) {
            trackEvent(PerformanceEvent.create("Counter_NewsFromPush", true));
            Analytics.trackPushOpen(this);
        }

        // Stays empty for any launch but a push; in the non-flow branch an empty list leads
        // showFaces to a single startFace page when no class name extra is set.
        List<ArticleFace> startFaceList = new ArrayList<>();

        // Push launches page through the stored notification news, in stored order, with the same
        // ad spacing as interleaveAds but without skipping any items: with interval 2 and four
        // items, items 0 and 2 get ad slots and the flag becomes false, then true.
        if (launchSource == SupportActivityDelegate.Through.PUSH) {
            List<NotificationNews> received = AppPreferences.getInstance().getNotificationNews();
            startFaceList = new ArrayList<>(received.size());

            final int interval = AdMediationManager.getInstance().getBannerSettings().getInterval(this);
            int index = 0;
            boolean odd = true;

            for (final NotificationNews item : received) {
                final boolean adOnIndex;
                if (interval > 0) {
                    adOnIndex = index % interval == 0;
                } else {
                    adOnIndex = false;
                }

                if (adOnIndex) {
                    odd = !odd;
                }

                final ArticleFace face = ArticleFace.valueOf(item, adOnIndex, odd);
                startFaceList.add(face);

                index++;
            }
        }

        // The pager must exist before any path below calls setAdapter on it.
        initViewPager();

        keepScreenOn();

        // Non-null only when the activity is recreated after a configuration change; it then
        // overrides the computed start page.
        final SavedState savedState = (SavedState) getLastCustomNonConfigurationInstance();

        // A REV extra of 1 opens the flow path: the start face is built from the flow ID and TYPE
        // extras (TYPE defaults to TEXT), and parentContext is forced true.
        if (getIntent().getIntExtra("ru.pelraro.mailnews.flow.extras.REV", 0) == 1) {
            parentContext = true;
            startFace = ArticleFace.valueOf(
                    getIntent().getLongExtra("ru.pelraro.mailnews.flow.extras.ID", -1),
                    ArticleType.valueOf(getIntent().getIntExtra("ru.pelraro.mailnews.flow.extras.TYPE", ArticleType.TEXT.getType())));
            // -100 when the extra is missing, so only a rubric id passed explicitly can match the
            // main page.
            long rubricId = getIntent().getLongExtra("ru.pelraro.mailnews.flow.extras.RUBRIC", -100);
            long articleId = getIntent().getLongExtra("ru.pelraro.mailnews.flow.extras.ID", -1);
            // The INDEX extra is read and its value is not used.
            getIntent().getIntExtra("ru.pelraro.mailnews.flow.extras.INDEX", -1);

            // The main page loads its faces at once through loadFaces; any other rubric goes
            // through the paged loader below.
            if (Rubric.MAIN_PAGE.getId().equals(rubricId)) {

                // Kept in loadDisposable so onDestroy can end it; on error the start face is shown.
                loadDisposable = loadFaces()
                        .b(io.reactivex.schedulers.Schedulers.io())
                        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .a(faces -> showFaces(faces, savedState),
                                throwable -> {
                                    throwable.printStackTrace();
                                    showFaces(new ArticleFace[0], null);
                                });

            } else {
                // The adapter is installed before any data arrives because submitPagedList
                // attaches the differ to it and the differ's callbacks redraw it.
                pagerAdapter = buildRubricItems();
                viewPager.setAdapter(pagerAdapter);

                // The ADAPTER extra must name an AdapterMarker constant; Enum.valueOf throws
                // NullPointerException for a missing extra and IllegalArgumentException for an
                // unknown name.
                AdapterMarker adapterMarker = AdapterMarker.valueOf(getIntent().getStringExtra("ru.pelraro.mailnews.flow.extras.ADAPTER"));

                CombinedSource source = null;
                PageKeySource<Long, Integer> keySource;

                // TOP_RUBRIC and SUB_RUBRIC pair a local and a remote source with their own
                // mappers and page-key source; any other marker passes null for both to
                // PagedNewsLoader.
                switch (adapterMarker) {
                    case TOP_RUBRIC:
                        source = new CombinedSource(
                                new TopRubricLocalSource(component.getDatabase(),
                                        RubricMappers.topEntityMapper(component.getSessionManager(),
                                                component.getAppContext(), component.getExecutor()),
                                        RubricMappers.storageMapper(component.getDatabase()),
                                        RubricMappers.settingsMapper(component.getSessionManager())),
                                new TopRubricRemoteSource(component.getDatabase(),
                                        component.getApi(),
                                        RubricMappers.topResponseMapper(),
                                        RubricMappers.topEntityMapper(component.getSessionManager(),
                                                component.getAppContext(), component.getExecutor()),
                                        RubricMappers.storageMapper(component.getDatabase()),
                                        RubricMappers.settingsMapper(component.getSessionManager())));

                        keySource = new TopRubricPageKeySource(component.getDatabase());
                        break;
                    case SUB_RUBRIC:
                        source = new CombinedSource(
                                new SubRubricLocalSource(component.getDatabase(),
                                        RubricMappers.subEntityMapper(component.getSessionManager(),
                                                component.getAppContext(), component.getExecutor()),
                                        RubricMappers.storageMapper(component.getDatabase()),
                                        RubricMappers.settingsMapper(component.getSessionManager())),
                                new SubRubricRemoteSource(component.getDatabase(),
                                        component.getApi(),
                                        RubricMappers.subResponseMapper(),
                                        RubricMappers.subEntityMapper(component.getSessionManager(),
                                                component.getAppContext(), component.getExecutor()),
                                        RubricMappers.storageMapper(component.getDatabase()),
                                        RubricMappers.settingsMapper(component.getSessionManager())));

                        keySource = new SubRubricPageKeySource(component.getDatabase());
                        break;
                    default:
                        keySource = null;
                        break;
                }

                // Kept in a field so onDestroy can close it.
                pagedLoader = new PagedNewsLoader(keySource, source);

                // Loads one key, the rubric with -1 as its second part, and each PagedList the
                // load emits goes to submitPagedList.
                loadDisposable = pagedLoader.load(Collections.singletonList(NewsEntityKey.create(rubricId, -1)))
                        .b(io.reactivex.schedulers.Schedulers.io())
                        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .a((io.reactivex.functions.Consumer<PagedList<ArticleEntity>>) pagedList -> {
                                    submitPagedList(pagedList, articleId, savedState);
                                },
                                (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                                    throwable.printStackTrace();
                                    showFaces(new ArticleFace[0], null);
                                });
            }
        } else {
            showFaces(startFaceList.toArray(new ArticleFace[startFaceList.size()]), savedState);
        }
    }

    /**
     * Each call creates a new differ with a new callback whose initialized flag starts false, so
     * every PagedList the loader emits sets the selected page again. The differ is attached to the
     * adapter, then the list is submitted.
     */
    private void submitPagedList(final PagedList<ArticleEntity> pagedList,
                                 final long articleId,
                                 final SavedState savedState) {

        final AsyncPagedListDiffer<ArticleEntity> asyncPagedListDiffer = new AsyncPagedListDiffer<>(new ListUpdateCallback() {

            // Only the first update marks the adapter loaded and moves to the start page; later
            // updates only redraw.
            boolean initialized = false;

            private void updateState() {
                pagerAdapter.notifyDataSetChanged();
                if (!initialized) {
                    pagerAdapter.setLoaded(true);
                    // The saved page wins over the opened article. Without one, the page is the
                    // adapter's position for articleId, set without smooth scrolling.
                    viewPager.setCurrentItem(savedState == null ? pagerAdapter.getPosition(articleId) : savedState.page, false);
                    initialized = true;
                }
            }

            @Override
            public void onInserted(int position, int count) {
                updateState();
            }

            @Override
            public void onRemoved(int position, int count) {
                updateState();
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                updateState();
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                updateState();
            }
        }, new AsyncDifferConfig.Builder<>(new DiffUtil.ItemCallback<ArticleEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull final ArticleEntity oldItem,
                                           @NonNull final ArticleEntity newItem) {
                // Two entities are the same item only when id, kind, key and source all match; key
                // and source are compared with equals, so they must be non-null on the old item.
                return oldItem.getId() == newItem.getId()
                        && oldItem.getKind() == newItem.getKind()
                        && oldItem.getKey().equals(newItem.getKey())
                        && oldItem.getSource().equals(newItem.getSource());
            }

            @Override
            public boolean areContentsTheSame(@NonNull final ArticleEntity oldItem,
                                              @NonNull final ArticleEntity newItem) {
                // Full equals decides whether an item that kept its identity is reported as
                // changed.
                return oldItem.equals(newItem);
            }
        }).build());

        // Attached before submitList so the adapter already reads through this differ when the
        // first callback fires.
        pagerAdapter.setDiffer(asyncPagedListDiffer);

        // AsyncPagedListDiffer reports the first list given to a fresh differ as one insertion,
        // which runs updateState and picks the page; later lists are diffed off the main thread
        // and their callbacks come back on it.
        asyncPagedListDiffer.submitList(pagedList);
    }

    /**
     * A class name extra wins: a RubricFaceSource is built for that class and the faces argument
     * is ignored. Otherwise a fixed source holds the given faces, or only startFace when there are
     * none. If the class cannot be found, the error is printed, no adapter is built and faceSource
     * is left unchanged.
     */
    private void showFaces(@NonNull final ArticleFace[] faces,
                           final SavedState savedState) {
        if (classNameExtra != null) {
            try {
                faceSource = createFaceSource(Class.forName(classNameExtra));
                restoreState(savedState);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            if (faces.length > 0) {
                faceSource = new FaceSource.Fixed(faces);
                restoreState(savedState);
            } else {
                faceSource = new FaceSource.Fixed(startFace);
                restoreState(savedState);
            }
        }
    }

    /**
     * Passes the rubric and search extras read in onCreate unchanged, with true as the last
     * argument.
     */
    private FaceSource createFaceSource(final Class<?> clazz) {
        return new RubricFaceSource(this, clazz, currentRubricId, parrentRubricId, fromAdapter, rubricPageMode, searchQuery, searchTypes, true);
    }

    public boolean isParentContext() {
        return this.parentContext;
    }

    /**
     * With saved state, the retained face source replaces the one just made and the saved page is
     * selected. Without it, the screen finishes when there are no faces and startFace's id is
     * negative. Otherwise the faces are shown and the page matching startFace's id is selected:
     * faces with ids 10, 20, 30 and startFace id 20 select page 1, and no match stays on page 0.
     */
    protected void restoreState(final SavedState savedState) {
        if (savedState != null) {
            faceSource = savedState.source;
            pagerAdapter = buildRubricItems();
            // Marked loaded before setAdapter, on both branches, so the adapter does not treat
            // itself as waiting for data.
            pagerAdapter.setLoaded(true);
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.setFaces(faceSource.getFaces(), faceSource.getExtras());
            viewPager.setCurrentItem(savedState.page);
        } else {
            pagerAdapter = buildRubricItems();
            pagerAdapter.setLoaded(true);
            viewPager.setAdapter(pagerAdapter);

            final ArticleFace[] faces = faceSource == null ? null : faceSource.getFaces();
            final boolean emptyCollection = faces == null || faces.length == 0;
            // finish returns before setFaces, so the installed adapter stays empty while the
            // screen closes.
            if (emptyCollection && startFace.getId() < 0) {
                finish();
                return;
            }
            final ArticleFace[] actualFaces = emptyCollection ? new ArticleFace[]{startFace} : faces;

            // A single face needs no search; the pager stays on page 0.
            if (!emptyCollection && actualFaces.length >= 2) {
                int selected = 0;
                for (int i = 0; i < actualFaces.length; i++) {
                    if (actualFaces[i].getId() == startFace.getId()) {
                        selected = i;
                        break;
                    }
                }
                pagerAdapter.setFaces(actualFaces, faceSource.getExtras());
                viewPager.setCurrentItem(selected);
                return;
            }

            // faceSource is read here even when only startFace is shown; showFaces assigns it
            // before every call, so it is non-null on this path.
            pagerAdapter.setFaces(actualFaces, faceSource.getExtras());
        }
    }

    private boolean flagSet = false;
    /**
     * Set through setCurrentFragment and cleared in onDestroy.
     */
    private ArticleFragment currentFragment;
    protected ArticlePagerAdapter pagerAdapter;
    private io.reactivex.disposables.Disposable loadDisposable;
    private AdLogger adLogger;
    /**
     * Null when Play services were unavailable in onCreate.
     */
    com.google.android.gms.common.api.d_2 apiClient;
    private PagedNewsLoader pagedLoader;
    private SupportActivityDelegate.Through launchSource;
    private ArticleFace startFace;
    private AdHolderPool holderPool;
    c.b.a.c.a.b_2.a clientConnector;
    /**
     * Public so fragments can read the faces; onDestroy sets it to null, after which refreshData
     * and getCurrentArticleArray treat the screen as having no faces.
     */
    public FaceSource faceSource = null;
    protected CircularViewPager viewPager;
    private boolean parentContext;
    private SessionManager sessionManager;

    /**
     * Matches share results in onActivityResult.
     */
    private static final int SHARE_REQUEST_CODE = 9922;
    /**
     * Created once, on the first prepareFragment, and registered as a lifecycle observer at that
     * point.
     */
    private FragmentBinder helper;

    /**
     * Runs on every resume. A chosen page is told it is selected, then the menu and holiday
     * decoration are refreshed; the screen tracker is told in every case, and the binder is bound
     * to currentFragment even when it is null.
     */
    public void prepareFragment() {
        if (currentFragment != null) {
            currentFragment.onSelected();
            invalidateOptionsMenu();
            refreshHoliday();
        }
        ScreenTracker.getInstance().onScreenShown();
        if (helper == null) {
            helper = new FragmentBinder(this);
            registerFragmentBinder(helper);
        }
        helper.bind(currentFragment);
    }

    /** The binder follows this screen's lifecycle: it lets its page go when the screen is destroyed. */
    public void registerFragmentBinder(final FragmentBinder binder) {
        getLifecycle().addObserver(binder);
    }

    /**
     * Runs only while the session asks for a refresh; onResume clears that flag right after this
     * call, so each refresh request reaches every held fragment once. A missing adapter or any
     * fragment's throwable ends the pass silently.
     */
    public void resumeFragments() {
        // The if has no braces and covers the whole try statement below.
        if (sessionManager != null && sessionManager.isRefreshRequired())
            try {
                final ArticlePagerAdapter adapter = updateLoadMoreItem();
                final SparseArrayCompat<ArticleFragment> sparseArray = adapter.getFragments();
                for (int i = 0; i < sparseArray.size(); i++) {
                    final ArticleFragment fragment = sparseArray.get(sparseArray.keyAt(i), null);
                    if (fragment != null) {
                        fragment.onHostResumed();
                    }
                }
            } catch (Throwable e) {
                // No-op
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log.d("onActivityResult data = " + data);
        // A share result reaches the adapter only on RESULT_OK; request 9999 redraws the pages
        // only when the result carries the image-change flag set to true.
        if (requestCode == SHARE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The adapter is expected to exist here, since the share is started from a page it
                // created.
                pagerAdapter.onAppShared();
            }
        } else if (requestCode == 9999) {
            if (data == null) return;
            final boolean isImageChange = data.getBooleanExtra("extra_image_change", false);
            if (isImageChange && pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    public boolean isFlagSet() {
        return flagSet;
    }

    private void initViewPager() {
        viewPager = (CircularViewPager) findViewById(getViewPagerId());
        // A limit of 1 keeps one page on each side of the shown one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onAdError(AdError adError) {
        // Locale.ENGLISH keeps the formatting of the log line independent of the device locale.
        adLogger.log(String.format(Locale.ENGLISH, "message: %s, code: %d", adError.getErrorMessage(), adError.getErrorCode()));
    }

    @Override
    public void onAdsLoaded() {
        adLogger.log("ADS LOADED BY MANAGER");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a pending load from reaching showFaces or submitPagedList after
        // the fields below are cleared.
        if (loadDisposable != null) loadDisposable.dispose();
        this.faceSource = null;
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }

        if (helper != null) helper.release();
        currentFragment = null;
        getSidebar().unregister(this);
        // The pool is cleaned and dropped, so getAdHolder throws NullPointerException after this.
        if (holderPool != null) holderPool.cleanAll();
        holderPool = null;
        // Releases every fragment the adapter still holds.
        findSelectedItem();
        adsManager.setListener(null);
        if (pagedLoader != null) {
            pagedLoader.close();
        }
        sessionManager = null;
        // Cleared only when it still points at this screen, so destroying an older screen does not
        // clear a newer one.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The sidebar is reset and inflated into the menu on each rebuild. Action 105 is set to
        // 104 when a page is shown and not toggled, and to 103 otherwise; this screen is
        // registered with the sidebar on each rebuild and unregistered in onDestroy. Any throwable
        // is printed and false is returned, so Android shows no menu.
        try {
            final LinkRouter sideBarHelper = getSidebar();
            sideBarHelper.reset();
            sideBarHelper.inflate(menu);
            sideBarHelper.setVisible(false);
            sideBarHelper.setTitle(null);
            sideBarHelper.setHoliday(getHoliday());

            sideBarHelper.setItemAction(105, currentFragment != null && !currentFragment.isToggled() ? 104 : 103);

            getSidebar().register(this);

            return true;
        } catch (final Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Without a page every item, the home button included, is consumed and ignored.
        if (currentFragment == null) {
            return true;
        }
        switch (item.getItemId()) {
            case 101: {
                currentFragment.onPrimaryAction();
                return true;
            }

            case 105: {
                final SurveyDialog frag = SurveyDialog.newInstance(1);
                frag.show(getSupportFragmentManager(), SurveyDialog.class.getSimpleName());
                return true;
            }

            case 104: {
                currentFragment.setToggled(true);
                return true;
            }

            case 103: {
                currentFragment.setToggled(false);
                return true;
            }

            // If onBackPressed throws, the error is printed and control falls through to the
            // superclass handler.
            case android.R.id.home: {
                try {
                    ArticleBase.this.onBackPressed();
                    return true;
                } catch (final Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void keepScreenOn() {
        // A missing dim_screen setting counts as 1, so the screen is kept on unless the setting is
        // present and 0.
        if (Settings.System.getInt(getContentResolver(), "dim_screen", 1) != 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        UtilsBase.applyBrightness(this);
    }

    @Override
    public void onPageScrolled(final int arg0, final float arg1, final int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(final int arg0) {
    }

    /**
     * Asks for more faces when the selected page is within two of the end: with 10 pages, position
     * 8 triggers refreshData (10 − 8 = 2), position 7 does not.
     */
    @Override
    public void onPageSelected(final int position) {
        final int count = pagerAdapter.getCount();
        if (count - position <= 2) {
            refreshData();
        }

        // The superclass's app bar is reset on each page change.
        resetAppBarLayout();
    }

    @Override
    protected void onResume() {
        // resumeFragments must run before the refresh flag is cleared below, because it reads that
        // flag.
        super.onResume();
        resumeFragments();
        if (sessionManager != null)
            sessionManager.setRefreshRequired(false);
        prepareFragment();
        AppUtils.onActivityResumed(this);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Keeps the current face source and page for the recreated activity; the pager must exist
        // here.
        final SavedState savedState = new SavedState(faceSource, viewPager.getCurrentItem());
        return savedState;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        // The step runs only when an API client was built and clientConnector is set; any
        // throwable is printed and stop goes on.
        super.onStop();
        try {
            if (apiClient != null) {
                if (apiClient.g() && clientConnector != null) {
                    clientConnector.a(apiClient);
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    /** The pages' loading messages (what = Whats id, obj = {page, bean}), on the main thread. */
    private final Handler messageHandler = new Handler(Looper.getMainLooper(), this::onPageMessage);
    /** The full articles the pages have read from the database. */
    private final List<ArticleBean> articleStore = new ArrayList<>();
    /**
     * Equal actions cancel each other in queueAction.
     */
    private final List<MailnewsActivitiesService.PendingAction> pendingActions = new ArrayList<>();
    /** The page shown last (onVisible registers it). */
    private ArticleFragmentBase visibleFragment;

    public Handler getMessageHandler() {
        return messageHandler;
    }

    public List<ArticleBean> getArticleStore() {
        return articleStore;
    }

    public ArticlePagerAdapter getAdapter() {
        return pagerAdapter;
    }

    /**
     * The last registered page counts as visible; getNewsId and the LOADED handling compare
     * against it.
     */
    public void registerFragment(ArticleFragmentBase fragment) {
        visibleFragment = fragment;
    }

    /** The id of the article on the page shown; 0 before a page is shown. */
    public long getNewsId() {
        return visibleFragment == null ? 0 : visibleFragment.getArticleId();
    }

    /** The sharer's name for getNewsId. */
    public long getCurrentArticleId() {
        return getNewsId();
    }

    /** The article screen class the older back stack brings forward (Article sets itself here when loaded). */
    protected static Class<? extends Activity> activityClass;

    /**
     * Cache for getCurrentArticleInfo, so repeated calls for the same article return the same
     * object.
     */
    private ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo currentArticleInfo;

    /**
     * A face without a date gets 0.
     */
    private static ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo toArticleInfo(ArticleFace face) {
        return new ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo(face.getId(), face.getTitle(),
                face.getPreview(), face.getDate() == null ? 0L : face.getDate());
    }

    /**
     * The article shown, as the older back stack keeps it: the same object while the same article is shown (the back
     * stack compares by reference); id only when the page's face is not known.
     */
    public ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo getCurrentArticleInfo() {
        // Example: with page 42 shown and a cached info of id 42, the cached object is returned;
        // after a switch to 43 the faces are searched again, and if none has id 43 the result has
        // id 43 with empty title and preview and date 0.
        final long id = getNewsId();
        if (currentArticleInfo != null && currentArticleInfo.id == id) {
            return currentArticleInfo;
        }
        currentArticleInfo = null;
        if (faceSource != null && faceSource.getFaces() != null) {
            for (ArticleFace face : faceSource.getFaces()) {
                if (face != null && face.getId() == id) {
                    currentArticleInfo = toArticleInfo(face);
                    break;
                }
            }
        }
        if (currentArticleInfo == null) {
            currentArticleInfo = new ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo(id, "", "", 0L);
        }
        return currentArticleInfo;
    }

    /** The screen's articles in page order (the shown one as {@link #getCurrentArticleInfo()}). */
    public ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo[] getCurrentArticleArray() {
        // The shown article's object is reused at its position, and null faces become infos of id
        // 0: faces of ids 5, null, 7 with 7 shown give info 5, an id 0 info and the cached current
        // object.
        final ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo current = getCurrentArticleInfo();
        final ArticleFace[] faces = faceSource == null ? null : faceSource.getFaces();
        if (faces == null || faces.length == 0) {
            return new ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo[]{current};
        }
        final ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo[] infos =
                new ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo[faces.length];
        for (int i = 0; i < faces.length; i++) {
            infos[i] = faces[i] != null && faces[i].getId() == current.id ? current
                    : faces[i] == null ? new ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo(0, "", "", 0L)
                    : toArticleInfo(faces[i]);
        }
        return infos;
    }

    /** Opens the article of a list row (the older main screen's start of an article). */
    public static void start(Context context, ArticleArray.ArticleInfo info) {
        new ArticleLauncher(context, info).start();
    }

    /**
     * Opens the article a push names (the push screen's start, a widget row's receiver), marked as opened from a
     * push; from outside an activity in a new task.
     */
    public static void openFromPush(Context context, ArticleArray.ArticleInfo info) {
        // The engine's article type is mapped to the face type by ordinal. A context that is not
        // an activity needs FLAG_ACTIVITY_NEW_TASK for Android to start an activity from it.
        SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(context,
                ArticleFace.valueOf(info.newsId, ArticleType.valueOf(info.type.ordinal())))
                .setFrom(SupportActivityDelegate.Through.PUSH);
        if (!(context instanceof Activity)) {
            builder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        builder.start();
    }

    /** Brings the open article screen back to the front (nothing when no screen class is known). */
    public static void show(Context context) {
        if (activityClass == null) {
            return;
        }
        // REORDER_TO_FRONT brings an existing instance of that class forward instead of stacking a
        // new one.
        Intent intent = new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the article {@code newsId} again (the back stack's return to an article). The launcher takes one article:
     * the list it was read in is not passed on, the screen builds its pages as for any opened article.
     */
    public static void run(Activity activity, long newsId, ru.vellavio.mailnews.interfaces.ArticleArray articles,
                           boolean fromBackStack) {
        SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(activity,
                ArticleFace.valueOf(newsId, ArticleType.TEXT));
        if (fromBackStack) {
            builder.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        builder.start();
    }

    /** A page starts: its article is asked for from the server (the answer comes as FROM_DATA_LOADER). */
    public void startFragment(ArticleFragmentBase fragment) {
        fragment.load();
    }

    /** The menu follows the page shown (its favourite mark). */
    public void updateView() {
        invalidateOptionsMenu();
    }

    /** The session asks for fresh pages: the pages drop their banner row and reload on resume. */
    public boolean needsLoadingItem() {
        return sessionManager != null && sessionManager.isRefreshRequired();
    }

    /** Equal keys toggle, as in MailnewsActivitiesService: queueing the same action twice cancels it. */
    public void queueAction(MailnewsActivitiesService.PendingAction action) {
        // remove finds an equal action through PendingAction.equals: queueing A then A leaves
        // nothing, and A, B, A leaves only B.
        if (!pendingActions.remove(action)) {
            pendingActions.add(action);
        }
    }

    /**
     * FROM_DATA_LOADER (arg1 1: loaded, 304: not changed, else failed) hands the article to its
     * page, which then loads the comments; FROM_COMMENT_LOADER (arg1 1: loaded, arg2 the total)
     * hands them on; LOADED ends the page's loading row and refreshes the menu.
     */
    private boolean onPageMessage(Message msg) {
        // Only an Object[] of at least two elements whose first is a fragment is handled; anything
        // else returns false, so the handler's own handleMessage gets the message.
        if (!(msg.obj instanceof Object[]) || ((Object[]) msg.obj).length < 2
                || !(((Object[]) msg.obj)[0] instanceof ArticleFragmentBase)) {
            return false;
        }
        final ArticleFragmentBase fragment = (ArticleFragmentBase) ((Object[]) msg.obj)[0];
        final Object value = ((Object[]) msg.obj)[1];
        // Messages from fragments attached to another activity, or detached ones whose getActivity
        // is null, are consumed and dropped.
        if (fragment.getActivity() != this) {
            return true;
        }
        if (msg.what == Whats.FROM_DATA_LOADER.getId()) {
            fragment.setWhatProcess(Whats.FROM_DATA_LOADER);
            // arg1 of 1 with a value that is not a GenericNewsBean falls to the error branch, like
            // any code other than 1 and 304.
            if (msg.arg1 == 1 && value instanceof GenericNewsBean) {
                fragment.initViews((GenericNewsBean) value);
            } else if (msg.arg1 == 304) {
                fragment.initViews((GenericNewsBean) null);
            } else {
                fragment.setErrorWhenLoadingContent();
            }
        } else if (msg.what == Whats.FROM_COMMENT_LOADER.getId()) {
            fragment.setWhatProcess(Whats.FROM_COMMENT_LOADER);
            // Comments are shown only after the article itself was set by the data step; the value
            // is cast to CommentsBean, so a non-null value of another type throws
            // ClassCastException.
            if (msg.arg1 == 1 && fragment.getGenericNewsBean() != null) {
                fragment.setComments(fragment.getGenericNewsBean(), msg.arg2, (CommentsBean) value);
            } else {
                fragment.setErrorWhenLoadingComment();
            }
        } else if (msg.what == Whats.LOADED.getId()) {
            fragment.setWhatProcess(Whats.LOADED);
            fragment.removeLoadingItemIfNeed();
            // Only the visible page's finish refreshes the menu; pages loading off screen do not.
            if (fragment == visibleFragment) {
                updateView();
            }
        }
        return true;
    }

    /**
     * Opens the article screen on one stored article (the engine's lists, links, the widget):
     * SupportActivityDelegate.Builder with the id and kind as the article face.
     */
    public static class ArticleLauncher {
        protected final SupportActivityDelegate.Builder builder;

        public ArticleLauncher(Context context, long newsId, ArticleArray.ArticleType type) {
            // The engine's kinds TEXT, VIDEO, GALLERY have the face types' values 0, 1, 2.
            builder = new SupportActivityDelegate.Builder(context, ArticleFace.valueOf(newsId, ArticleType.valueOf(type.ordinal())));
        }

        public ArticleLauncher(Context context, ArticleArray.ArticleInfo info) {
            this(context, info.newsId, info.type);
        }

        /** Whether the screen that opens the article closes (Builder.setFinishActivity(false) closes it). */
        public ArticleLauncher setFinishCurrent(boolean finishCurrent) {
            builder.setFinishActivity(!finishCurrent);
            return this;
        }

        public ArticleLauncher setParentContext(boolean parentContext) {
            builder.setParentContext(parentContext);
            return this;
        }

        /** The list the article is paged in (Builder.setRubric): the items' class, the rubric ids, the list's type code. */
        public ArticleLauncher setArrayMode(String className, long currentRubricId, long parentRubricId, int fromAdapter, boolean rubricPageMode) {
            builder.setRubric(className, currentRubricId, parentRubricId, fromAdapter, rubricPageMode);
            return this;
        }

        public ArticleLauncher setTaskStackBuilder(TaskStackBuilder taskStackBuilder) {
            builder.setTaskStackBuilder(taskStackBuilder);
            return this;
        }

        public void start() {
            builder.start();
        }
    }

    /** The launcher the splash screen opens the saved article with. */
    public static class Builder extends ArticleLauncher {

        public Builder(Context context, long newsId, ArticleArray.ArticleType type) {
            super(context, newsId, type);
        }

        /** A start from the splash screen (the other splash screen calls it setFromSplash). */
        public Builder setStandalone(boolean standalone) {
            // false leaves the launch source as the builder had it.
            if (standalone) {
                builder.setFrom(SupportActivityDelegate.Through.SPLASH);
            }
            return this;
        }

        public Builder setAnimate(boolean animate) {
            // true adds no flag, and it does not remove a no-animation flag set earlier.
            if (!animate) {
                builder.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
            return this;
        }

        public Builder setBackStack(TaskStackBuilder taskStackBuilder) {
            setTaskStackBuilder(taskStackBuilder);
            return this;
        }

        /** The older splash screen's names of setStandalone, setAnimate and setBackStack. */
        public Builder setFromSplash(boolean fromSplash) {
            return setStandalone(fromSplash);
        }

        public Builder setAnimated(boolean animated) {
            return setAnimate(animated);
        }

        public Builder setTaskStack(TaskStackBuilder taskStackBuilder) {
            return setBackStack(taskStackBuilder);
        }
    }

    public void handleSurveyResult(final SurveyDialog dialog, final boolean cancel) {
        // The dialog is dismissed before the result is passed on with the session's survey config
        // and the cancel flag.
        dialog.dismiss();
        ViewUtils.onSurveyResult(this, ((MailNewsApplication) getApplication()).getComponent().getSessionManager().getSurveyConfig(), cancel);
    }

    private void dismissSurveyDialog() {
        // The prompt is found by the tag of its class's simple name, so it must have been shown
        // under that tag.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(SurveyPromptDialog.class.getSimpleName());
        if (fragment != null && fragment instanceof SurveyPromptDialog) {
            final SurveyPromptDialog surveyFragment = (SurveyPromptDialog) fragment;
            surveyFragment.dismiss();
        }
    }

    /** The pager's view id as the older article screens name it; 0 when the screen has no pager. */
    public int getPagerId() {
        return 0;
    }

    /** The pager's adapter for the screen's articles (the older screens' hook; buildRubricItems uses it). */
    protected ru.pelraro.contentapps.engine.adapters.ArticlePagerAdapterBase createPagerAdapter(
            ru.pelraro.mailnews.arch.deprecated.beans.articles.ArticlesBean bean) {
        // The bean is ignored here and a new adapter bound to this activity is returned each time;
        // subclasses may use the bean.
        return new ArticlePagerAdapter(this);
    }

    /** The older back stack's infos as text-article pages (id, title, preview and date carried over). */
    private static ru.pelraro.mailnews.arch.deprecated.beans.articles.ArticlesBean toArticlesBean(
            ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo[] infos) {
        // Null infos give an empty list and null entries are skipped, so the bean can be shorter
        // than the array.
        final java.util.List<ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo> list = new java.util.ArrayList<>();
        if (infos != null) {
            for (ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo info : infos) {
                if (info != null) {
                    list.add(new ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo(info.id, info.title,
                            info.preview, info.date, ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleType.TEXT));
                }
            }
        }
        return new ru.pelraro.mailnews.arch.deprecated.beans.articles.ArticlesBean(list);
    }

    /** Drops the pager's pages: a new adapter replaces the old one, with the current faces. */
    protected void resetPages() {
        // Does nothing before initViewPager has run. Here the faces are set before the adapter is
        // attached, and a missing face source leaves the new adapter empty.
        if (viewPager == null) {
            return;
        }
        pagerAdapter = buildRubricItems();
        pagerAdapter.setLoaded(true);
        if (faceSource != null) {
            pagerAdapter.setFaces(faceSource.getFaces(), faceSource.getExtras());
        }
        viewPager.setAdapter(pagerAdapter);
    }

    /** Opens the article {@code newsId} of a list (the older lists' and fragments' start): as {@link #run} not from the back stack. */
    public static void run(Activity activity, long newsId, ru.vellavio.mailnews.interfaces.ArticleArray articles) {
        // Delegates with fromBackStack false, so the opening is animated.
        run(activity, newsId, articles, false);
    }

    /** The same for the infos of a list. */
    public static void run(Activity activity, long newsId,
                           ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo[] infos) {
        // Wraps the infos in a FixedArticleArray and opens as from a list, not from the back
        // stack.
        run(activity, newsId, new ru.vellavio.mailnews.interfaces.ArticleArray.FixedArticleArray(infos));
    }
}
