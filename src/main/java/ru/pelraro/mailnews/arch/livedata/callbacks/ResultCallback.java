package ru.pelraro.mailnews.arch.livedata.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds a request's last result and last error as LiveData for a screen to observe; set them on
 * the main thread.
 */
public class ResultCallback<Result> extends androidx.lifecycle.ViewModel {
    private final MutableLiveData<Result> data = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();

    public LiveData<Result> getData() {
        return data;
    }

    public LiveData<Throwable> getError() {
        return error;
    }

    public void setData(Result result) {
        data.setValue(result);
    }

    public void setError(Throwable throwable) {
        error.setValue(throwable);
    }
}
