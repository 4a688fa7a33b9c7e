/*
 * Keeps the settings screen in step with the pager. Each selected page is compared with the
 * homescreen tab's ordinal, and the result goes to the view model and then to the activity's
 * section colors. The activity's viewModel must be assigned before the first page selection, or an
 * uninitialized-property exception is thrown.
 */
package app.searchwidget.settings;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final SettingsActivity activity;

    public PageChangeCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        // Every position other than the homescreen ordinal counts as the non-homescreen page; e.g.
        // with HOMESCREEN at ordinal 0, position 1 gives false.
        boolean isHomescreen = position == SettingsActivity.Tab.HOMESCREEN.ordinal();
        SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this.activity.viewModel;
        if (searchWidgetSettingsViewModel != null) {
            // The view model is updated before the colors, and both get the same flag.
            searchWidgetSettingsViewModel.updateState(isHomescreen);
            this.activity.updateSectionColors(isHomescreen);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
