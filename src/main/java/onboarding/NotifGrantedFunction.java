/*
 * Binds onNotifGranted of a NotifPermissionViewModel as a no-argument function;
 * OnboardingRequestPermissionLambda hands it to the permission requester, and invoke returns Unit
 * after the call.
 */
package onboarding;

import kotlin.Unit;

import functions.Function0;

import runtime.FunctionReference;

public final class NotifGrantedFunction extends FunctionReference implements Function0 {
  public NotifGrantedFunction(Object receiver) {
    super(0, receiver, NotifPermissionViewModel.class, "onNotifGranted", "onNotifGranted()V", 0);
  }

  @Override
  public Object invoke() {
    ((NotifPermissionViewModel) this.receiver).onNotifGranted();
    return Unit.INSTANCE;
  }
}
