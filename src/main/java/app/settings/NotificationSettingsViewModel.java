/*
 * ViewModel for notification settings that exposes live error, settings-state and rubric-title
 * values and handles the push switch. setPushEnabled logs the click, stores the choice, and starts
 * a coroutine in viewModelScope that runs sendPushSettingsWithDelay. The previous pendingJob gets
 * d(null) before it is replaced, so only one pendingJob is held at a time. The profile field is
 * shared with the logout flow, which clears its storage and sets settingsState.
 */
package app.settings;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics2.ActionType;
import analytics2.ElementType;
import analytics2.GalleryCloseAnalytics;

import app.city.CitySelectViewModel;
import app.rubrics.datasource.CacheFactory;

import bt.f1_2;

import kotlin.Pair;

import java.util.Objects;

import kv.Clock;

import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;

import rubrics.PushSettingsScheduler;
import rubrics.RubricsInteractor;

import scopes.ParcelListReader;

@SuppressLint("StaticFieldLeak")
public final class NotificationSettingsViewModel extends ViewModel {
    public final GalleryCloseAnalytics analytics;
    public final FilterRubricsFeatureController filterRubrics;
    /**
     * Last job started by setPushEnabled; null until the first toggle.
     */
    public f1_2 pendingJob;
    public final RubricsInteractor pushRepository;
    public final PushSettingsScheduler pushSettings;
    public final Clock profile;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<SettingsState> settingsState = new MutableLiveData<>();
    /** The rubrics row's subtitle: the main screen's rubric names (RubricsUpdateCoroutine.kt). */
    public final MutableLiveData<String> rubricsTitle = new MutableLiveData<>();
    public final CitySelectViewModel subscriptions;

    public NotificationSettingsViewModel(PushSettingsScheduler pushSettingsScheduler, GalleryCloseAnalytics galleryCloseAnalytics, CitySelectViewModel citySelectViewModel, RubricsInteractor rubricsInteractor, FilterRubricsFeatureController filterRubricsFeatureController, Clock clock) {
        this.pushSettings = pushSettingsScheduler;
        this.analytics = galleryCloseAnalytics;
        this.subscriptions = citySelectViewModel;
        this.pushRepository = rubricsInteractor;
        this.filterRubrics = filterRubricsFeatureController;
        this.profile = clock;
    }

    public final void setPushEnabled(boolean z) {
        GalleryCloseAnalytics galleryCloseAnalytics = this.analytics;
        Objects.requireNonNull(galleryCloseAnalytics);
        String action = ActionType.CLICK.getValue();
        Pair[] params = new Pair[3];
        params[0] = ElementType.SETTINGS_PUSH_SWITCHER.toParam();
        String status = z ? "on" : "off";
        params[1] = new Pair<>("status", status);
        String gaid = galleryCloseAnalytics.gaidProvider.getGaid();
        params[2] = new Pair<>("gaid", gaid);
        galleryCloseAnalytics.trackEvent(action, params);
        // The choice is stored before the coroutine is started below, so the send step starts
        // after the new value is in place.
        this.pushSettings.settingsRepository.preferences.pushEnabled.setValue(CacheFactory.properties[1], z);
        f1_2 job = this.pendingJob;
        // Null on the first call, so the d(null) step is skipped then.
        if (job != null) {
            job.d(null);
        }
        // Passes the ViewModel's scope and the block to bs.c_2.n; the block ignores its scope
        // argument and gives this ViewModel and the continuation to sendPushSettingsWithDelay.
        this.pendingJob = bs.c_2.n(ParcelListReader.getViewModelScope(this), null, 0, (kotlin.jvm.functions.Function2) (scope, continuation) -> SendPushSettingsWithDelayContinuationKt.sendPushSettingsWithDelay(this, (kotlin.coroutines.Continuation) continuation), 3, null);
    }
}
