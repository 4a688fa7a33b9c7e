/*
 * Lets the user search for a city and hands the chosen one back to the activity that started this
 * screen. onCreate builds a Dagger component that injects the adapter, list helpers, presenter and
 * observers, then sets up the views and requests the first results. Every load passes
 * presenter.load a single SearchCityQuery made of a search text and an item count, and results and
 * failures go to citiesObserver and errorObserver. returnCity closes the screen with RESULT_OK and
 * four extras; the Up arrow closes it with RESULT_CANCELED.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.R;
import ru.pelraro.mailnews.arch.di.DaggerCitySelectorComponent;
import ru.pelraro.mailnews.arch.di.modules.ActivityModule;
import ru.pelraro.mailnews.arch.di.modules.CityListModule;
import ru.pelraro.mailnews.arch.di.modules.CitySearchModule;
import ru.pelraro.mailnews.arch.di.modules.CitySelectorModule;
import ru.pelraro.mailnews.arch.di.modules.RecyclerViewModule;
import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.network.models.SearchCityQuery;
import ru.pelraro.mailnews.arch.ui.activities.delegates.Injector;
import ru.pelraro.mailnews.arch.ui.activities.delegates.ThemeHost;
import ru.pelraro.mailnews.arch.ui.adapters.CitiesAdapter;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.utils.ArticleFavorites;
import ru.pelraro.mailnews.arch.utils.FcmConfig;

public class CitySelectorActivity extends AppCompatActivity implements ThemeHost.ThemeHostListener {

    @Inject
    CitiesAdapter adapter;

    @Inject
    RecyclerView.OnItemTouchListener touchListener;

    @Inject
    RecyclerView.RecycledViewPool recycledViewPool;

    @Inject
    RecyclerView.LayoutManager layoutManager;

    @Inject
    AnalyticsPresenter<SearchCityQuery, List<City>> presenter;

    @Inject
    SearchView.OnQueryTextListener queryListener;

    @Inject
    Observer<List<City>> citiesObserver;

    @Inject
    Observer<Throwable> errorObserver;

    @Inject
    @Named("CITIES_SELECTOR")
    FcmConfig citiesSelectorQualifier;

    @Inject
    Injector<ThemeHost.ThemeHostListener> themeInjector;

    private SearchView searchView;
    private RecyclerView recyclerView;

    private String getQueryText() {
        return String.valueOf(searchView.getQuery());
    }

    /**
     * The caller reads the city through these four extra keys, so renaming a key needs the same
     * change on the receiving side.
     */
    public void returnCity(City city) {
        Intent intent = new Intent();
        intent.putExtra("ru.pelraro.mailnews.CITY_NAME", city.getCityName());
        intent.putExtra("ru.pelraro.mailnews.REGION_NAME", city.getRegionName());
        intent.putExtra("ru.pelraro.mailnews.CITY_ID", city.getId());
        intent.putExtra("ru.pelraro.mailnews.COUNTRY_NAME", city.getCountryName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void applyTheme(int themeResource) {
        setTheme(themeResource);
    }

    /**
     * Requests more results for the current search text. count becomes the query's getItemsCount,
     * so loadCitiesForCount(20) sends the current text with 20.
     */
    public void loadCitiesForCount(int count) {
        presenter.load(Collections.singletonList(SearchCityQuery.create(getQueryText(), count)));
    }

    @Override
    public int getNightThemeRes() {
        return R.style.MailNews_Activity_ActionBar_Night;
    }

    @Override
    public int getDayThemeRes() {
        return R.style.MailNews_Activity_ActionBar;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that themeInjector exists in time to receive
        // this listener.
        DaggerCitySelectorComponent.Builder builder = DaggerCitySelectorComponent.builder();
        builder.appComponent(((MailNewsApplication) getApplication()).getComponent());
        builder.citySelectorModule(new CitySelectorModule(this));
        builder.activityModule(new ActivityModule(this));
        builder.citySearchModule(new CitySearchModule());
        builder.cityListModule(new CityListModule());
        // The lambda defers reading recyclerView, which is still null at this point and is
        // assigned only after setContentView.
        builder.recyclerViewModule(new RecyclerViewModule(() -> recyclerView));
        builder.build().inject(this);

        // The listener is handed over before super.onCreate and setContentView, so a theme set
        // through applyTheme applies to the views inflated afterwards.
        themeInjector.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.city_selector_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        searchView = findViewById(R.id.search);
        recyclerView = findViewById(R.id.linear_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }

        // The presenter is registered with the lifecycle and both observers are attached before
        // any load below, so the first result already has receivers.
        getLifecycle().addObserver(presenter);
        presenter.observe(this, citiesObserver, errorObserver);

        if (savedInstanceState != null) {
            // Restores the search text after recreation; passing false sets the text without
            // submitting it, and the load at the end of onCreate then uses it.
            searchView.setQuery(savedInstanceState.getString("ru.pelraro.mailnews.extra.QUERY", ""), false);
        }

        ArticleFavorites.init(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(touchListener);

        searchView.setOnQueryTextListener(queryListener);

        // The initial load starts from count 0 with whatever text the search view now holds, which
        // is empty unless it was restored above.
        presenter.load(Collections.singletonList(SearchCityQuery.create(getQueryText(), 0)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the injected touch listener so the list no longer refers to it once this
        // activity is gone.
        recyclerView.removeOnItemTouchListener(touchListener);

        themeInjector.release(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow reports a cancelled pick, so the caller receives no city extras.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Clears the adapter's error and redraws the list, then reloads with adapter.getItemCount() as
     * the count; with 30 rows showing, the query carries the current text and 30.
     */
    public void onRefresh() {
        adapter.setError(null);
        adapter.notifyDataSetChanged();
        presenter.load(Collections.singletonList(SearchCityQuery.create(getQueryText(), adapter.getItemCount())));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The query text saved here is what onCreate puts back into the search view.
        outState.putString("ru.pelraro.mailnews.extra.QUERY", getQueryText());
        outState.putParcelable("ru.pelraro.mailnews.extras.LIST_STATE", recyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * A submitted search starts over from count 0 with the submitted text, and returning true
     * reports the submission as handled.
     */
    public boolean onQuerySubmit(String query) {
        presenter.load(Collections.singletonList(SearchCityQuery.create(query, 0)));
        return true;
    }
}
