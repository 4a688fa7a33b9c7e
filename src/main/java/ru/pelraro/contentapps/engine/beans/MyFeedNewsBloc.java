/*
 * Stores the same NewsBloc columns in a separate myfeed table, adding nothing.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "myfeed")
public class MyFeedNewsBloc extends NewsBloc {
    private static final long serialVersionUID = -6219807665326513541L;
}
