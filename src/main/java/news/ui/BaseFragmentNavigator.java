package news.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import f.g_2;

import rs.l_2;

/**
 * Navigate between fragments.
 *
 * @param containerId id of the view to place fragments in
 */
public abstract class BaseFragmentNavigator {
  /**
   * This stays null until it is assigned, and every navigation call is a no-op while it is null.
   */
  public g_2 activity = null;
  public abstract int getContainerId();

   public BaseFragmentNavigator(final g_2 activity, final int containerId) {
     this.activity = activity;
   }

/**
 * Returns null when there is no fragment manager. Returns false, popping nothing, when the state is
 * already saved. Otherwise it pops and returns true.
 */
public Boolean popBackStack() {
  FragmentManager fragmentManager = getFragmentManager();
  Boolean result = null;

  if (fragmentManager != null) {
    final boolean isAfterSavedState = fragmentManager.isStateSaved();

    if (!isAfterSavedState) {
      // pop the top back stack entry
      fragmentManager.popBackStack();
      result = true;
    } else {
      result = false;
    }
  }

  return result;
}

public final FragmentManager getFragmentManager() {
  FragmentActivity activity = this.activity;

  if (activity != null) {
    return activity.getSupportFragmentManager();
  }

  return null;
}

public final void commitTransaction(
  boolean withBackStack,
  final l_2<? super FragmentTransaction, ? extends FragmentTransaction> action
) {
  FragmentManager fragmentManager = getFragmentManager();
  if (fragmentManager != null) {
    // Each call begins a fresh transaction and hands it to the action.
    FragmentTransaction transaction = action.b(fragmentManager.beginTransaction());
    if (withBackStack) {
      // addToBackStack is called only when withBackStack is set, and it must come before commit().
      transaction.addToBackStack(null);
    }
    transaction.commit();
  }
}

/** Replaces the fragment in the container; bit 4 of the mask means withBackStack was left out. */
public static void replaceFragment(BaseFragmentNavigator navigator, Fragment fragment, String tag, boolean withBackStack, int defaultsMask, Object marker) {
  if ((defaultsMask & 4) != 0) {
    withBackStack = false;
  }
  // This always goes through AddFragmentChecked, so a zero container id throws once a fragment
  // manager exists.
  navigator.commitTransaction(withBackStack, new AddFragmentChecked(navigator, fragment, tag));
}

}
