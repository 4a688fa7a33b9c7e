/*
 * One Observer class serves three view models, chosen by the constructor used: kind records which
 * one, target holds it, and onChanged casts both back in the matching switch branch. Each branch
 * receives a CitySelectGeolocationUpdater.State. For the city select screen it writes a label
 * string, for the main screen it logs and reloads navigation rubrics on a Result only, and for the
 * widget settings it builds a LabelState. In the two label branches, a value that is none of
 * Enabled, Disabled, Idle or Result throws IllegalItemException.
 */
package app.city;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.cityselect.CitySelectGeolocationUpdater;

import app.common.IllegalItemException;

import app.main.MainViewModel;

import app.searchwidget.settings.LabelState;

import app.searchwidget.settings.SearchWidgetSettingsViewModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import logging.LoggerRegistry;

import ru.pelraro.mailnews.R;

public final class CityStateObserver implements Observer {
    /**
     * Typed as Object because it holds one of three view model types; only kind tells which cast
     * is valid.
     */
    public final Object target;
    public final int kind;

    // 0 — CitySelectViewModel
    // 1 — MainViewModel
    // 2 — SearchWidgetSettingsViewModel

    public CityStateObserver(CitySelectViewModel viewModel) {
        this.kind = 0;
        this.target = viewModel;
    }

    public CityStateObserver(MainViewModel viewModel) {
        this.kind = 1;
        this.target = viewModel;
    }

    public CityStateObserver(SearchWidgetSettingsViewModel viewModel) {
        this.kind = 2;
        this.target = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        // kind never changes after construction, so an instance always takes the same branch.
        switch (this.kind) {
            case 0: {
                CitySelectGeolocationUpdater.State state = (CitySelectGeolocationUpdater.State) value;
                // Enabled, Disabled and Idle are single instances compared by equality, while
                // Result carries data and is matched by type.
                if (Intrinsics.areEqual(state, CitySelectGeolocationUpdater.State.Enabled.INSTANCE)) {
                    CitySelectViewModel viewModel = (CitySelectViewModel) this.target;
                    // Enabled shows the detecting text, Disabled the error text and Idle the
                    // loading text.
                    viewModel.mutableState.setValue(viewModel.context.getString(R.string.city_detecting));
                } else if (Intrinsics.areEqual(state, CitySelectGeolocationUpdater.State.Disabled.INSTANCE)) {
                    CitySelectViewModel viewModel = (CitySelectViewModel) this.target;
                    viewModel.mutableState.setValue(viewModel.context.getString(R.string.city_error));
                } else if (Intrinsics.areEqual(state, CitySelectGeolocationUpdater.State.Idle.INSTANCE)) {
                    CitySelectViewModel viewModel = (CitySelectViewModel) this.target;
                    viewModel.mutableState.setValue(viewModel.context.getString(R.string.city_loading));
                } else {
                    // A null value also ends up here and throws, since instanceof is false for
                    // null.
                    if (!(state instanceof CitySelectGeolocationUpdater.State.Result)) {
                        throw new IllegalItemException();
                    }
                    CitySelectViewModel viewModel = (CitySelectViewModel) this.target;
                    // The label becomes the detected city's name.
                    viewModel.mutableState.setValue(((CitySelectGeolocationUpdater.State.Result) state).cityData.name);
                }
                return;
            }
            case 1: {
                CitySelectGeolocationUpdater.State state = (CitySelectGeolocationUpdater.State) value;
                MainViewModel viewModel = (MainViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Every other state, null included, is ignored; only a finished detection triggers
                // the reload.
                if (state instanceof CitySelectGeolocationUpdater.State.Result) {
                    // The city is added through its toString, so the log shows whatever CityData
                    // prints.
                    final String msg = "Updating rubrics after geolocation update: " + ((CitySelectGeolocationUpdater.State.Result) state).cityData;

                    Iterable loggers = LoggerRegistry.loggers;
                    // With no registry the log line is skipped, but the rubric reload still runs.
                    if (loggers != null) {
                        Iterator it = loggers.iterator();

                        while (it.hasNext()) {
                            AppLogger l = (AppLogger) it.next();
                            l.info("MainViewModel", msg);
                        }
                    }

                    viewModel.loadNavigationRubrics();
                }
                return;
            }
            // Also taken by any kind other than 0 or 1, although the constructors set only 0, 1 or
            // 2.
            default: {
                CitySelectGeolocationUpdater.State state = (CitySelectGeolocationUpdater.State) value;
                SearchWidgetSettingsViewModel viewModel = (SearchWidgetSettingsViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                androidx.lifecycle.MediatorLiveData<LabelState> cityNameSource = viewModel.cityNameSource;
                LabelState labelState;
                // The same states as the select screen, but typed: Enabled and Idle both give
                // Loading with different texts, Disabled gives Error, and Result gives Data with
                // the city name.
                if (Intrinsics.areEqual(state, CitySelectGeolocationUpdater.State.Enabled.INSTANCE)) {
                    String loadingCityName = viewModel.appContext.getString(R.string.city_detecting);
                    Intrinsics.checkNotNullExpressionValue(loadingCityName, "context.getString(R.string.city_detecting)");
                    labelState = new LabelState.Loading(loadingCityName);
                } else if (Intrinsics.areEqual(state, CitySelectGeolocationUpdater.State.Idle.INSTANCE)) {
                    String loadingCityName2 = viewModel.appContext.getString(R.string.city_loading);
                    Intrinsics.checkNotNullExpressionValue(loadingCityName2, "context.getString(R.string.city_loading)");
                    labelState = new LabelState.Loading(loadingCityName2);
                } else if (Intrinsics.areEqual(state, CitySelectGeolocationUpdater.State.Disabled.INSTANCE)) {
                    String errorText = viewModel.appContext.getString(R.string.city_error);
                    Intrinsics.checkNotNullExpressionValue(errorText, "context.getString(R.string.city_error)");
                    labelState = new LabelState.Error(errorText);
                } else {
                    if (!(state instanceof CitySelectGeolocationUpdater.State.Result)) {
                        throw new IllegalItemException();
                    }

                    String cityName = ((CitySelectGeolocationUpdater.State.Result) state).cityData.name;
                    labelState = new LabelState.Data(cityName);
                }
                // LiveData.setValue throws when called off the main thread, so this observer has
                // to be notified there; the same applies to the first branch.
                cityNameSource.setValue(labelState);
                return;
            }
        }
    }
}
