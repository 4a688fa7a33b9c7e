package app.paging;

import java.util.List;

import app.results.ResultPair;

/**
 * One page of a paged list: the total count the server reports (first) and the page's items (second).
 */
public class PageResult<T> extends ResultPair<Integer, List<T>> {

    public PageResult(Integer total, List<T> items) {
        super(total, items);
    }
}
