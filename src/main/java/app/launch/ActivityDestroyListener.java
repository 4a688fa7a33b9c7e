package app.launch;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.font.e_2;

import kr.d_2;

public final class ActivityDestroyListener extends ActivityCallbacksAdapter {

  public final Activity activity;
  public final d_2 callback;

  public ActivityDestroyListener(FragmentActivity activity, d_2 callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    e_2.g(activity, "activity");
    // Reacts only to the activity it was built for. It unregisters before the callback, so the
    // callback runs once.
    if (e_2.b(this.activity, activity)) {
      this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
      callback.i();
    }
  }
}
