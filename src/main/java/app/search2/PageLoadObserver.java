package app.search2;

import java.util.List;

import app.list.UserItem;
import app.results.ResultPair;

/**
 * Takes one page of found users (total count first, users second) into the search results: a new
 * search replaces the rows, a next page adds to them; the helper may ask for more while fewer rows
 * than the total are shown and the page was not empty.
 */
public final class PageLoadObserver implements io.reactivex.functions.Consumer<Object> {
    public final boolean isNew;
    public final SearchFragment fragment;
    public final com.vk.lists.c_2 helper;

    public PageLoadObserver(boolean isNew, SearchFragment fragment, com.vk.lists.c_2 helper) {
        this.isNew = isNew;
        this.fragment = fragment;
        this.helper = helper;
    }

    @Override
    public void accept(Object page) {
        ResultPair pair = (ResultPair) page;
        int total = pair.first == null ? 0 : (Integer) pair.first;
        List<UserItem> users = (List<UserItem>) pair.second;
        SearchResultsAdapter adapter = fragment.adapter;
        helper.isLoading = false;
        if (adapter == null) {
            return;
        }
        if (isNew) {
            adapter.clear();
        }
        adapter.addAll(users);
        helper.hasMore = !users.isEmpty() && adapter.getItemCount() < total;
    }
}
