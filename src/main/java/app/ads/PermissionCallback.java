/*
 * Serves both as the mediation-params callback and as an activity-result callback for permission
 * requests, with five generic fields whose contents depend on the constructor. For permission
 * results it runs onGranted on a granted result; otherwise it asks the activity or fragment
 * whether a rationale should be shown and runs onShowRationale or onDenied. b only builds a
 * MediationLoadTask from the captured fields and hands it to the shared executor.
 */
package app.ads;

import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.permission.PermissionRequester;
import kotlin.jvm.functions.Function0;

import java.util.Map;

/**
 * Shared callback. Kind 0 starts the mediation load once the params map arrives,
 * kind 1 handles a permission result for an activity and kind 2 for a fragment.
 * The captured values depend on the kind.
 */
public final class PermissionCallback implements com.my.target.i1_2.a_2, ActivityResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public void onActivityResult(Object result) {
        // Case 1 is the activity path; the default case is the fragment path set up by the kind 2
        // constructor.
        switch (kind) {
            case 1: {
                Function0 onGranted = (Function0) first;
                PermissionRequester requester = (PermissionRequester) second;
                f.g_2 activity = (f.g_2) third;
                Function0 onDenied = (Function0) fourth;
                Function0 onShowRationale = (Function0) fifth;
                // The result is unboxed directly, so it must be a non-null Boolean.
                Boolean isGranted = (Boolean) result;
                if (isGranted) {
                    onGranted.invoke();
                } else {
                    String permission = requester.getPermissionName();
                    // Below API 23 the rationale check is skipped, so a denial goes to onDenied
                    // when it is set; for example on SDK 21 a denied result never reaches
                    // onShowRationale. From 23 up, a true rationale answer picks onShowRationale
                    // instead.
                    if (!(Build.VERSION.SDK_INT >= 23
                            && androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))) {
                        // onDenied and onShowRationale may be null, which silences that outcome,
                        // while onGranted is invoked without a check and must be set.
                        if (onDenied != null) {
                            onDenied.invoke();
                        }
                    } else if (onShowRationale != null) {
                        onShowRationale.invoke();
                    }
                }
                return;
            }
            default: {
                Function0 onGranted = (Function0) first;
                PermissionRequester requester = (PermissionRequester) second;
                Fragment fragment = (Fragment) third;
                Function0 onDenied = (Function0) fourth;
                Function0 onShowRationale = (Function0) fifth;
                Boolean isGranted = (Boolean) result;
                if (isGranted) {
                    onGranted.invoke();
                } else if (!fragment.shouldShowRequestPermissionRationale(requester.getPermissionName())) {
                    if (onDenied != null) {
                        onDenied.invoke();
                    }
                } else if (onShowRationale != null) {
                    onShowRationale.invoke();
                }
                return;
            }
        }
    }

    /**
     * Reads the fields in kind 0 order; the arriving map becomes the task's mediation params, and
     * the load itself is handed to ThreadUtils.executor instead of running here.
     */
    public void b(Map map) {
        com.my.target.v0_2.a_2 adService = (com.my.target.v0_2.a_2) first;
        String slotId = (String) second;
        AdParams adParams = (AdParams) third;
        Context context = (Context) fourth;
        com.my.target.v0_2.b_2 listener = (com.my.target.v0_2.b_2) fifth;
        MediationLoadTask task = new MediationLoadTask(adService, slotId, adParams, map, context, listener);
        ThreadUtils.executor.execute(task);
    }

    public PermissionCallback(com.my.target.v0_2.a_2 adService, String slotId, AdParams adParams, Context context, com.my.target.v0_2.b_2 listener) {
        this.kind = 0;
        this.first = adService;
        this.second = slotId;
        this.third = adParams;
        this.fourth = context;
        this.fifth = listener;
    }

    public PermissionCallback(Function0 onGranted, PermissionRequester owner, Fragment fragment, Function0 onDenied, Function0 onShowRationale) {
        this.kind = 2;
        this.first = onGranted;
        this.second = owner;
        this.third = fragment;
        this.fourth = onDenied;
        this.fifth = onShowRationale;
    }

    /**
     * Same field layout as the fragment constructor; only the third value's type and the kind
     * differ, and the kind picks the branch in onActivityResult.
     */
    public PermissionCallback(Function0 onGranted, PermissionRequester owner, f.g_2 activity, Function0 onDenied, Function0 onShowRationale) {
        this.kind = 1;
        this.first = onGranted;
        this.second = owner;
        this.third = activity;
        this.fourth = onDenied;
        this.fifth = onShowRationale;
    }
}
