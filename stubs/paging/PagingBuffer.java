// Stand-in for the lists library's data buffer of a paginated view (recovered name paging.PagingBuffer):
// the pages loaded so far; clear() drops them.
package paging;

import java.util.ArrayList;
import java.util.List;

public class PagingBuffer {
    private final List<Object> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }
}
