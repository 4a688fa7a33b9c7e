// Stand-in for androidx.lifecycle.ViewModelKt (obfuscated name vx.a_2): j(viewModel) = viewModelScope.
package vx;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class a_2 {

    private a_2() {
    }

    public static CoroutineScope j(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
