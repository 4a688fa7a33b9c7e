/*
 * Builds a widget's view model from news of each visible rubric. The widget's own rubric list is
 * asked for first, and the fetcher is the fallback when that list is empty. For each visible
 * rubric, page 1 is either read from the page store (cached-only widgets) or fetched from the
 * rubric API and saved to the store, with its hot news kept too. Opacity and dark mode come from
 * the preferences for the widget's id.
 */
package ru.pelraro.mailnews.arch.interactors;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.mappers.RubricMappers;
import ru.pelraro.mailnews.arch.models.AppWidget;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.WidgetViewModel;
import ru.pelraro.mailnews.arch.modules.RubricProviders;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.network.models.GetMainPageForRubricResponseWrapper;
import ru.pelraro.mailnews.arch.repository.Repository;
import ru.pelraro.mailnews.arch.repository.RubricFetcher;
import ru.pelraro.mailnews.arch.repository.RubricPageStore;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * A news widget's news: the first page of each rubric the widget shows (the rubrics saved for it,
 * else the app's rubrics), loaded from the news API and stored where the widget's list reads them,
 * unless only cached data is asked for; then the stored pages. Runs on the caller's thread.
 */
public class WidgetViewModelProvider {
    private final RubricFetcher rubricFetcher;
    private final DatabaseService database;
    private final SharedPreferencesService preferences;
    private final Repository network;

    public WidgetViewModelProvider(RubricFetcher rubricFetcher, DatabaseService database,
                                   SharedPreferencesService preferences, Repository network) {
        this.rubricFetcher = rubricFetcher;
        this.database = database;
        this.preferences = preferences;
        this.network = network;
    }

    public WidgetViewModel createViewModel(AppWidget appWidget) throws Exception {
        int id = appWidget.getId();
        List<Rubric> rubrics = network.loadRubricsFor(id);
        // An empty list means no rubrics are saved for this widget id, so the app-wide rubrics are
        // used.
        if (rubrics.isEmpty()) {
            rubrics = rubricFetcher.call();
        }
        RubricPageStore store = RubricMappers.storageMapper(database);
        Function<RubricPageNews, ArticleEntity> entityMapper = RubricMappers.topEntityMapper(null, null, null);
        // A null api marks cached-only mode; the loop tests it, so no network request is made for
        // such widgets.
        MailnewsApi api = appWidget.getCachedOnly() ? null : RubricProviders.provideRubricApi();
        List<ArticleEntity> main = new ArrayList<>();
        List<ArticleEntity> hot = new ArrayList<>();
        for (Rubric rubric : rubrics) {
            // Boolean.TRUE.equals treats a null visibility as hidden, so only rubrics marked
            // visible contribute.
            if (!Boolean.TRUE.equals(rubric.getVisibility())) {
                continue;
            }
            // The same key is used for load and save, so a later cached-only call reads what a
            // network call stored.
            NewsEntityKey key = NewsEntityKey.create(rubric.getId(), 1);
            List<RubricPageNews> news;
            if (api == null) {
                news = store.load(key);
            } else {
                GetMainPageForRubricResponseWrapper page = api.getMainPageForRubric(rubric.getId());
                news = RubricMappers.topResponseMapper().apply(page);
                store.save(key, news, 1);
                // Hot news come only from a network fetch, so in cached-only mode the hot list
                // stays empty.
                if (page.getHotNews() != null) {
                    for (RubricPageNews item : page.getHotNews()) {
                        hot.add(entityMapper.apply(item));
                    }
                }
            }
            // A null news list adds nothing for that rubric, and the other rubrics still
            // contribute.
            if (news != null) {
                for (RubricPageNews item : news) {
                    main.add(entityMapper.apply(item));
                }
            }
        }
        // Main items follow rubric order, then page order; e.g. two visible rubrics with 3 and 2
        // items give 5 main items, the first rubric's 3 first.
        return WidgetViewModel.builder()
                .opacity(preferences.getAppWidgetOpacity(id))
                .dark(preferences.isAppWidgetDarkMode(id))
                .categoriesMain(main)
                .hotNews(hot)
                .build();
    }
}
