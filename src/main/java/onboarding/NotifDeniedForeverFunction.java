/*
 * Adapts a NotifPermissionViewModel to a no-argument function: invoke casts the stored receiver to
 * that type, calls onNotifDeniedForever and returns Unit.
 */
package onboarding;

import kotlin.Unit;

import functions.Function0;

import runtime.FunctionReference;

public final class NotifDeniedForeverFunction extends FunctionReference implements Function0 {
  public NotifDeniedForeverFunction(Object receiver) {
    super(0, receiver, NotifPermissionViewModel.class, "onNotifDeniedForever", "onNotifDeniedForever()V", 0);
  }

  @Override
  public Object invoke() {
    ((NotifPermissionViewModel) this.receiver).onNotifDeniedForever();
    return Unit.INSTANCE;
  }
}
