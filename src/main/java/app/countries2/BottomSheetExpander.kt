/*
 * Acts as the show listener for a BottomSheetDialog. Once the dialog is shown, it finds the sheet
 * view by the Material design_bottom_sheet id, puts its behavior into the expanded state and
 * stretches the sheet to its parent's full height.
 */
package app.countries2

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.pelraro.mailnews.R

internal object BottomSheetExpander : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The unchecked cast throws ClassCastException if this listener is attached to any other
        // kind of dialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Expand the bottom sheet
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Stretch its height to MATCH_PARENT
            val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Setting the params again requests a new layout pass, so the changed height takes
            // effect.
            bottomSheet.setLayoutParams(layoutParams)
        }
    }
}
