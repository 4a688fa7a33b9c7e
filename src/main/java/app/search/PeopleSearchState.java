/*
 * Immutable pairing of people search filters with an online-only flag. The constructor throws on
 * null filters before storing anything.
 */
package app.search;

import app.people.SearchFilters;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleSearchState {
    public final SearchFilters peopleSearchParams;
    public final boolean showOnlineOnly;

    public PeopleSearchState(final SearchFilters peopleSearchParams, final boolean showOnlineOnly) {
        Intrinsics.checkNotNullParameter(peopleSearchParams, "peopleSearchParams");
        this.peopleSearchParams = peopleSearchParams;
        this.showOnlineOnly = showOnlineOnly;
    }
}
