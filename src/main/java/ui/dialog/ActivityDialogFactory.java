/*
 * A stateless singleton function that builds an ActivityDialog for the given Activity with fixed
 * arguments. Dialogs.withDialog falls back to it when bit 4 of its flags is set.
 */
package ui.dialog;

import android.app.Activity;

import app.font.Intrinsics;

import fragment.host.ActivityDialog;

import rs.Function1;

import ss.Lambda;

public final class ActivityDialogFactory extends Lambda implements Function1<Activity, ActivityDialog> {
    public static final ActivityDialogFactory INSTANCE = new ActivityDialogFactory();

    public ActivityDialogFactory() {
        super(1);
    }

    @Override
    public final ActivityDialog invoke(Activity activity) {
        Activity activity2 = activity;
        Intrinsics.checkNotNullParameter(activity2, "it");
        return new ActivityDialog(activity2, 0, false, false, 14);
    }
}
