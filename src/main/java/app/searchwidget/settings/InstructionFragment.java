/*
 * Bottom sheet that SettingsObserver shows when it receives a Unit event, displaying the
 * instruction layout. onCreateView inflates that layout through an inflater themed with the host
 * activity's theme. onViewCreated pads the sheet container by 8 dp and attaches a click handler to
 * the close button. The close button is looked up through a small cache keyed by view id, which
 * onDestroyView empties so a recreated view never gets a view from the destroyed one.
 */
package app.searchwidget.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.ui.input.BaseBottomSheetFragment;

import app.ui.listeners.ClickHandler;

import app.ui.support.ContextUtilsKt;

import ru.pelraro.mailnews.R;

public final class InstructionFragment extends BaseBottomSheetFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps a view id to the view found for it in the current view tree; entries are only
     * meaningful between onViewCreated and onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown so the next onViewCreated searches the new view tree
        // instead of returning views from the old one.
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Activity activity;
        // The activity is read twice; if it is null the wrapper gets no theme. The view is not
        // attached here because the fragment manager adds it to viewGroup itself.
        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), (activity = getActivity()) != null ? activity.getTheme() : null))
                .inflate(R.layout.searchwidget_fragment_settings_instruction, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Intrinsics.checkNotNullParameter(this, "<this>");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // 8 dp becomes the same pixel padding on all four sides of the sheet container, e.g. 16 px
        // at 2x density.
        int dpToPx = ContextUtilsKt.dpToPx(requireContext, 8);
        View designBottomSheet = this.designBottomSheet;
        // designBottomSheet comes from the base fragment; reaching this point while it is unset
        // throws instead of skipping the padding.
        if (designBottomSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("designBottomSheet");
            throw null;
        }
        designBottomSheet.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        // Looks the close button up once and caches it until the view is destroyed
        Map<Integer, View> map = this.viewCache;
        View closeButton = map.get(Integer.valueOf((int) R.id.settings_instruction_close));
        // On a cache miss the id is searched under getView(); a null root or a missing id leaves
        // closeButton null and caches nothing.
        if (closeButton == null) {
            View root = getView();
            if (root == null) {
                closeButton = null;
            } else {
                closeButton = root.findViewById(R.id.settings_instruction_close);
                if (closeButton != null) {
                    map.put(Integer.valueOf((int) R.id.settings_instruction_close), closeButton);
                }
            }
        }
        ((AppCompatImageView) closeButton).setOnClickListener(new ClickHandler(this));
    }
}
