/*
 * Updates the settings bottom sheet's header arrow each time the sheet settles into a new state.
 * The arrow points down while the sheet is expanded and up in every other state. Sliding is
 * ignored, so the icon changes only on state transitions, through the view binding given at
 * construction.
 */
package app.searchwidget.settings;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;

import app.ui.bindings.ViewPagerBinding;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * The header icon in this binding is the only view this callback touches.
     */
    public final ViewPagerBinding binding;

    public BottomSheetStateListener(ViewPagerBinding viewPagerBinding) {
        this.binding = viewPagerBinding;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onStateChanged(View bottomSheet, int newState) {
        ViewPagerBinding binding = this.binding;
        // 3 is the expanded state
        boolean isExpanded = newState == 3;
        SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
        // Only the expanded state gets the down arrow, so collapsed, hidden, dragging and settling
        // all show the up arrow.
        int arrow = isExpanded ? R.drawable.searchwidget_ic_settings_arrow_down : R.drawable.searchwidget_ic_settings_arrow_up;
        binding.header.icon.setImageResource(arrow);
    }
}
