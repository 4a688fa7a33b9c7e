/*
 * When invoked, returns the activity the held fragment is attached to; requireActivity throws
 * IllegalStateException if there is none, so call it only while attached.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.font.Intrinsics;

import runtime.Lambda;

import functions.Function0;

public final class ActivityProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.f(activity, "requireActivity()");
        return activity;
    }
}
