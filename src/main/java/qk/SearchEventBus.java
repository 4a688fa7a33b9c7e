package qk;

/**
 * The people search's event stream: the filter page posts its state here and the search screen
 * observes it.
 */
public final class SearchEventBus {
    public static final SearchEventBus INSTANCE = new SearchEventBus();

    public final fs.b_2<Object> events = new fs.b_2<>();

    public jr.j_2<Object> observe() {
        return events;
    }
}
