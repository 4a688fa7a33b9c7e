package app.ui.input;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.pelraro.mailnews.R;

/**
 * Bottom sheet base of the search widget's sheets: once the content view is created it holds the
 * Material sheet container (design_bottom_sheet) of the dialog, so subclasses can pad or size it.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public View designBottomSheet;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.designBottomSheet = requireDialog().findViewById(R.id.design_bottom_sheet);
    }
}
