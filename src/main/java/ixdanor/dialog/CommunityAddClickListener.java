/*
 * Handles the positive button of the add-to-community dialog. It returns the chosen group and
 * whether push notifications were ticked to the activity, then closes the dialog. All four fields
 * are fixed at construction by the dialog builder.
 */
package ixdanor.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.font.Intrinsics;
import app.leaderboard.AppsGroupsContainer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vk.superapp.browser.internal.ui.ixdanor.VkIxdaNorActivity;

public final class CommunityAddClickListener implements View.OnClickListener {

    public final VkIxdaNorActivity activity;
    public final AppsGroupsContainer appsContainer;
    public final CheckBox checkBox;
    public final BottomSheetDialog dialog;

    public CommunityAddClickListener(VkIxdaNorActivity vkIxdaNorActivity, AppsGroupsContainer leaderboardType, CheckBox checkBox, BottomSheetDialog bottomSheetDialog) {
        this.activity = vkIxdaNorActivity;
        this.appsContainer = leaderboardType;
        this.checkBox = checkBox;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VkIxdaNorActivity activity = this.activity;
        AppsGroupsContainer appsContainer = this.appsContainer;
        CompoundButton checkBox = this.checkBox;
        BottomSheetDialog dialog = this.dialog;
        VkIxdaNorActivity none = VkIxdaNorActivity.NONE;
        // These checks throw if the activity, container or dialog is null; the checkbox is not
        // checked.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(appsContainer, "$appsGroupsContainer");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // isChecked is read now, so a box that was disabled in the DISABLE case reports false.
        activity.returnPickedGroup(appsContainer.group, checkBox.isChecked());
        // The dialog is dismissed only after the group has been handed back.
        dialog.dismiss();
    }
}
