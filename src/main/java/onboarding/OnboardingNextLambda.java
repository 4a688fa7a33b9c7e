/*
 * One-argument callback that ignores its argument, advances the fragment's step view model with
 * next, and returns Unit.
 */
package onboarding;

import kotlin.Unit;

import functions.Function1;

import runtime.Lambda;

public final class OnboardingNextLambda extends Lambda implements Function1 {
  public final OnboardingFragment fragment;

  public OnboardingNextLambda(final OnboardingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object value) {
    this.fragment.getViewModel().next();
return Unit.INSTANCE;  }

}
