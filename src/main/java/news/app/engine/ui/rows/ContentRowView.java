package news.app.engine.ui.rows;

import android.content.ContentValues;

import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.models.ArticleType;

/**
 * The view a big-image row hands its whole binding to (AbstractRowForListView finds it by the
 * "row" id; ProgressiveBigImageView implements it). The id and the article type are set first,
 * then the data, since setData reads both.
 */
public interface ContentRowView {

    void setNewsId(long newsId);

    void setArticleType(ArticleType articleType);

    void setData(AbstractRowForListView dataProvider, ContentValues values, boolean video);

    void setData(AbstractRowForListView dataProvider, RelatedNews news, boolean video);

    /** Forgets the bound item when the row is reused. */
    void resetRow();
}
