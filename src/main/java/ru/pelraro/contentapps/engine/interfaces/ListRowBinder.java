/*
 * Fills an AbstractRowForListView from one of three sources: a RelatedNews, a ContentValues row,
 * or a StoryBloc. The first two overloads also take the ContentListAdapter and an isLoaded flag;
 * reset and setNewsId adjust the binder itself.
 */
package ru.pelraro.contentapps.engine.interfaces;

import android.content.ContentValues;

import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;

public interface ListRowBinder {

    public void setData(ContentListAdapter adapter,
                        AbstractRowForListView row, RelatedNews newsBloc, boolean isLoaded);

    public void setData(ContentListAdapter adapter,
                        AbstractRowForListView row, ContentValues cv, boolean isLoaded);

    /**
     * Unlike the other overloads, it takes no adapter and no loaded flag.
     */
    public void setData(AbstractRowForListView row, StoryBloc story);

    public void reset();

    public void setNewsId(long newsId);
}
