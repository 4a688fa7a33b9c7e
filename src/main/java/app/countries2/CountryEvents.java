/*
 * Exposes a single static b_2 of Country that all callers share.
 */
package app.countries2;

import fs.b_2;

public final class CountryEvents {
    public static final CountryEvents INSTANCE = new CountryEvents();

    public final static b_2<Country> subject = new b_2<>();
}
