package app.informers;

import kotlin.Lazy;
import hs.i_2;

/**
 * Holds the two informer URLs, each produced by its factory's invoke().
 */
public final class UrlsHelper {

    public final Lazy weatherByIpUrl = i_2.b(WeatherByIpUrlFactory.INSTANCE);
    public final Lazy currenciesUrl = i_2.b(CurrenciesUrlFactory.INSTANCE);
}
