/*
 * Holds both fixed request URLs, each built on the first getValue and reused afterwards.
 */
package app.informers;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UrlsHelper {

    public final Lazy weatherByIpUrl = LazyKt.lazy(WeatherByIpUrlFactory.INSTANCE);
    public final Lazy currenciesUrl = LazyKt.lazy(CurrenciesUrlFactory.INSTANCE);
}
