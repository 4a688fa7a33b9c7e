/*
 * Holds the gallery screen's state and a loading flag as LiveData, written through updateState and
 * updateLoading. state and loading are the same objects as the mutable holders, typed as read-only
 * LiveData for observers.
 */
package app.photogallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import rubrics.RubricsModule;

public final class GalleryViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public final RubricsModule repository;
    public final MutableLiveData<GalleryState> mutableState;
    public final MutableLiveData<Boolean> mutableLoading;
    public final LiveData<GalleryState> state;
    public final LiveData<Boolean> loading;

    public GalleryViewModel(RubricsModule rubricsModule) {
        this.repository = rubricsModule;
        this.mutableState = new MutableLiveData<>();
        this.mutableLoading = new MutableLiveData<>();
        this.state = this.mutableState;
        this.loading = this.mutableLoading;
    }

    // The flag is raised only when the new state carries a result
    public static final void updateState(GalleryViewModel viewModel, GalleryState newState) {
        // Loading is set before state, so observers of the flag see the change first; both go
        // through setValue, which must run on the main thread.
        viewModel.updateLoading(newState instanceof GalleryState.Result);
        viewModel.mutableState.setValue(newState);
    }

    public final void updateLoading(boolean value) {
        this.mutableLoading.setValue(value);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
