/*
 * Kotlin function reference to Activity.finish() bound to the given receiver; invoke casts the
 * receiver to Activity, so only an Activity may be passed.
 */
package com.vk.auth.oauth.strategy;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OkFinishActivity extends FunctionReferenceImpl implements Function0 {

   public OkFinishActivity(Object receiver) {
      super(0, receiver, Activity.class, "finish", "finish()V", 0);
   }

   @Override
   public final Object invoke() {
      ((Activity)this.receiver).finish();
      return Unit.INSTANCE;
   }
}
