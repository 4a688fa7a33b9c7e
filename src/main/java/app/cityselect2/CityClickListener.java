/*
 * Handles clicks on the city-select screen by running one of three actions on the owning
 * CitySelectFragment, chosen by the kind fixed at construction. Kind 0 calls onBackClicked. Kind 1
 * logs "click_error_refresh" and reloads data for the view model's current query. Any other kind
 * logs "click_autodetect" and starts the geo permission request.
 */
package app.cityselect2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CityClickListener implements View.OnClickListener
{
    // selects which click action runs
    public final int kind;
    public final CitySelectFragment owner;
    
    /**
     * The kind is not range-checked, so any value other than 0 or 1 (for example 2) selects the
     * autodetect branch.
     */
    public CityClickListener(final CitySelectFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final CitySelectFragment owner = this.owner;
                final CitySelectFragment.Companion companion = CitySelectFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onBackClicked();
                return;
            }
            case 1: {
                final CitySelectFragment owner = this.owner;
                final CitySelectFragment.Companion companion = CitySelectFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getAnalytics().trackEvent("click_error_refresh");
                // viewModel is assigned after construction, so a refresh click before then throws
                // the uninitialized-property exception rather than dereferencing null.
                final CitySelectViewModel viewModel = owner.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Retries with the query already held by the view model, so the refresh repeats
                // the request that last ran rather than starting a new search.
                viewModel.loadData(viewModel.query, false);
                return;
            }
            default: {
                final CitySelectFragment owner = this.owner;
                final CitySelectFragment.Companion companion = CitySelectFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getAnalytics().trackEvent("click_autodetect");
                // With the permission already granted GeoGrantedReference (onGeoGranted on the
                // fragment) runs at once; otherwise the launcher asks for it.
                owner.geoPermissionDelegate.getPermissionManager().requestPermission(owner.geoPermissionLauncher, new GeoGrantedReference(owner));
                return;
            }
        }
    }
}
