/*
 * Watches the WebViewResult of one news item: on ERROR it hands a new WebErrorTask for the view
 * model and that item's newsId to bs.c_2.n along with the model's viewModelScope, and any other
 * result, null included, is ignored.
 */
package feed;

import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.ui.web.WebViewResult;

public final class AdErrorReloader extends ss.m_2 implements rs.l_2 {
	
		public final FeedViewModel viewModel;
		public final NewsData newsData;
		
		@Override
		public Object b(Object o) {
			WebViewResult result = (WebViewResult) o;
			if (result == WebViewResult.ERROR) {
				FeedViewModel viewModel = this.viewModel;
				long newsId = newsData.newsId;
				bs.c_2.n(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new WebErrorTask(viewModel, newsId, null), 3, null);
			}
			return kotlin.Unit.INSTANCE;
		}
		
		public AdErrorReloader(FeedViewModel viewModel, NewsData newsData) {
			super(1);
			this.viewModel = viewModel;
			this.newsData = newsData;
		}
	
}
