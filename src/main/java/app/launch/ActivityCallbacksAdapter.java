/*
 * Supplies empty implementations of every Application.ActivityLifecycleCallbacks event, each of
 * which only rejects null arguments, so a subclass registered with an Application can react to a
 * single event.
 */
package app.launch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle callbacks that do nothing but check their arguments with Intrinsics.checkNotNullParameter, so subclasses override
 * only the events they need.
 */
public class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Throws if the platform passes a null activity, and subclasses that call super keep this
    // check.
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  /**
   * Both arguments are checked here, unlike onActivityCreated, where the Bundle is null on a first
   * launch and is left unchecked.
   */
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(outState, "outState");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }
}
