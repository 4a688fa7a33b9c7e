/*
 * Shows the outcome of picking a community for a mini app. If the app can't be installed, a toast
 * is shown. If the push checkbox is hidden, a themed confirmation sheet offers add and cancel
 * buttons. Otherwise a custom dialog with a push checkbox is inflated, and its positive button
 * hands the group and the checkbox's state back to the activity.
 */
package ixdanor.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.ViewClickHandler;
import app.bottomsheet.BottomSheetBase;
import app.bottomsheet.DismissCallbackAdapter;
import app.dispatch2.ActionThunk;
import app.font.Intrinsics;
import app.leaderboard.AppsGroupsContainer;
import app.superapp.SuperappServices;
import app.vkauth.ui.DialogShowListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vk.superapp.browser.internal.ui.ixdanor.VkIxdaNorActivity;

import java.util.Objects;

import ru.pelraro.mailnews.R;

public final class AddAppResultHandler implements AddAppListener {

    public final IxdaNorView activity;

    @Override
    public void onAddResult(AppsGroupsContainer result) {
        if (!result.canInstall) {
            // The cast needs the stored activity to be a VkIxdaNorActivity, otherwise it
            // throws ClassCastException.
            VkIxdaNorActivity activity = (VkIxdaNorActivity) this.activity;
            Objects.requireNonNull(activity);
            Toast.makeText(activity, R.string.vk_apps_cant_add_app_to_community, 0).show();
            return;
        }
        VkIxdaNorActivity activity = (VkIxdaNorActivity) this.activity;
        Objects.requireNonNull(activity);
        // HIDDEN means there is no push choice, so a plain two-button sheet is used instead of the
        // checkbox layout.
        if (result.pushCheckboxState == AppsGroupsContainer.PushCheckboxState.HIDDEN) {
            BottomSheetBase.Builder builder = new BottomSheetBase.Builder(activity, null);
            SuperappServices.applyTheme(builder);
            builder.setIcon(R.drawable.vk_icon_users_outline_56, R.attr.vk_accent);
            builder.setTitle(activity.getString(R.string.vk_add_mini_app_to_community, result.group.name));
            String string = activity.getString(R.string.vk_apps_add);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vk_apps_add)");
            // The add action gets both the activity and the whole result, so the group travels
            // with the button.
            builder.setPositiveButton(string, new ActionThunk(activity, result));
            String string1 = activity.getString(R.string.vk_apps_cancel_request);
            Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.vk_apps_cancel_request)");
            // The cancel button's listener returns Unit and does nothing, so the sheet's cancel
            // button only closes the sheet.
            UnitSupplier listener = UnitSupplier.INSTANCE;
            Intrinsics.checkNotNullParameter(listener, "listener");
            builder.setNegativeButton(string1, new DismissCallbackAdapter(listener));
            builder.setCancelable(true);
            BottomSheetBase.BaseBuilder.show$default(builder, null, 1, null);
        } else {
            View view = activity.getLayoutInflater().inflate(R.layout.vk_add_community_dialog, null);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.push_check_box);
            Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
            AppsGroupsContainer.PushCheckboxState status = result.pushCheckboxState;
            // DISABLE dims the title to 40% opacity and locks the box unchecked, so the positive
            // button can only report false.
            if (status == AppsGroupsContainer.PushCheckboxState.DISABLE) {
                TextView title = (TextView) view.findViewById(R.id.title);
                if (title != null) {
                    title.setAlpha(0.4F);
                }
                checkBox.setChecked(false);
                checkBox.setEnabled(false);
            } else if (status == AppsGroupsContainer.PushCheckboxState.AVAILABLE) {
                checkBox.setChecked(true);
            }
            ((TextView) view.findViewById(R.id.community_text)).setText(activity.getString(R.string.vk_add_mini_app_to_community, result.group.name));
            BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.VkBottomSheetTransparentThemeWithMargin);
            dialog.setContentView(view);
            ((TextView) view.findViewById(R.id.negative_button)).setOnClickListener(new ViewClickHandler(dialog));
            ((TextView) view.findViewById(R.id.positive_button)).setOnClickListener(new CommunityAddClickListener(activity, result, checkBox, dialog));
            dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.show();
        }
    }

    /**
     * The view given here must be a VkIxdaNorActivity, because onAddResult casts it.
     */
    public AddAppResultHandler(IxdaNorView activity) {
        this.activity = activity;
    }
}
