/*
 * Zero-argument function that disposes the held Rx subscription and returns Unit; a strategy
 * registers it as an activity destroy callback.
 */
package com.vk.auth.oauth.strategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SberDisposeAction extends Lambda implements Function0 {

   public final io.reactivex.disposables.Disposable disposable;

   public SberDisposeAction(io.reactivex.disposables.Disposable disposable) {
      super(0);
      this.disposable = disposable;
   }

   @Override
   public final Object invoke() {
      this.disposable.dispose();
      return Unit.INSTANCE;
   }
}
