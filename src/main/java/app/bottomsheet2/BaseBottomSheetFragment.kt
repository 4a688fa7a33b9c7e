/*
 * Hosts a bottom sheet dialog that shows the layout from getLayoutResId, themes it through
 * wrapContext and caps its width. onCreateDialog creates a bottom sheet callback and installs a
 * BottomSheetShowListener. When the dialog shows, that listener registers the callback and calls
 * fitSheetToParent. onDismiss later unregisters and clears the callback, so bottomSheetCallback is
 * state shared across create, show and dismiss. The wrapped context lives from onAttach to
 * onDetach and is what getContext returns, while onResume sets the navigation bar icon contrast
 * and onConfigurationChanged lays the sheet out again.
 */
package app.bottomsheet2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import color.ColorMath
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.task.SwitchRunnable
import app.core2.AppUtils
import ru.pelraro.mailnews.R
import app.ui3.DensityUtils

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Made in onCreateDialog, added to the sheet's behavior when the dialog shows, and removed and
     * set to null in onDismiss.
     */
    protected var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Shadows the fragment's own context. It is set to the themed wrapper in onAttach and cleared
     * in onDetach.
     */
    private var context: Context? = null

    init {
        // U4(true) in the shrunken fragment library: retainInstance.
        retainInstance = true
    }

    abstract fun getLayoutResId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = wrapContext(context)
    }

    override fun onResume() {
        super.onResume()

        // Dark navigation bar icons on a light bar, light icons otherwise
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // A bar color with luminance of 0.5 or more gets the light-navigation-bar flag, so
                // its icons draw dark.
                val willBeDark = ColorMath.luminance(window.navigationBarColor) >= 0.5
                // The light navigation bar flag exists only from API 26, so older versions leave
                // the flags unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val decorView = window.decorView
                    // Starts from the current flags so that only the light-navigation bit is set
                    // or cleared and the other system UI bits stay as they are.
                    var newFlags = decorView.systemUiVisibility
                    newFlags = if (willBeDark) {
                        newFlags or (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                    } else {
                        newFlags and (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                    }
                    decorView.systemUiVisibility = newFlags
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val dialog = this.dialog as? BottomSheetDialog
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Asks the sheet's parent to lay out again for the new configuration, then runs
            // SwitchRunnable with this fragment and the sheet 100 ms later.
            bottomSheet.parent.requestLayout()
            bottomSheet.postDelayed(SwitchRunnable(this, bottomSheet), 100)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            // The dialog's window background is cleared so that it is not drawn behind the sheet.
            window?.setBackgroundDrawable(null)
        }
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onDetach() {
        // Cleared before super so that getContext returns null once detaching starts.
        context = null
        super.onDetach()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Assumes the dialog is the BottomSheetDialog that BottomSheetDialogFragment creates; any
        // other type throws ClassCastException.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet == null) {
            return
        }
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        // Cleared so that the next onCreateDialog makes a new callback for the new dialog.
        bottomSheetCallback = null
    }

    override fun getContext(): Context? {
        // Returns the themed wrapper from onAttach, not the host context; it is null before attach
        // and after detach.
        return context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keeps a callback that is still set, otherwise creates one bound to this dialog.
        bottomSheetCallback = bottomSheetCallback ?: DialogBottomSheetCallback(this, dialog)
        dialog.setOnShowListener(BottomSheetShowListener(bottomSheetCallback!!, this))
        return dialog
    }

    /**
     * Hook with an empty default for subclasses.
     */
    open fun onDialogReady() {
    }

    open fun wrapContext(context: Context): Context {
        // Subclasses override this to theme differently; the result is what getContext returns.
        return AppUtils.applyAppTheme(context)
    }

    // Limits the sheet to 480dp in width and centers it within its parent
    fun fitSheetToParent(bottomSheet: View) {
        val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        val parent = bottomSheet.parent as ViewGroup
        // Example: if dpToPx(480) gives 960 px and the parent is 1080 px wide, the sheet is
        // measured with at most 960 px.
        val desiredWidth = parent.width.coerceAtMost(DensityUtils.dpToPx(480))
        bottomSheet.measure(
                View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        )
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The measured width becomes a fixed layout width, so the sheet keeps it on later layouts.
        params.width = bottomSheet.measuredWidth
        params.gravity = Gravity.START or Gravity.CENTER_HORIZONTAL
        // Shifts the sheet by half the spare width, for example (1080 - 960) / 2 = 60 px.
        bottomSheet.translationX = (parent.width - params.width) / 2f
        bottomSheet.layoutParams = params
    }

    companion object {
        /** The theme AppUtils.applyAppTheme falls back to. */
        const val DEFAULT_THEME = R.style.VkSuperappkit_Light
    }
}
