/*
 * View model behind the web view fragment. It keeps the current URL and page state, and turns
 * navigation requests into posted move events or, for one fixed link, an external open. The state,
 * loading, error, close and move streams each pair a writable field with a read-only LiveData view
 * of the same object. Construction either posts a null loading value or launches
 * CheckFavoriteButtonStateJob, depending on the config flag and on whether news data was given.
 */
package webview;

import analytics2.GalleryCloseAnalytics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import collect.CollectKt;

import app.livedata.PendingLiveData;

import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.migrate.NewsNavigator;

import rubrics.FavoriteInteractor;

import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.featurecontrollers.ConfigController;
import ru.pelraro.mailnews.featurecontrollers.NewsCookieFeatureController;

import scope.ParcelListReader;

public final class WebViewModel extends ViewModel {
    public static final WebViewModelCompanion Companion = new WebViewModelCompanion(null);
    public final PendingLiveData<Unit> closeEvents;
    public final LiveData<Unit> closeEventData;
    /**
     * Set only by navigate for in-app URLs. Opening the fixed external link leaves it unchanged,
     * so the reload button repeats the previous page.
     */
    public String currentUrl;
    public final PendingLiveData<Unit> errorEvents;
    public final LiveData<Unit> errorEventData;
    public final NewsCookieFeatureController featureController;
    public boolean isFirstLoad;
    public final NewsNavigator linkOpener;
    /**
     * state and loading are plain MutableLiveData, so a new observer receives their latest value.
     */
    public final MutableLiveData<Boolean> loading;
    public final LiveData<Boolean> loadingData;
    public final PendingLiveData<WebViewMove> moveEvents;
    public final LiveData<WebViewMove> moveEventData;
    public final NewsData newsData;
    public final FavoriteInteractor rubricsRepository;
    public final ConfigController newsSettingsRepository;
    public final GalleryCloseAnalytics navigator;
    public final MutableLiveData<WebViewEvent> state;
    public final LiveData<WebViewEvent> stateData;

    public static final class WebViewModelCompanion {
        public WebViewModelCompanion(DefaultConstructorMarker marker) {
        }
    }

    public WebViewModel(NewsCookieFeatureController newsCookieFeatureController, FavoriteInteractor newsRepository, NewsData newsData, ConfigController newsSettingsRepository, GalleryCloseAnalytics galleryCloseAnalytics, NewsNavigator newsLinkOpener) {
        this.featureController = newsCookieFeatureController;
        this.rubricsRepository = newsRepository;
        this.newsData = newsData;
        this.newsSettingsRepository = newsSettingsRepository;
        this.navigator = galleryCloseAnalytics;
        this.linkOpener = newsLinkOpener;
        MutableLiveData<WebViewEvent> pendingLiveData = new MutableLiveData<>();
        this.state = pendingLiveData;
        this.stateData = pendingLiveData;
        MutableLiveData<Boolean> pendingLiveData2 = new MutableLiveData<>();
        this.loading = pendingLiveData2;
        this.loadingData = pendingLiveData2;
        PendingLiveData<Unit> pendingLiveData3 = new PendingLiveData<>();
        this.errorEvents = pendingLiveData3;
        this.errorEventData = pendingLiveData3;
        PendingLiveData<Unit> pendingLiveData4 = new PendingLiveData<>();
        this.closeEvents = pendingLiveData4;
        this.closeEventData = pendingLiveData4;
        PendingLiveData<WebViewMove> pendingLiveData5 = new PendingLiveData<>();
        this.moveEvents = pendingLiveData5;
        this.moveEventData = pendingLiveData5;
        new Stack<>();
        this.currentUrl = "";
        // With the feature off or no news item, loading gets null at once. Otherwise loading is
        // left to the job launched in the scope from ParcelListReader.getLifecycleScope.
        if (!newsSettingsRepository.enabled || newsData == null) {
            pendingLiveData2.postValue(null);
        } else {
            CollectKt.launch(ParcelListReader.getLifecycleScope(this), bt.o0_2.b, 0, new CheckFavoriteButtonStateJob(this, null), 2, null);
        }
    }

    /** The page the fragment opens first: navigated to like any other. */
    public final void onUrlOpened(String url) {
        navigate(url);
    }

    public final void navigate(String url) {
        // If W matches the fixed channel link, the URL opens externally. Any other URL becomes
        // currentUrl, sets the state to loading and posts a forward move.
        if (!zs.n_2.W(url, "https://t.me/examplechannel", false, 2)) {
            this.currentUrl = url;
            // setValue needs the main thread, so navigate must be called there. The move is posted
            // and arrives after the state change.
            this.state.setValue(WebViewEvent.WebViewLoading.INSTANCE);
            this.moveEvents.postValue(new WebViewMove(url, false));
            return;
        }
        try {
            NewsNavigator opener = this.linkOpener;
            // The navigator's context is passed only when it is an Activity, otherwise null.
            opener.openExternalLink(url, opener.context instanceof android.app.Activity ? (android.app.Activity) opener.context : null);
        } catch (IllegalStateException e) {
            this.errorEvents.postValue(Unit.INSTANCE);
        }
    }
}
