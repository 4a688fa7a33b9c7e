/*
 * One-argument Kotlin function object that, when called with the clicked View, passes the captured
 * item's Country to the owner's clickListener and returns Unit.
 */
package app.countries2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountryClickAction extends Lambda implements Function1 {
    public final CountryAdapter.Owner owner;
    public final CountryItem country;

    @Override
    public final Object invoke(Object obj) {
        // Throws if called with null, before the listener runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        owner.clickListener.invoke(country.country);
        return Unit.INSTANCE;
    }

    public CountryClickAction(CountryAdapter.Owner owner, CountryItem countryItem) {
        super(1);
        this.owner = owner;
        this.country = countryItem;
    }
}
