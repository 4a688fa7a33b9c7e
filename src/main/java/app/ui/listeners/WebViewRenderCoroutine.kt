/*
 * Marks the viewer's news item as viewed in the article store once its web view reports a
 * successful render.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import app.entity.ViewedItemEntity
import kotlinx.coroutines.launch
import ru.pelraro.mailnews.ui.web.WebViewResult

class WebViewRenderCoroutine(
    private val result: WebViewResult,
    private val viewModel: NewsViewerViewModel,
) {

    fun run() {
        // Any result other than SUCCESS leaves the item unmarked.
        if (result != WebViewResult.SUCCESS) {
            return
        }

        viewModel.viewModelScope.launch {
            viewModel.loader.markViewed(viewModel.newsData.id, ViewedItemEntity.ViewedItemType.NEWS)
        }

    }
}
