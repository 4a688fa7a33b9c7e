/*
 * Immutable query string plus item count, made through create(), whose generated constructor
 * rejects null for either argument.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class QueryParcelable implements Parcelable {

    public abstract String getQuery();
    public abstract Integer getItemsCount();

    public static QueryParcelable create(String query, Integer itemsCount) {
        return new AutoValue_QueryParcelable(query, itemsCount);
    }

}
