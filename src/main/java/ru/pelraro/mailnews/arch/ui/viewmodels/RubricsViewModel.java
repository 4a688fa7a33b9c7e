package ru.pelraro.mailnews.arch.ui.viewmodels;

import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ru.pelraro.mailnews.arch.models.Rubric;

/**
 * Holds the last loaded rubric list of a screen across configuration changes.
 */
public class RubricsViewModel extends ViewModel {

    private final MutableLiveData<List<Rubric>> rubrics = new MutableLiveData<>();

    public LiveData<List<Rubric>> getRubricsLiveData() {
        return rubrics;
    }

    public void postRubrics(List<Rubric> list) {
        rubrics.postValue(list);
    }

    /** The list as the older rubric sorting screen observes it (the same LiveData). */
    public LiveData<List<Rubric>> getRubrics() {
        return rubrics;
    }

    /** Sets the list at once; called on the main thread (postRubrics from others). */
    public void setRubrics(List<Rubric> list) {
        rubrics.setValue(list);
    }
}
