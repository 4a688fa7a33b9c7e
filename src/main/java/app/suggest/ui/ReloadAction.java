/*
 * The undo callback for the deleted-items snackbar. Each call passes a new RestoreFavorites for
 * the fragment's view model, together with the view model scope, to bs.c_2.n. Unlike deleteJob and
 * openJob, the returned value is not stored.
 */
package app.suggest.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final FavoriteFragment fragment;

    public ReloadAction(FavoriteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FavoriteFragment favoriteFragment = fragment;
        FavoriteFragment.Companion companion = FavoriteFragment.Companion;
        FavoriteViewModel viewModel = favoriteFragment.getViewModel();
        bs.c_2.n(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), bt.o0_2.b, 0, new RestoreFavorites(viewModel, null), 2, null);
        return Unit.INSTANCE;
    }
}
