/*
 * Holds the rubric list the navigation menu shows. The constructor keeps the two injected
 * collaborators, creates an empty LiveData for the rubrics, then starts NavigationRubricsLoader
 * with this view model in the viewModelScope, so the work is cancelled when the view model is
 * cleared. rubrics is created before the launch, so it already exists when the coroutine runs.
 */
package app.navigation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.collect.ScopeUtils;

import rubrics.RubricsInteractor;

import mainpage.RubricData;

import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;

import scopes.ParcelListReader;

import java.util.List;

public final class NavigationMenuViewModel extends ViewModel {

    public final RubricsInteractor tracker;
    public final FilterRubricsFeatureController filterController;
    public final MutableLiveData<List<RubricData>> rubrics;

    public NavigationMenuViewModel(RubricsInteractor rubricsFeatureController, FilterRubricsFeatureController filterRubricsFeatureController) {

        this.tracker = rubricsFeatureController;
        this.filterController = filterRubricsFeatureController;

        this.rubrics = new MutableLiveData<>();
        ScopeUtils.launch(ParcelListReader.getViewModelScope(this), null, 0, new NavigationRubricsLoader(this, null), 3, null);

    }
}
