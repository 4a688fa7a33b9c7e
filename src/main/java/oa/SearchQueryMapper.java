package oa;

import io.reactivex.functions.Function;

import textevents.UserInfo;

/**
 * The people search's query: the search field's text after a change, as a string.
 */
public final class SearchQueryMapper implements Function<UserInfo, String> {
    public static final SearchQueryMapper INSTANCE = new SearchQueryMapper();

    private SearchQueryMapper() {
    }

    @Override
    public String apply(UserInfo event) {
        return event.getText().toString();
    }
}
