package app.migrate;

import kotlin.Unit;

import ss.k_2;

/**
 * Process geo permission result.
 */
public final class GeoPermissionAction extends k_2 implements rs.a_2 {
    public GeoPermissionAction(Object receiver) {
        super(0, receiver, OnboardingViewModel.class, "onGeoGranted", "onGeoGranted()V", 0);
    }
    
    /**
     * Geolocation is refreshed before openOnboarding, which shows the main fragment.
     */
    @Override
    public Object invoke() {
        OnboardingViewModel viewModel = (OnboardingViewModel) this.b;
        viewModel.geoController.refreshGeolocation();
        viewModel.openOnboarding();
        return Unit.INSTANCE;
    }
}
