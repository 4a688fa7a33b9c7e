/*
 * Handles clicks on an onboarding page's two buttons: kind picks the branch, and the constructor's
 * argument order picks kind. The main button on a screen that carries a permission hands off to
 * the shared NotifPermissionViewModel's onAllowClicked. On any other screen it tracks a
 * next-button click and advances the step view model. The later button tracks a later-button click
 * and advances.
 */
package onboarding;

import android.view.View;

import analytics2.ActionType;
import analytics2.ElementType;
import analytics2.NotificationAnalytics;

import kotlin.Pair;

public final class OnboardingButtonClickListener implements View.OnClickListener {
  // 0 for the main button, anything else for the "later" button
  public final int kind;

  public final OnboardingFragment fragment;

  public final OnboardingScreen screen;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          OnboardingScreen currentScreen = screen;
          OnboardingFragment currentFragment = fragment;
          // Only NOTIFICATION has a permission, because its mask 64 lacks bit 0x20 while the other
          // screens pass 112 and get null.
          if (currentScreen.getPermission() != null) {
            NotifPermissionViewModel viewModel = currentFragment.getSharedViewModel();
            // With no shared view model the click is dropped: no event is tracked and the step
            // does not change.
            if (viewModel != null) {
              viewModel.onAllowClicked(currentFragment.getOnboardingType(), currentScreen.getAnalyticName());
            }
          } else {
            NotificationAnalytics analytics = currentFragment.getSettingsService();
            String type = currentFragment.getOnboardingType();
            String name = currentScreen.getAnalyticName();
            String action = ActionType.CLICK.getValue();
            Pair[] params = new Pair[4];
            params[0] = new Pair<>("screen_type", type);
            params[1] = new Pair<>("name", name);
            // The element param comes before gaid here, the reverse of onAllowClicked's order.
            params[2] = ElementType.NEXT_BUTTON.toParam();
            String gaid = analytics.gaidProvider.getGaid();
            params[3] = new Pair<>("gaid", gaid);
            analytics.trackEvent(action, params);
            currentFragment.getViewModel().next();
          }
          return;
        }
      default:
        {
          OnboardingFragment currentFragment = fragment;
          OnboardingScreen currentScreen = screen;
          NotificationAnalytics analytics = currentFragment.getSettingsService();
          String type = currentFragment.getOnboardingType();
          String name = currentScreen.getAnalyticName();
          String action = ActionType.CLICK.getValue();
          Pair[] params = new Pair[4];
          params[0] = new Pair<>("screen_type", type);
          params[1] = new Pair<>("name", name);
          params[2] = ElementType.LATER_BUTTON.toParam();
          String gaid = analytics.gaidProvider.getGaid();
          params[3] = new Pair<>("gaid", gaid);
          analytics.trackEvent(action, params);
          currentFragment.getViewModel().next();
          return;
        }
    }
  }

  /**
   * Passing the fragment first builds the later-button listener (kind 1); passing the screen first
   * builds the main-button one.
   */
  public OnboardingButtonClickListener(OnboardingFragment fragment, OnboardingScreen screen) {
    kind = 1;
    this.fragment = fragment;
    this.screen = screen;
  }

  public OnboardingButtonClickListener(OnboardingScreen screen, OnboardingFragment fragment) {
    kind = 0;
    this.screen = screen;
    this.fragment = fragment;
  }
}
