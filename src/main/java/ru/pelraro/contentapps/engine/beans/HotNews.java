/*
 * Gives NewsBloc its own ORMLite table name, hotnews, and a fixed serialVersionUID.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotnews")
public class HotNews extends NewsBloc {
	private static final long serialVersionUID = -6640411661061749303L;
}
