/*
 * Handles a button press on a permission dialog. The positive button asks for the stored
 * permissions again, through a requester chosen by host type and Android version. Any other button
 * reports the request code and permissions to the host, if the host implements PermissionCallback,
 * and then runs onComplete. Something is requested or reported only when target is an
 * ActivityHolder or FragmentHolder.
 */
package app.core2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.permission2.ActivityPermissionRequester;
import app.permission2.FragmentPermissionRequester;
import app.permission2.PermissionRequester;

import appcompat.Activity2;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final PermissionTarget target;
    public final PermissionRequest request;
    public final Function0<Unit> onComplete;

    public PermissionClickListener(PermissionTarget target, PermissionRequest request, Function0<Unit> onComplete) {
        this.target = target;
        this.request = request;
        this.onComplete = onComplete;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Positive button: request the permissions again
            if (target instanceof ActivityHolder) {
                Activity activity = ((ActivityHolder) target).activity;
                // Below API 23 (M) a plain ActivityPermissionRequester is used. From M onward an
                // Activity2 host goes through FragmentPermissionRequester, and any other activity
                // through ActivityPermissionRequester.
                PermissionRequester requester = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        ? new ActivityPermissionRequester((Object) activity)
                        : (activity instanceof Activity2
                        ? new FragmentPermissionRequester((Activity2) activity)
                        : new ActivityPermissionRequester(activity));
                // Arrays.copyOf hands the requester its own copy, so the request's array is not
                // shared with it.
                requester.requestPermissions(request.requestCode, Arrays.copyOf(request.permissions, request.permissions.length));
            } else if (target instanceof FragmentHolder) {
                Fragment fragment = ((FragmentHolder) target).fragment;
                // Fragments use ActivityPermissionRequester below M and
                // FragmentPermissionRequester from M onward.
                PermissionRequester requester = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        ? new ActivityPermissionRequester(fragment)
                        : new FragmentPermissionRequester(fragment);
                requester.requestPermissions(request.requestCode, Arrays.copyOf(request.permissions, request.permissions.length));
            }
        } else {
            // Any other button: report the permissions to the host and finish
            if (target instanceof ActivityHolder && ((ActivityHolder) target).activity instanceof PermissionCallback) {
                PermissionCallback callback = (PermissionCallback) ((ActivityHolder) target).activity;
                callback.onPermissionsResult(request.requestCode, request.permissions);
            } else if (target instanceof FragmentHolder && ((FragmentHolder) target).fragment instanceof PermissionCallback) {
                PermissionCallback callback = (PermissionCallback) ((FragmentHolder) target).fragment;
                callback.onPermissionsResult(request.requestCode, request.permissions);
            }
            // This runs on every non-positive press, even when the host has no callback, so the
            // caller always learns the dialog is finished.
            onComplete.invoke();
        }
    }
}
