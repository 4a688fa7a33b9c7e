/*
 * Runs when location permission is granted: it tells the shared location view model that the
 * permission is now granted, then closes the city screen through the fragment's back handling.
 */
package app.cityselect2;

import app.font.Intrinsics;
import kotlin.Unit;
import appstate.AppState;
import app.city.CitySelectViewModel;
import rs.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import geolocation.GeolocationComponent;

public final class GeoGrantedCallback extends FunctionReferenceImpl implements Function0 {
    public GeoGrantedCallback(Object owner) {
        // The name and signature only describe the referenced method; the work is done in invoke.
        super(0, owner, CitySelectFragment.class, "onGeoGranted", "onGeoGranted()V", 0);
    }

    @Override
    public Object invoke() {
        // The receiver is the owner given to the constructor, so it must be a CitySelectFragment.
        CitySelectFragment fragment = (CitySelectFragment) this.receiver;
        GeolocationComponent component = AppState.component;
        Intrinsics.checkNotNull(component);
        ((CitySelectViewModel) component.locationRepository.getValue()).onPermissionGranted();
        fragment.onBackClicked();
        return Unit.INSTANCE;
    }
}
