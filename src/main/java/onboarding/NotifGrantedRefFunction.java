/*
 * Binds onNotifGranted of the given NotifPermissionViewModel as a no-argument function whose
 * invoke casts the receiver, makes the call and returns Unit; other receiver types throw
 * ClassCastException.
 */
package onboarding;

import kotlin.Unit;

import functions.Function0;

import runtime.FunctionReference;

public final class NotifGrantedRefFunction extends FunctionReference implements Function0 {
  public NotifGrantedRefFunction(Object receiver) {
    super(0, receiver, NotifPermissionViewModel.class, "onNotifGranted", "onNotifGranted()V", 0);
  }

  @Override
  public Object invoke() {
    ((NotifPermissionViewModel) this.receiver).onNotifGranted();
    return Unit.INSTANCE;
  }
}
