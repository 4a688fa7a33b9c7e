/*
 * Zero-argument callable bound to an onboarding view model: invoking it refreshes geolocation
 * through the model's controller, then opens the main screen.
 */
package app.migrate;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Process geo permission result.
 */
public final class GeoPermissionAction extends FunctionReferenceImpl implements rs.a_2 {
    public GeoPermissionAction(Object receiver) {
        super(0, receiver, OnboardingViewModel.class, "onGeoGranted", "onGeoGranted()V", 0);
    }
    
    @Override
    public Object invoke() {
        // The bound receiver must be an OnboardingViewModel, or this cast throws.
        OnboardingViewModel viewModel = (OnboardingViewModel) this.receiver;
        viewModel.geoController.refreshGeolocation();
        viewModel.openOnboarding();
        return Unit.INSTANCE;
    }
}
