/*
 * Expands a bottom sheet dialog as soon as it is shown, in one of two ways chosen by the
 * constructor used. The fragment constructor sets kind 0, which stretches the sheet view of the
 * shown dialog to the full parent height. The dialog constructor sets kind 1, which pins the peek
 * height to the sheet's measured height and caps its width. Both branches look up the
 * design_bottom_sheet view and do nothing if it is missing.
 */
package app.vkauth.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.superapp.browser.internal.ui.ixdanor.VkIxdaNorActivity
import app.ui3.DensityUtils
import ru.pelraro.mailnews.R

internal class DialogShowListener : DialogInterface.OnShowListener {
    // 0: full-height sheet of a FullHeightBottomSheetFragment dialog; otherwise target is the BottomSheetDialog to expand
    val kind: Int
    val target: Any

    constructor(dialog: BottomSheetDialog) {
        kind = 1
        target = dialog
    }

    constructor(fragment: FullHeightBottomSheetFragment) {
        kind = 0
        target = fragment
    }

    override fun onShow(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                // In this branch the fragment held in target is not read. The shown dialog itself
                // is cast, so this listener must only be attached to a BottomSheetDialog.
                val layout = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                if (layout != null) {
                    val behavior = BottomSheetBehavior.from(layout)
                    val layoutParams = layout.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layout.layoutParams = layoutParams
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            else -> {
                val dialog = target as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // The peek height equals the sheet's current measured height, so the collapsed
                    // and expanded sheets are the same size.
                    dialog.behavior.setPeekHeight(bottomSheet.height, false)
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // The width is capped only on screens wider than MAX_WIDTH. Narrower screens
                    // keep the sheet's own width.
                    if (DensityUtils.screenWidth() > VkIxdaNorActivity.MAX_WIDTH) {
                        val layoutParams =
                            bottomSheet.layoutParams
                        layoutParams.width = VkIxdaNorActivity.MAX_WIDTH
                    }
                    // The width change is made on the existing params object without reassigning
                    // it, so this layout request is what applies it.
                    bottomSheet.parent.requestLayout()
                }
            }
        }
    }
}
