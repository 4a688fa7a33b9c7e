/*
 * Bound callback for the granted case. It first tells the view model's geo controller that
 * permission was granted and then opens onboarding, so the controller is updated before
 * navigation.
 */
package ru.pelraro.mailnews.ui;

import kotlin.Unit;

import app.migrate.OnboardingViewModel;

import ss.FunctionReference;

import rs.Function0;

public final class OnGeoGrantedRef extends FunctionReference implements Function0 {
    public OnGeoGrantedRef(Object obj) {
        super(0, obj, OnboardingViewModel.class, "onGeoGranted", "onGeoGranted()V", 0);
    }

    @Override
    public Object invoke() {
        OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.b;
        onboardingViewModel.geoController.onPermissionGranted();
        onboardingViewModel.openOnboarding();
        return Unit.INSTANCE;
    }
}
