/*
 * Stores the same data as RubricPageNews in its own table, rubric_page_subrubrics_table, and
 * passes both constructors straight through.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "rubric_page_subrubrics_table")
public class RubricPageSubRubricNews extends RubricPageNews {

    public RubricPageSubRubricNews() {
        super();
    }

    public RubricPageSubRubricNews(NewsBloc news, long rubricId) {
        super(news, rubricId);
    }

}
