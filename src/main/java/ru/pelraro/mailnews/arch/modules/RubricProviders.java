package ru.pelraro.mailnews.arch.modules;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Scheduler;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.UserInfo;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.interactors.InteractorRxWrapper;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.repository.RubricFetcher;
import ru.pelraro.mailnews.arch.repository.RubricRepository;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.utils.Constants;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.storage.RateStore;

/**
 * The pieces of the drawer's rubric loader, made from the app context the Application hands to
 * SettingsManager; the api and settings come from the same modules as the start-up chain's.
 */
public final class RubricProviders {
    static final String STORAGE = "rubrics";

    /** One cache for the process, so a screen opened later starts from the last list loaded. */
    private static final AtomicReference<List<Rubric>> CACHE = new AtomicReference<>();

    private RubricProviders() {
    }

    private static Context context() {
        return SettingsManager.getContext();
    }

    public static SharedPreferences provideRubricStorage() {
        return context().getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
    }

    public static MailnewsApi provideRubricApi() {
        NetworkModule network = new NetworkModule();
        return network.providesApi(network.providesHttpClient(), new StorageModule().providesSettingsProvider(context()));
    }

    public static AtomicReference<List<Rubric>> provideRubricCache() {
        return CACHE;
    }

    /** The api's settings (address, uid); the display settings the screens pass are not needed for it. */
    public static SettingsProvider provideSettingsSource(DisplaySettings preferences) {
        return new StorageModule().providesSettingsProvider(context());
    }

    public static Scheduler provideSchedulers() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    /** The server's order is kept; null entries and later entries with an id already seen are dropped. */
    public static RubricFetcher.Mapper provideRubricMapper() {
        return rubrics -> {
            List<Rubric> result = new ArrayList<>();
            Set<Long> seen = new HashSet<>();
            if (rubrics != null) {
                for (Rubric rubric : rubrics) {
                    if (rubric != null && (rubric.getId() == null || seen.add(rubric.getId()))) {
                        result.add(rubric);
                    }
                }
            }
            return result;
        };
    }

    /** The plain api loader, as the start-up chain builds it. */
    public static InteractorRxWrapper provideRubricsInteractor(RateStore rateStore, DisplaySettings preferences,
                                                               UserInfo userInfo) {
        return new InteractorRxWrapper(provideRubricApi()::getRubrics);
    }

    /** A rubric without a name can't be shown as a drawer row. */
    public static RubricFetcher.Filter provideRubricFilter() {
        return rubric -> rubric.getName() != null && !rubric.getName().isEmpty();
    }

    /** The api the sorting screen's loader reads the rubrics from. */
    public static MailnewsApi provideRubricsParser() {
        return provideRubricApi();
    }

    /** The store the loaded list is kept in, as the drawer's loader keeps it. */
    public static SharedPreferences provideRubricsApi() {
        return provideRubricStorage();
    }

    public static RubricFetcher.Mapper provideRubricsMapper() {
        return provideRubricMapper();
    }

    public static AtomicReference<List<Rubric>> provideRubricsCache(DisplaySettings preferences) {
        return provideRubricCache();
    }

    public static RubricFetcher.Filter provideRubricsFilter() {
        return provideRubricFilter();
    }

    /** By number, rubrics without one last. */
    public static RubricFetcher.Mapper provideRubricsSorter() {
        return rubrics -> {
            List<Rubric> result = new ArrayList<>(rubrics);
            java.util.Collections.sort(result, Constants.RubricComparators.byNumber);
            return result;
        };
    }

    /**
     * Gives each loaded rubric the number, visibility and subscription the user saved for it (the
     * sorting and my-feed screens' store, else the last list kept); rubrics never saved keep the
     * server's.
     */
    public static RubricFetcher.Mapper provideRubricsMerger(DatabaseService storage, DisplaySettings preferences,
                                                           RubricRepository cacheSource) {
        return rubrics -> {
            List<Rubric> saved = storage.getParentRubrics();
            if (saved.isEmpty()) {
                saved = cacheSource.load();
            }
            java.util.Map<Long, Rubric> byId = new java.util.HashMap<>();
            for (Rubric rubric : saved) {
                byId.put(rubric.getId(), rubric);
            }
            List<Rubric> result = new ArrayList<>();
            for (Rubric rubric : rubrics) {
                Rubric own = byId.get(rubric.getId());
                if (own != null && own.getNumber() != null) {
                    rubric = Rubric.changeNumber(rubric, own.getNumber());
                }
                if (own != null && own.getVisibility() != null) {
                    rubric = Rubric.changeVisibility(rubric, own.getVisibility());
                }
                if (own != null && own.getSubscribed() != null) {
                    rubric = Rubric.changeSubscription(rubric, own.getSubscribed());
                }
                result.add(rubric);
            }
            return result;
        };
    }

    /** A rubric without an id can't be saved or reordered. */
    public static RubricFetcher.Filter provideRubricsValidator() {
        return rubric -> rubric.getId() != null;
    }

    // The pieces of the widget rubric screen's loader, under the names that screen asks for them by.

    public static okhttp3.OkHttpClient provideHttpClient() {
        return new NetworkModule().providesHttpClient();
    }

    /** Cleans the parsed list: nulls and repeated ids dropped. */
    public static RubricFetcher.Mapper provideGson() {
        return provideRubricMapper();
    }

    public static AtomicReference<List<Rubric>> provideCache() {
        return provideRubricCache();
    }

    public static SettingsProvider provideConverterFactory(DisplaySettings preferences) {
        return provideSettingsSource(preferences);
    }

    public static RubricFetcher.Filter provideRubricDao() {
        return provideRubricFilter();
    }

    public static InteractorRxWrapper provideImageLoader() {
        return provideRubricsInteractor(null, null, null);
    }

    public static RubricFetcher.Mapper provideDatabase(ru.pelraro.mailnews.arch.repository.Repository repository,
                                                       DisplaySettings preferences, DatabaseService storage) {
        return provideRubricsMerger(storage, preferences, new RubricRepository(repository, provideRubricStorage()));
    }

    public static Scheduler provideScheduler() {
        return provideSchedulers();
    }
}
