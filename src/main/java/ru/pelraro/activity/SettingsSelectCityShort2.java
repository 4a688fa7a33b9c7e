/*
 * Lets the user pick a city from a filterable list and stores the pick as the widgets' geo
 * setting. onCreate reads flags from the intent, builds the RecyclerView with a CityListAdapter
 * and runs an empty filter to fill it; search text from the action bar or a search intent feeds
 * the same filter. A click on a non-overseas entry goes through saveCityIfChanged, saveCity and
 * applyCity, which write only when the id differs from WidgetSettings.instance.geoId, then leaves
 * the screen. When enable_default was passed, the hardware back key first applies a fixed default
 * entry through the same path.
 */
package ru.pelraro.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filterable;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.adapters.CityListAdapter;
import ru.pelraro.contentapps.engine.adapters.CityListAdapter.CityEntry;
import ru.pelraro.contentapps.engine.ResourceIds.LayoutIds;
import ru.pelraro.contentapps.engine.ResourceIds.StringIds;
import ru.pelraro.contentapps.engine.ResourceIds.TagIds;
import ru.pelraro.contentapps.engine.ResourceIds.ViewIds;
import ru.pelraro.contentapps.engine.ThemeUtils;
import ru.pelraro.widget.WidgetSettings;

public class SettingsSelectCityShort2 extends ActionBarActivityBase {
    private RecyclerView cityList;
    private CityListAdapter cityAdapter;
    private boolean geoForNews;
    private boolean enableDefault;

    @Override
    public int getContentLayoutId() {
        return LayoutIds.select_city_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The intent extra wins over saved state, so a relaunch with the extra overrides what
        // onSaveInstanceState stored; with neither, the flag is false.
        if (extras != null && extras.containsKey("geoForNews")) {
            geoForNews = extras.getBoolean("geoForNews");
        } else if (savedInstanceState != null && savedInstanceState.containsKey("geoForNews")) {
            geoForNews = savedInstanceState.getBoolean("geoForNews");
        } else {
            geoForNews = false;
        }

        // Not saved in onSaveInstanceState; it is reread from the intent each time, and is false
        // without extras.
        enableDefault = extras != null && extras.getBoolean("enable_default", false);

        TextView txt_empty = (TextView)findViewById(ViewIds.txt_empty);
        ThemeUtils.applyThemeToViews(txt_empty, txt_empty);

        ThemeUtils.applyViewBackgrounds(coordinatorLayout, cityList, findViewById(ViewIds.content_view));

        cityList = (RecyclerView)findViewById(ViewIds.list_complete);
        cityAdapter = new CityListAdapter(this, getCommentEditText());

        cityList.setAdapter(cityAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cityList.setLayoutManager(llm);

        cityAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overseas entries are ignored: the click neither saves nor closes the screen.
                CityEntry item = (CityEntry) view.getTag(TagIds.cityadapter_entry);
                if (!item.isOverseas()) {
                    saveCityIfChanged(item);
                    // onBackPressed is called directly, so onKeyDown and its default-city step are
                    // not reached after a pick.
                    onBackPressed();
                }
            }
        });

        Filterable fl = (Filterable)cityList.getAdapter();
        // The empty query fills the list with every entry the adapter's filter lets through,
        // before any search text arrives.
        fl.getFilter().filter("");

    }

    public void handleSearchIntent(Intent intent) {
        // Other actions are ignored, so a non-search intent leaves the current filter as it is.
        if (Intent.ACTION_SEARCH.equals(intent.getAction()))
        {
            filterCities(intent.getStringExtra(SearchManager.QUERY));
        }
    }

    public void filterCities(String query){

        // Goes through the RecyclerView's adapter, so it needs onCreate to have set cityList
        // first.
        Filterable fl = (Filterable) cityList.getAdapter();
        fl.getFilter().filter(query);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // onQueryTextChange filters with each string it receives and reports it handled.
        // onQueryTextSubmit returns false, leaving that event to default handling.
        if (getSideBar().isSearchAvailable()) {
            getSideBar().configure().setNavigationEnabled(false).addSearch(menu, false).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    filterCities(s);
                    return true;
                }
            });
        }
        else {
            getSideBar().setMenu(menu).configure().setNavigationEnabled(false).setTitle(StringIds.select_city_title).setMenuItems(new int[]{100});
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button also calls onBackPressed directly, so it skips the
                // default-city step in onKeyDown.
                this.onBackPressed();
                ret = true;
                break;
        }
        // Items not handled here fall through to the base class.
        if(!ret) ret = super.onOptionsItemSelected(item);
        return ret;
    }

    @Override
    protected void initLayout() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("geoForNews", geoForNews);
    }

    protected void saveCity(CityEntry item) {
        // Copies only the name and city id into the CityItem given to applyCity.
        applyCity(new ru.pelraro.mailnews.adapters.CityItem(item.name, item.getCityId()));
    }

    /** A new city was picked: the widgets' city becomes it (subclasses also reset what belonged to the old one). */
    protected void applyCity(ru.pelraro.mailnews.adapters.CityItem city) {
        WidgetSettings.instance.setGeo(city.getId(), city.name);
    }

    /** The older picker's hook for a preset filter; this picker starts unfiltered and does not read it. */
    protected String getFilterText() {
        return "";
    }

    private void saveCityIfChanged(CityEntry item) {
        // Example: with geoId 2552, picking the entry with id 2552 writes nothing, while any other
        // id calls saveCity.
        boolean geo_id_changed = item.getCityId() != WidgetSettings.instance.geoId;
        if (geo_id_changed) {
            saveCity(item);
        }
    }
    protected String getCommentEditText()
    {
        return "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            selectDefaultCity();
        }
        // The default is saved before super handles the key, so it is already stored when the
        // screen closes.
        return super.onKeyDown(keyCode, event);
    }

    private void selectDefaultCity() {
        if (enableDefault){
            // Runs only when enable_default was true, and through saveCityIfChanged it writes
            // nothing if geoId already equals this entry's id.
            saveCityIfChanged(new CityEntry("Москва", "Московская область", 2552, "Россия", false));
        }
    }


}
