/*
 * Builds the preview row for news search notifications. It inflates the row, binds its search
 * field container and settings icon into an ErrorViewBinding, then fills the container with the
 * search widget's bar and gives the root a rounded background. All the work happens in init, so
 * binding and root are ready when the constructor returns. The row is inflated without attaching,
 * so the caller must add root to a parent itself.
 */
package app.newssearch

import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.support.ContextUtilsKt.resolveDimen

import androidx.viewbinding.ViewBindings

import ui.binding.ErrorViewBinding

import app.widget5.WidgetHolder

import ru.pelraro.mailnews.R

class NewsSearchNotificationHolder(context: Context, container: ViewGroup) {
    val binding: ErrorViewBinding

    val root: View
        get() = binding.root

    init {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.news_search_notification, container, false)
        // Each lookup throws NullPointerException with the missing id's resource name, so a layout
        // without these views fails at construction.
        val searchFieldContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.searchFieldContainer)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.searchFieldContainer))
        val widgetSettings = ViewBindings.findChildViewById<ImageView>(view, R.id.widgetSettings)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.widgetSettings))
        binding = ErrorViewBinding(view as FrameLayout, searchFieldContainer, widgetSettings)

        // Inflating with the container but without attaching gives the view the container's layout
        // params, so this cast requires the container to be a LinearLayout.
        val lp = view.layoutParams as LinearLayout.LayoutParams

        val margin = context.resources
                .getDimensionPixelSize(R.dimen.notifications_preview_margin)
        // Only the bottom margin is set, which spaces this row from whatever follows it.
        lp.setMargins(0, 0, 0, margin)

        // The search bar is inflated with the widget's own context and labelled with its localized strings
        val widgetPreferencesHelper = WidgetHolder.component!!.searchWidgetHelper
        val searchBarView = LayoutInflater.from(widgetPreferencesHelper.context)
                .inflate(R.layout.searchwidget_widget_search_bar, searchFieldContainer, false)
        val searchHint = widgetPreferencesHelper.getLocalizedContext().resources
                .getString(R.string.searchwidget_search_in_internet)
        searchBarView.findViewById<TextView>(R.id.searchText).text = searchHint
        val goText = widgetPreferencesHelper.getLocalizedContext().resources
                .getString(R.string.searchwidget_search)
        searchBarView.findViewById<TextView>(R.id.goButton).text = goText
        searchFieldContainer.addView(searchBarView)

        // The value that resolveDimen returns for the color resource becomes the fill color. The
        // corner radius is a pixel dimension converted to float.
        val drawable = PaintDrawable(resolveDimen(context, R.color.news_widget_notif_background))
        drawable.setCornerRadius(context.resources.getDimensionPixelSize(R.dimen.list_item_image_corner_radius).toFloat())
        // This replaces any background the layout set on the root.
        binding.root.background = drawable
    }
}
