/*
 * Supplies a widget block showing one news item. getView builds a static preview from placeholder
 * resources and a row of page dots. getViewData and loadViewData both end in toViewData, which
 * pairs the item with an image fetched under a short timeout and with a DotsState. getViewData
 * reads only the cached list and may return null, while loadViewData asks the interactor for a
 * fresh item.
 */
package app.widget3

import android.content.Context
import android.view.View
import app.widget.paging.DotsState
import app.widget5.ExternalSettingsItem
import app.widget5.ExternalViewData
import app.widget5.ExternalWidgetState
import ru.pelraro.mailnews.data.model.NewsData

internal class AlvoTecViewProvider(private val context: Context, private val dataProvider: news.util.RelativeTimeFormatter, private val newsSettings: app.news.widget.WidgetUpdateInterval, private val newsRepository: app.news.widget.AlvoTecInteractor): ExternalWidgetState {
    override fun getView(): View {
        val view = (android.view.LayoutInflater.from(context).inflate(ru.pelraro.mailnews.R.layout.widget_news_bottom, null, false) as android.view.View)
        view.findViewById<android.widget.ImageView>(ru.pelraro.mailnews.R.id.alvoTecImage).setImageResource(ru.pelraro.mailnews.R.drawable.ic_widget_placeholder_image)
        val title = view.findViewById<android.widget.TextView>(ru.pelraro.mailnews.R.id.alvoTecTitle)
        title.setText(ru.pelraro.mailnews.R.string.widget_preview_title)
        title.setBackground(null)
        val subTitle = view.findViewById<android.widget.TextView>(ru.pelraro.mailnews.R.id.alvoTecSubtitle)
        subTitle.setText(ru.pelraro.mailnews.R.string.widget_preview_subtitle)
        subTitle.setBackground(null)
        subTitle.setVisibility(android.view.View.VISIBLE)
        val dotsContainer = view.findViewById<android.view.ViewGroup>(ru.pelraro.mailnews.R.id.dotsContainer)
        // The cast requires the remote config to be a WidgetConfig; any other type throws
        // ClassCastException.
        val dotCount = (newsSettings.remoteConfig as app.remoteconfig.WidgetConfig).getDotsPerPageCount()
        // The range is inclusive, so it makes dotCount + 1 dots. With dotCount 3 they are checked,
        // enabled, enabled, disabled. With dotCount 0 there is one checked dot, because the i == 0
        // branch is tested first.
        for (i in 0..dotCount) {
            val dotImage = (android.view.LayoutInflater.from(context).inflate(ru.pelraro.mailnews.R.layout.widget_news_dot, dotsContainer, false) as android.widget.ImageView)

            dotImage.setImageResource(when {
                i == 0 -> ru.pelraro.mailnews.R.drawable.widget_news_dot_checked
                i == dotCount -> ru.pelraro.mailnews.R.drawable.widget_news_dot_disabled
                else -> ru.pelraro.mailnews.R.drawable.widget_news_dot_enabled
            })
            dotsContainer.addView(dotImage)
        }
        return view
    }
    override fun getViewData(): ExternalViewData? {
        val cache = newsRepository.cache
        // getOrNull turns an empty cache, or a stored index past the end of the list, into null,
        // so no view data is returned.
        val currentNews = cache.loadCachedNews().getOrNull(cache.selectedIndexPref.getValue(app.news.widget.WidgetNewsCache.properties[0]))
        return if (currentNews == null) null else toViewData(currentNews)
    }
    override fun getSettingsItem() = ExternalSettingsItem(ru.pelraro.mailnews.R.string.widget_from_news, null)
    override fun isVisible() = true
    override fun isSearchFieldAvailable() = true
    /**
     * A null from inflateAlvoTec throws NullPointerException here, because the return type is
     * non-null.
     */
    override suspend fun loadViewData(): ExternalViewData = toViewData(newsRepository.inflateAlvoTec()!!)
    @android.annotation.SuppressLint("UnspecifiedImmutableFlag")
    private fun toViewData(newsData: NewsData): ExternalViewData {
        // Loads the preview image off the calling thread, waiting at most 200 ms
        val image: android.graphics.Bitmap? = kotlinx.coroutines.runBlocking { kotlinx.coroutines.withContext(bt.o0_2.b, { kotlinx.coroutines.withTimeoutOrNull(200, {
            val url = newsData.imageUrl ?: ""
            newsRepository.loadImage(context, url)
        }) }) }
        // The page count comes from a fresh read of the cache, not from the item passed in.
        val loadedPageCount = newsRepository.cache.loadCachedNews().size
        val dotsState = DotsState(loadedPageCount, (newsSettings.remoteConfig as app.remoteconfig.WidgetConfig).getDotsPerPageCount(), newsRepository.cache.getSelectedIndex())
        return ExternalViewData(AlvoTecView(context, dataProvider, dotsState, newsData, image), null, 2)
    }
}
