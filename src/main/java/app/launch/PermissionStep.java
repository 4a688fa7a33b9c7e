/*
 * An onboarding sheet step that offers permission requests as actions: choosing one finds the
 * RequestItem with the same id and passes it to onGranted, while closing without a choice reports
 * a denial to the owner.
 */
package app.launch;

import android.content.Context;

import app.bottomsheet.MenuBottomSheetAction;
import app.bottomsheet.Onboarding;

import kotlin.Unit;

import rs.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class PermissionStep extends Onboarding {

  public final List<PermissionHostFragment.RequestItem> permissions;
  public final l_2<PermissionHostFragment.RequestItem, Unit> onGranted;
  public boolean handled; // Check if we need to call onPermissionDenied
  public final PermissionHostFragment owner;

  public PermissionStep(
    ArrayList permissions,
    l_2 onGranted,
    ArrayList requests,
    PermissionHostFragment owner) {
    super(null, 1);
    this.permissions = permissions;
    this.onGranted = onGranted;
    this.requests = requests;
    this.owner = owner;
  }

  public final List<MenuBottomSheetAction> requests;

  @Override
  public void show(Context context, final MenuBottomSheetAction action) {
        // Set before the lookup, so onFinish reports no denial even if no item matches and this
        // throws.
        handled = true;
        for (final PermissionHostFragment.RequestItem element : permissions) {
          // Ids are compared with ==, and with duplicate ids the first item in the list is the one
          // passed on.
          if ((element.getId() == action.id)) {
            onGranted.b(element);
            return;
          }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
  
  @Override
  public void onFinish() {
    if (!handled) {
      owner.onPermissionDenied();
    }
  }
}
