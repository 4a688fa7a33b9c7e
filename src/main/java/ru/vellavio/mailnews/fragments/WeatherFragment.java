/*
 * Shows weather in a pull-to-refresh list and starts a WeatherLoader for the city held in the
 * static weatherGeoId. A load starts on a user refresh, on a resume after a pause, or when the
 * list holds a single item of view type 14. The fragment registers with the WEATHER refresh helper
 * under key 0 and reloads its adapter when a refresh ends with result code 0. On destroy it resets
 * the static city fields from preferences.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.vellavio.mailnews.loaders.WeatherLoader;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.pelraro.mailnews.adapters.WeatherAdapter;

public class WeatherFragment extends PullToRefreshBaseFragment {

    /**
     * Static, so the value outlives any one fragment instance; onRefresh passes it to
     * WeatherLoader and onDestroy replaces it.
     */
    public static long weatherGeoId = 0;
    public static String weatherCity = null;

    /**
     * Key used both to observe the WEATHER helper and to ask whether it is captured; also the
     * suffix of getPrefix.
     */
    private static final Long FRAGMENT_ID = 0l;
    private WeatherAdapter adapter;
    /**
     * Set in onPause so that onResume refreshes only when coming back from a pause, not on the
     * first resume.
     */
    private boolean paused;

    public static WeatherFragment newInstance(int mode, Bundle savedState) {
        WeatherFragment fragment = new WeatherFragment();

        // Values go into the arguments Bundle so they survive when Android recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putBundle("savedState", savedState);
        bundle.putInt("mode", mode);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFooter(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new WeatherAdapter(getActivity());
        setAdapter(adapter);
        RefreshLoadHelper.WEATHER.addObserver(FRAGMENT_ID, this);
    }

    @Override
    public void onLastItemVisible() {
        // Loads only when the list holds exactly one item, that item has view type 14, and no
        // weather load is running for this key.
        if (adapter != null && adapter.getCount() == 1
                && adapter.getViewType(0) == 14
                && !RefreshLoadHelper.WEATHER.isCaptured(FRAGMENT_ID))
            onRefresh();
    }

    @Override
    public void onNewsRefresh(boolean isStart, int resultCode) {
        super.onNewsRefresh(isStart, resultCode);
        // Only a finished refresh (isStart false) with result code 0 reloads the adapter; starts
        // and failures leave it unchanged.
        if (!isStart && resultCode == 0)
            adapter.refresh();
    }

    @Override
    public String getPrefix() {
        // For example, mode 2 gives "2" + "0" = "20".
        return String.valueOf(getMode()) + String.valueOf(FRAGMENT_ID);
    }

    @Override
    public void onRefresh() {
        // Refreshing while a load runs cancels it instead of starting a second loader.
        if (RefreshLoadHelper.WEATHER.isCaptured(FRAGMENT_ID))
            cancelRefresh();
        else
            new WeatherLoader(weatherGeoId).execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Starts a loader built without an id whenever the static id is -1 or more, before that id
        // is replaced below.
        if (weatherGeoId > -1)
            new WeatherLoader().execute();
        weatherGeoId = PrefManager.INSTANCE.getCityIdForNews();
        weatherCity = null;
        super.onDestroy();
    }

}
