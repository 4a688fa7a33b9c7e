package app.search;

import app.paging.PagingState;
import app.font.e_2;

/**
 * Wraps one PagingState. The field is final and is set only here.
 */
public final class SearchParamsHolder {
    public final PagingState searchParams;

    public SearchParamsHolder(final PagingState searchParams) {
        e_2.g(searchParams, "searchParams");
        this.searchParams = searchParams;
    }
}
