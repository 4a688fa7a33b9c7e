/*
 * Reacts to the bottom sheet dialog being shown. It registers the fragment's callback on the
 * sheet's behavior, sets the behavior state to 3 and sizes the sheet through fitSheetToParent. It
 * runs on each show after onCreateDialog installs it, and it does nothing when the dialog has no
 * design_bottom_sheet view.
 */
package app.bottomsheet2

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.pelraro.mailnews.R

internal class BottomSheetShowListener(
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback,
    private val baseBottomSheetFragment: BaseBottomSheetFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // addBottomSheetCallback skips a callback already registered, so showing the dialog
            // again does not add it twice.
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
            bottomSheetBehavior.setState(3)
            // Fitting runs here because it reads the width and height of the sheet's parent.
            baseBottomSheetFragment.fitSheetToParent(bottomSheet)
        }
    }

}
