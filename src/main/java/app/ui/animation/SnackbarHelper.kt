/*
 * Shows a Material Snackbar whose visible content is a custom news layout instead of the default
 * text. The method walks up from the given container to find a host parent, creates the snackbar
 * there, and inflates the news layout with its message and optional button. It then hides the
 * default text view, adds the news layout into the snackbar view and makes the snackbar background
 * transparent. The snackbar is created before the button listener, because the listener is handed
 * that snackbar.
 */
package app.ui.animation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.res.ResourcesCompat
import app.ads.SuggestionClickListener
import ru.pelraro.mailnews.R

class SnackbarHelper {
    companion object {
        /**
         * `duration` goes straight to `Snackbar.make`. A null `buttonTextResId` hides the button,
         * and `onButtonClickAction` is then never attached.
         */
        fun showNewsSnackbar(
            context: Context,
            container: ViewGroup,
            duration: Int,
            messageResId: Int,
            buttonTextResId: Int?,
            onButtonClickAction: () -> Unit,
        ) {
            // The walk stops at the first `CoordinatorLayout`, or at the FrameLayout whose id is
            // `android.R.id.content`. Otherwise each FrameLayout met overwrites the previous one,
            // so the one highest in the chain wins. For example, with FrameLayout A inside a
            // LinearLayout inside FrameLayout B and nothing above, B is chosen.
            var view: View? = container
            var parentViewForSnackbar: ViewGroup? = null
            while (view != null) {
                if (view is CoordinatorLayout || (view is FrameLayout && view.id == android.R.id.content)) {
                    parentViewForSnackbar = view as ViewGroup
                    break
                }
                if (view is FrameLayout) {
                    // Closest FrameLayout is used when no better parent is found further up
                    parentViewForSnackbar = view
                }
                view = view.parent as? View
            }
            // This is reached when no ancestor, and not the container itself, is a FrameLayout or
            // a `CoordinatorLayout`.
            if (parentViewForSnackbar == null) {
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }

            // Snackbar.make on that parent: it picks the mtrl content layout when the theme has the
            // snackbar style attributes, else the design one.
            val snackbar = Snackbar.make(parentViewForSnackbar, "test", duration)

            val inflated = LayoutInflater.from(context)
                .inflate(R.layout.news_snackbar, null)
            inflated.findViewById<TextView>(R.id.text).setText(messageResId)
            val actionButton = inflated.findViewById<TextView>(R.id.button)
            buttonTextResId?.let {
                actionButton.setText(buttonTextResId)
                actionButton.setOnClickListener(SuggestionClickListener(snackbar, onButtonClickAction))
            } ?: run {
                actionButton.visibility = View.GONE
            }
            // `INVISIBLE` rather than `GONE` keeps the default text view's layout space inside the
            // snackbar.
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).visibility =
                View.INVISIBLE
            (snackbar.view as Snackbar.SnackbarLayout).addView(inflated)
            // A transparent background leaves only the inflated layout's own background visible.
            snackbar.view.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.full_transparent_background,
                context.theme,
            )

            // Hands the snackbar over to the snackbar manager for display
            snackbar.show()
        }
    }
}
