// Stand-in for a shrinker-merged name (recovered name scope.ParcelListReader): getLifecycleScope(viewModel)
// = androidx.lifecycle viewModelScope (as vx.a_2.j).
package scope;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ParcelListReader {

    private ParcelListReader() {
    }

    public static CoroutineScope getLifecycleScope(ViewModel viewModel) {
        return vx.a_2.j(viewModel);
    }
}
