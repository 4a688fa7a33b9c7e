package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Inherits NewsBloc's mapped fields in the "newstag" table. It is filled by NewsBloc.getTagNews.
 */
@DatabaseTable(tableName = "newstag")
public class NewsTag extends NewsBloc {
    private static final long serialVersionUID = -369386197849275749L;
}
