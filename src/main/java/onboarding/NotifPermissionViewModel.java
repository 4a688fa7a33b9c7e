/*
 * Defines the notification-permission screen contract: request and close events reach observers as
 * Unit-valued LiveData, while the allow click and the three permission outcomes arrive as method
 * calls.
 */
package onboarding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public abstract class NotifPermissionViewModel extends ViewModel {
  public abstract LiveData<Unit> getCloseEvents();

  public abstract LiveData<Unit> getRequestEvents();

  public abstract void onAllowClicked(String onboardingType, String buttonName);

  public abstract void onNotifDenied();

  public abstract void onNotifDeniedForever();

  public abstract void onNotifGranted();
}
