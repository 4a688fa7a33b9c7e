package app.ui.animation

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.g_2
import e0.h_2
import app.ads.SuggestionClickListener
import ru.pelraro.mailnews.R

class SnackbarHelper {
    companion object {
        fun showNewsSnackbar(
            context: Context,
            container: ViewGroup,
            duration: Int,
            messageResId: Int,
            buttonTextResId: Int?,
            onButtonClickAction: () -> Unit,
        ) {
            // Walks up from container and stops at the first CoordinatorLayout or the activity's
            // content frame. Every FrameLayout passed on the way overwrites the fallback, so if
            // neither is reached, the outermost FrameLayout seen is used.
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
            // Reached only when the whole parent chain holds no CoordinatorLayout and no
            // FrameLayout.
            if (parentViewForSnackbar == null) {
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }

            val inflater = LayoutInflater.from(context)
            val attributes: TypedArray = context.obtainStyledAttributes(Snackbar.r)
            val backgroundOverlayColorAlpha =
                attributes.getResourceId(0, -1)
            val animationMode =
                attributes.getResourceId(1, -1)
            // The ids are plain ints, so they stay usable after the TypedArray is recycled.
            attributes.recycle()

            // Both attributes default to -1 when unresolved. The mtrl layout is chosen only when
            // both resolve; otherwise the design layout is used.
            val contentViewLayoutId = if (backgroundOverlayColorAlpha != -1 && animationMode != -1) {
                R.layout.mtrl_layout_snackbar_include
            } else {
                R.layout.design_layout_snackbar_include
            }

            // Not attached here, because the Snackbar constructor receives the layout itself.
            val snackbarContentLayout = inflater.inflate(
                contentViewLayoutId,
                parentViewForSnackbar,
                false,
            ) as SnackbarContentLayout

            val snackbar =
                Snackbar(context, parentViewForSnackbar, snackbarContentLayout, snackbarContentLayout)
            val snackbarText = (snackbar.c.getChildAt(0) as SnackbarContentLayout).messageView
            snackbarText.text = "test"
            snackbar.e = duration

            // With a null root, the layout_ attributes on the root of news_snackbar are dropped,
            // and addView below gives it default params.
            val inflated = LayoutInflater.from(context)
                .inflate(R.layout.news_snackbar, null)
            inflated.findViewById<TextView>(R.id.text).setText(messageResId)
            val actionButton = inflated.findViewById<TextView>(R.id.button)
            // Without button text, the button is hidden with GONE so it takes no space, and no
            // click listener is set.
            buttonTextResId?.let {
                actionButton.setText(buttonTextResId)
                actionButton.setOnClickListener(SuggestionClickListener(snackbar, onButtonClickAction))
            } ?: run {
                actionButton.visibility = View.GONE
            }
            // INVISIBLE, unlike GONE, keeps the stock message view's space in layout while the
            // custom view is added beside it.
            snackbar.c.findViewById<TextView>(R.id.snackbar_text).visibility =
                View.INVISIBLE
            (snackbar.c as Snackbar.SnackbarLayout).addView(inflated)
            // A transparent background leaves only news_snackbar's own visuals showing.
            snackbar.c.background = h_2.a_2.a(
                context.resources,
                R.drawable.full_transparent_background,
                context.theme,
            )

            // Hands the snackbar over to the snackbar manager for display
            val manager = g_2.b()
            // The duration is read once before the lock, so every branch below stores the same
            // value.
            val snackbarDuration = snackbar.i()
            val callback = snackbar.m
            synchronized(manager.a) {
                if (manager.c(callback)) {
                    val current = manager.c
                    current.b = snackbarDuration
                    // Drops every message posted with the current entry as its token before it is
                    // passed on again.
                    manager.b.removeCallbacksAndMessages(current)
                    manager.g(manager.c)
                } else {
                    if (manager.d(callback)) {
                        manager.d.b = snackbarDuration
                    } else {
                        manager.d = g_2.c_2(snackbarDuration, callback)
                    }
                    val current = manager.c
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null
                        manager.h()
                    }
                }
            }
        }
    }
}
