/*
 * Groups a runtime and a disk WeatherStorage with a mutable history list. The first constructor
 * argument becomes runtimeCache and the second diskCache, and both are null-checked. history
 * starts null until something assigns it.
 */
package app.suggest.data;

import app.weather2.WeatherStorage;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuggestCaches {
    public List<String> history;
    public final WeatherStorage diskCache;
    public final WeatherStorage runtimeCache;

    public SuggestCaches(WeatherStorage weatherStorage, WeatherStorage weatherStorage2) {
        Intrinsics.checkNotNullParameter(weatherStorage, "runtimeCache");
        Intrinsics.checkNotNullParameter(weatherStorage2, "diskCache");
        this.runtimeCache = weatherStorage;
        this.diskCache = weatherStorage2;
    }
}
