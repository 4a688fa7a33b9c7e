// Stand-in for androidx.lifecycle.ViewModelKt under a recovered name (scopes.ParcelListReader):
// getViewModelScope(viewModel) = viewModelScope.
package scopes;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ParcelListReader {

    private ParcelListReader() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
