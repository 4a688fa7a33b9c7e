package ru.pelraro.mailnews.arch.di.modules;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import java.util.List;

import dagger.Module;
import dagger.Provides;

import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.ui.activities.CitySelectorActivity;
import ru.pelraro.mailnews.arch.ui.adapters.CitiesAdapter;

/**
 * The picker's parts that act on the picker: its list (asking the picker for the next page), the
 * search field (a submitted query restarts the search; typing alone does not), and where results
 * and errors go (the list).
 */
@Module
public class CitySelectorModule {
    private final CitySelectorActivity activity;

    public CitySelectorModule(CitySelectorActivity activity) {
        this.activity = activity;
    }

    @Provides
    public CitySelectorActivity providesCitySelectorActivity() {
        return activity;
    }

    @Provides
    public CitiesAdapter providesCitiesAdapter() {
        return new CitiesAdapter(activity::loadCitiesForCount);
    }

    @Provides
    public SearchView.OnQueryTextListener providesQueryListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return activity.onQuerySubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        };
    }

    @Provides
    public Observer<List<City>> providesCitiesObserver(CitiesAdapter adapter) {
        return cities -> {
            adapter.setError(null);
            adapter.setCities(cities);
        };
    }

    @Provides
    public Observer<Throwable> providesErrorObserver(CitiesAdapter adapter) {
        return error -> {
            adapter.setError(error);
            adapter.notifyDataSetChanged();
        };
    }
}
