/*
 * Wraps a non-null paging state for search. The constructor throws on null before storing it.
 */
package app.search;

import app.paging.PagingState;
import kotlin.jvm.internal.Intrinsics;

public final class SearchParamsHolder {
    public final PagingState searchParams;

    public SearchParamsHolder(final PagingState searchParams) {
        Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        this.searchParams = searchParams;
    }
}
