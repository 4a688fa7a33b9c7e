/*
 * Immutable city search request; create stores its second argument, start, as getItemsCount.
 */
package ru.pelraro.mailnews.arch.network.models;

public abstract class SearchCityQuery {

	public static SearchCityQuery create(String query, int start) {
		return new AutoValue_SearchCityQuery(query, start);
	}

	public abstract String getQuery();

	public abstract int getItemsCount();
}
