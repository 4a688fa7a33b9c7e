package app.launch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.font.e_2;

/**
 * Lifecycle callbacks that do nothing but check their arguments with e_2.g, so subclasses override
 * only the events they need.
 */
public class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    e_2.g(activity, "activity");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    e_2.g(activity, "activity");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    e_2.g(activity, "activity");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    e_2.g(activity, "activity");
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    e_2.g(activity, "activity");
    e_2.g(outState, "outState");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    e_2.g(activity, "activity");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    e_2.g(activity, "activity");
  }
}
