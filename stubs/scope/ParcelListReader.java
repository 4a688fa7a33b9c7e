// Stand-in for a shrinker-merged name (recovered name scope.ParcelListReader): getLifecycleScope(viewModel)
// = androidx.lifecycle viewModelScope (as ViewModelKt.getViewModelScope).
package scope;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ParcelListReader {

    private ParcelListReader() {
    }

    public static CoroutineScope getLifecycleScope(ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
