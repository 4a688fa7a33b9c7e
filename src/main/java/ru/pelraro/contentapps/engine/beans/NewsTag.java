/*
 * Maps a full NewsBloc row into its own newstag table with two extra long columns.
 * NewsBloc.getTagNews builds such objects but leaves both columns at 0 until setIdNews and
 * setIdTag are called.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "newstag")
public class NewsTag extends NewsBloc {
    private static final long serialVersionUID = -369386197849275749L;

    /** The tag's link columns (FieldsBase.DBNewsTag): which news stands under which tag. */
    @DatabaseField(columnName = "idnews")
    private long idNews;
    @DatabaseField(columnName = "idtag")
    private long idTag;

    public long getIdNews() {
        return idNews;
    }

    public void setIdNews(long idNews) {
        this.idNews = idNews;
    }

    public long getIdTag() {
        return idTag;
    }

    public void setIdTag(long idTag) {
        this.idTag = idTag;
    }
}
