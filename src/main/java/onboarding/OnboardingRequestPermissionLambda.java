/*
 * One-argument callback that ignores its argument and starts the notification permission request:
 * the fragment's permission requester gets the fragment's launcher plus a NotifGrantedFunction
 * bound to the shared view model as the grant action.
 */
package onboarding;

import androidx.activity.result.ActivityResultLauncher;

import app.permission.PermissionRequester;

import kotlin.Unit;

import functions.Function1;

import runtime.Lambda;

public final class OnboardingRequestPermissionLambda extends Lambda implements Function1 {
  public final OnboardingFragment fragment;

  public OnboardingRequestPermissionLambda(final OnboardingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object value) {
    ActivityResultLauncher<String> launcher = this.fragment.permissionLauncher;
    // If the launcher, the view model or the requester is null, nothing is requested.
    if (launcher != null) {
      NotifPermissionViewModel viewModel = this.fragment.sharedViewModel;
      if (viewModel != null) {
        PermissionRequester requester = this.fragment.permissionManager;
        if (requester != null) {
          requester.requestPermission(launcher, new NotifGrantedFunction(viewModel));
        }
      }
    }
return Unit.INSTANCE;  }

}
