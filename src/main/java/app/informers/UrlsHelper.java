package app.informers;

import hs.h_2;
import hs.i_2;

/**
 * Holds the two informer URLs, each produced by its factory's invoke().
 */
public final class UrlsHelper {

    public final h_2 weatherByIpUrl = i_2.b(WeatherByIpUrlFactory.INSTANCE);
    public final h_2 currenciesUrl = i_2.b(CurrenciesUrlFactory.INSTANCE);
}
