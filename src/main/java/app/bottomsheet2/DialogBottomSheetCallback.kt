package app.bottomsheet2

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The sheet callback BaseBottomSheetFragment registers on show: once the sheet is expanded the
 * fragment's dialog is ready, and a sheet swiped away closes its dialog.
 */
internal class DialogBottomSheetCallback(
    private val fragment: BaseBottomSheetFragment,
    private val dialog: Dialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> fragment.onDialogReady()
            BottomSheetBehavior.STATE_HIDDEN -> dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
