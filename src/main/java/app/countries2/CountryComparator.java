package app.countries2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CountryComparator<T> implements Comparator {

    // Orders country items by the length of their code.
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((CountryItem) obj).country.code.length(), ((CountryItem) obj2).country.code.length());
    }
}
