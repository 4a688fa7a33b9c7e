package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

/**
 * Шаблонная {@link AndroidViewModel} с {@link LiveData}
 * @param <E> value LiveData
 */
public class LiveDataViewModel<E> extends AndroidViewModel {
    /**
     * Values and errors are separate streams; observers of one never receive the other.
     */
    private final MutableLiveData<E> liveData = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();

    public LiveDataViewModel(final Application application) {
        super(application);
    }

    public LiveData<E> getLiveData() {
        return liveData;
    }

    public void publishValue(final E pageList) {
        // setValue must be called on the main thread and notifies observers immediately.
        liveData.setValue(pageList);
    }

    /**
     * Postes an error
     * @param error throwable for bypass
     */
    public void postError(final Throwable error) {
        // postValue can be called from any thread. If several posts arrive before dispatch, only
        // the last is delivered.
        errorLiveData.postValue(error);
    }

    /**
     * For getting errors
     * @return LiveData with throwables
     */
    public LiveData<Throwable> getErrors() {
        return errorLiveData;
    }

}
