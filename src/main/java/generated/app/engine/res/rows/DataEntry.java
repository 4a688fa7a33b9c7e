package generated.app.engine.res.rows;

import android.content.ContentValues;

import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.models.ArticleType;

/**
 * A view drawn inside a list row: it takes the row's news item (a RelatedNews bean or a
 * ContentValues row), its article type and id, and lets go of the row when the row is reset.
 */
public interface DataEntry {

    void setNewsId(long newsId);

    void setArticleType(ArticleType type);

    void setData(AbstractRowForListView row, RelatedNews relatedNews, boolean isRead);

    void setData(AbstractRowForListView row, ContentValues item, boolean isYellow);

    void resetRow();
}
