/*
 * One click listener class serves five controls of the favorites screen. The action code, fixed
 * when the listener is built, picks which FavoriteViewModel operation onClick runs. The fragment
 * is used only to reach its view model at click time, so the view model in use is the one current
 * when the click happens.
 */
package app.suggest.ui;

import android.view.View;

public final class FavoriteClickListener implements View.OnClickListener {
    // 0: back, 1: enter select mode, 2: cancel selection, 3: delete selected, other: reload
    public final int action;
    public final FavoriteFragment fragment;

    /**
     * Every branch assigns the same fragment, so the action value has no effect while the object
     * is built. action is stored without a check, and any value other than 0 to 3 takes the
     * default branch later.
     */
    public FavoriteClickListener(FavoriteFragment fragment, int i) {
        this.action = i;
        switch (i) {
            case 1:
                this.fragment = fragment;
                break;
            case 2:
                this.fragment = fragment;
                break;
            case 3:
                this.fragment = fragment;
                break;
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                FavoriteFragment favoriteFragment = this.fragment;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                favoriteFragment.getViewModel().onBack();
                break;
            }
            case 1: {
                FavoriteFragment favoriteFragment = this.fragment;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                FavoriteViewModel viewModel = favoriteFragment.getViewModel();
                // The flag is set before updateItems runs, and onSelectionChanged is called after
                // both. Each step therefore sees the change made by the step before it.
                // updateItems gets AlwaysTruePredicate and UnselectAll.
                viewModel.selectMode = true;
                viewModel.updateItems(AlwaysTruePredicate.INSTANCE, UnselectAll.INSTANCE);
                viewModel.onSelectionChanged();
                break;
            }
            case 2: {
                FavoriteFragment favoriteFragment = this.fragment;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                favoriteFragment.getViewModel().cancelSelection();
                break;
            }
            case 3: {
                FavoriteFragment favoriteFragment = this.fragment;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                FavoriteViewModel viewModel = favoriteFragment.getViewModel();
                // Any deleteJob left from an earlier click gets d(null) first. deleteJob then
                // holds only the value from the latest bs.c_2.n call, which was given a new
                // DeleteFavorites.
                bt.f1_2 job = viewModel.deleteJob;
                if (job != null) {
                    job.d(null);
                }
                viewModel.deleteJob = bs.c_2.n(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), bt.o0_2.b, 0, new DeleteFavorites(viewModel, null), 2, null);
                break;
            }
            default: {
                FavoriteFragment favoriteFragment = this.fragment;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                favoriteFragment.getViewModel().loadFavorites();
                break;
            }
        }
    }
}
