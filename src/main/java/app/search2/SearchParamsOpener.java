/*
 * Holds a SearchFragment and, when invoked, opens its filter dialog through openParamsDialog, then
 * returns Unit.
 */
package app.search2;

public final class SearchParamsOpener extends ss.m_2 implements rs.a_2 {
    public final SearchFragment fragment;

    public SearchParamsOpener(SearchFragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        SearchFragment.openParamsDialog(this.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
