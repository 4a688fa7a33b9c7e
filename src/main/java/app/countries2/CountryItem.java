/*
 * Picker list row holding one Country, which the constructor rejects if null.
 */
package app.countries2;

import kotlin.jvm.internal.Intrinsics;

public final class CountryItem extends ListItem {

    public final Country country;

    public CountryItem(Country country) {
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
    }
}
