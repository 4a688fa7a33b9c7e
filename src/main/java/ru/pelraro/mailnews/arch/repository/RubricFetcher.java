package ru.pelraro.mailnews.arch.repository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Scheduler;
import ru.pelraro.mailnews.arch.interactors.InteractorRxWrapper;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.storage.RateStore;

/**
 * Loads the drawer's rubrics: from the api, keeping them in the storage and the cache; when the
 * api fails, from the cache, else from the storage. The mapper and then the filter are applied to
 * whichever list was found. The drawer wraps it in an InteractorRxWrapper and runs it on its own
 * scheduler.
 */
public class RubricFetcher implements Callable<List<Rubric>> {

    /** Turns the loaded list into the list shown. */
    public interface Mapper {
        List<Rubric> map(List<Rubric> rubrics);
    }

    /** Whether a rubric is shown. */
    public interface Filter {
        boolean accept(Rubric rubric);
    }

    private final RubricRepository storage;
    private final MailnewsApi api;
    private final AtomicReference<List<Rubric>> cache;
    private final Mapper mapper;
    private final Filter filter;

    /**
     * The screens pass the rate store, the app repository, the settings, the schedulers and the
     * plain api loader too; loading needs only the api, the storage, the cache, the mapper and
     * the filter.
     */
    public RubricFetcher(RateStore rateStore, Repository repository, RubricRepository storage, MailnewsApi api,
                         AtomicReference<List<Rubric>> cache, SettingsProvider settings, Scheduler schedulers,
                         Mapper mapper, InteractorRxWrapper interactor, Filter filter) {
        this.storage = storage;
        this.api = api;
        this.cache = cache;
        this.mapper = mapper;
        this.filter = filter;
    }

    @Override
    public List<Rubric> call() {
        List<Rubric> rubrics;
        try {
            rubrics = api.getRubrics();
            storage.save(rubrics);
            cache.set(rubrics);
        } catch (IOException | RuntimeException e) {
            rubrics = cache.get();
            if (rubrics == null) {
                rubrics = storage.load();
            }
        }
        List<Rubric> result = new ArrayList<>();
        for (Rubric rubric : mapper.map(rubrics)) {
            if (filter.accept(rubric)) {
                result.add(rubric);
            }
        }
        return result;
    }

    /**
     * The rubric sorting screen's loader: the api's list, deduplicated by the mapper, given the
     * user's saved order and visibility by the merger, sorted, then kept when both the filter and
     * the validator accept it. The saved rubrics and the remote source are read through the
     * merger and the repository.
     */
    public RubricFetcher(DatabaseService storage, Repository remote, RubricRepository repository, MailnewsApi api,
                         Mapper mapper, AtomicReference<List<Rubric>> cache, Filter filter, Mapper sorter,
                         Mapper merger, Filter validator) {
        this(null, remote, repository, api, cache, null, null,
                rubrics -> sorter.map(merger.map(mapper.map(rubrics))), null,
                rubric -> validator.accept(rubric) && filter.accept(rubric));
    }

    /**
     * The widget rubric screen's loader: the api's list cleaned by the mapper and given the
     * user's saved order and visibility by the merger, kept when the filter accepts it.
     */
    public RubricFetcher(Repository repository, MailnewsApi api, RubricRepository storage, Mapper mapper,
                         AtomicReference<List<Rubric>> cache, SettingsProvider settings, Filter filter,
                         InteractorRxWrapper interactor, Mapper merger, Scheduler schedulers) {
        this(null, repository, storage, api, cache, settings, schedulers,
                rubrics -> merger.map(mapper.map(rubrics)), interactor, filter);
    }

    /** The drawer's loader, made from the app's component as the drawer makes it. */
    public static RubricFetcher create(ru.pelraro.mailnews.arch.di.AppComponent component) {
        return new RubricFetcher(component.getRateStore(), component.getRepository(), component.getCacheSource(),
                component.getApi(), ru.pelraro.mailnews.arch.modules.RubricProviders.provideRubricCache(), null, null,
                ru.pelraro.mailnews.arch.modules.RubricProviders.provideRubricMapper(), null,
                ru.pelraro.mailnews.arch.modules.RubricProviders.provideRubricFilter());
    }

    /** Loads the rubrics on the caller's thread; the argument is not used. */
    public List<Rubric> fetch(Object unused) {
        return call();
    }
}
