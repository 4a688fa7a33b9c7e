/*
 * Supplies the fragment's host activity, used as the ViewModel store owner; requireActivity throws
 * IllegalStateException when the fragment is not attached, so invoking early fails.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.font.Intrinsics;

import functions.Function0;

import runtime.Lambda;

public final class RequireActivityLambda extends Lambda implements Function0 {
  public final Fragment fragment;

  public RequireActivityLambda(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    FragmentActivity activity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
return activity;  }

}
