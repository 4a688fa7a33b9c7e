/*
 * A lambda that, on each invoke, builds an app.cityselect2 CitySelectViewModel around the owning
 * component's lazily created CityRepository.
 */
package geolocation;

import app.cityselect2.CitySelectViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SourceFactory extends Lambda implements rs.a_2 {
    /**
     * The repository is read only when invoke runs, not at construction.
     */
    public final GeolocationComponent owner;

    public SourceFactory(GeolocationComponent geolocationComponent) {
        super(0);
        this.owner = geolocationComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new CitySelectViewModel(this.owner.getGeoSource());
    }
}
