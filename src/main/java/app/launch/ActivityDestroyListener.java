/*
 * Disposes a subscription when one particular activity is destroyed, then removes itself from that
 * application's lifecycle callbacks so it is not called again.
 */
package app.launch;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

public final class ActivityDestroyListener extends ActivityCallbacksAdapter {

  public final Activity activity;
  public final Disposable callback;

  public ActivityDestroyListener(FragmentActivity activity, Disposable callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Destroy events for other activities pass through untouched, and areEqual compares by equals.
    if (Intrinsics.areEqual(this.activity, activity)) {
      this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
      callback.dispose();
    }
  }
}
