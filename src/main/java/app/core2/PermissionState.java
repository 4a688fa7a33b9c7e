/*
 * Takes a snapshot of which of the given permissions pass checkCallingOrSelfPermission, splitting
 * them into a granted and a denied list during construction, with value equality over both lists
 * and a readable toString.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;

import app.font.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the given permissions into the granted and the denied ones.
 */
public final class PermissionState {
    /**
     * Both lists are the ArrayLists built in the constructor and remain mutable.
     */
    public final List<String> granted;
    public final List<String> denied;

    /**
     * permissions is iterated twice, so it must be re-iterable; each list keeps input order and
     * any duplicates.
     */
    public PermissionState(Context context, Iterable<String> permissions) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<String> grantedList = new ArrayList<>();
        for (String permission : permissions) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            boolean isGranted;
            try {
                // A RuntimeException from the check counts as not granted, so the permission goes
                // to denied instead of aborting construction.
                isGranted = context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } catch (RuntimeException e) {
                isGranted = false;
            }
            if (isGranted) {
                grantedList.add(permission);
            }
        }
        ArrayList<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            boolean isGranted;
            try {
                isGranted = context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } catch (RuntimeException e) {
                isGranted = false;
            }
            if (true ^ isGranted) {
                deniedList.add(permission);
            }
        }
        this.granted = grantedList;
        this.denied = deniedList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionState)) {
            return false;
        }
        PermissionState other = (PermissionState) obj;
        // Lists are compared in order, so the same permissions in a different order make the
        // states unequal.
        if (!Intrinsics.areEqual(this.granted, other.granted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.denied, other.denied)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both list hashes with the usual 31 multiplier, consistent with equals.
        return (granted.hashCode() * 31) + denied.hashCode();
    }

    @Override
    public String toString() {
        return "Permissions(granted=" + granted + ", denied=" + denied + ")";
    }
}
