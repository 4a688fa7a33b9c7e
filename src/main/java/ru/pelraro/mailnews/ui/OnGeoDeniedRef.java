/*
 * Bound callback that MainActivity hands to the fine-location launcher. When invoked, it opens
 * onboarding on the view model and then asks the view model's navigator to show the
 * permission-denied dialog.
 */
package ru.pelraro.mailnews.ui;

import kotlin.Unit;

import app.migrate.OnboardingViewModel;

import ss.FunctionReference;

import rs.Function0;

public final class OnGeoDeniedRef extends FunctionReference implements Function0 {
    public OnGeoDeniedRef(Object obj) {
        super(0, obj, OnboardingViewModel.class, "onGeoDenied", "onGeoDenied()V", 0);
    }

    @Override
    public Object invoke() {
        OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.b;
        onboardingViewModel.openOnboarding();
        onboardingViewModel.newsNavigator.showPermissionDeniedDialog();
        return Unit.INSTANCE;
    }
}
