/*
 * Adapts a NotifPermissionViewModel to a no-argument function: invoke casts the stored receiver,
 * calls onNotifDenied and returns Unit; any other receiver type throws ClassCastException.
 */
package onboarding;

import kotlin.Unit;

import functions.Function0;

import runtime.FunctionReference;

public final class NotifDeniedFunction extends FunctionReference implements Function0 {
  public NotifDeniedFunction(Object receiver) {
    super(0, receiver, NotifPermissionViewModel.class, "onNotifDenied", "onNotifDenied()V", 0);
  }

  @Override
  public Object invoke() {
    ((NotifPermissionViewModel) this.receiver).onNotifDenied();
    return Unit.INSTANCE;
  }
}
