/*
 * Bottom sheet hosting the password view used during migration. onViewCreated pulls the
 * TokenResult from the fragment arguments, hands it to the VkcMigrationPasswordView and gives that
 * view focus. The toolbar's back icon hides the keyboard and dismisses the dialog. The dialog
 * itself is a BottomSheetDialog with the fast-login theme and a DialogShowListener attached.
 */
package app.vkauth.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.auth.widget.ContextWrapperBase;
import app.phone.ViewUtils;
import auth.askpassword.TokenResult;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vk.auth.ui.VkAuthToolbar;
import com.vk.auth.ui.password.migrationpassword.VkcMigrationPasswordView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AskPasswordBottomSheet extends ContextWrapperBase {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned only in onViewCreated. It is read there right after assignment.
     */
    public TokenResult askPasswordData;

    /**
     * Returned by getLayoutResId, so changing it before the view is inflated swaps the layout.
     */
    public int layoutRes = ru.pelraro.mailnews.R.layout.vk_ok_to_vkc_ask_password_bottomsheet;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // With no arguments, or no parcel under this key, checkNotNull throws a
        // NullPointerException. Callers must always supply the token data.
        TokenResult tokenResult = arguments != null ? (TokenResult) arguments.getParcelable("extra_extend_token_password_data") : null;
        Intrinsics.checkNotNull(tokenResult);
        this.askPasswordData = tokenResult;
        View findViewById = view.findViewById(ru.pelraro.mailnews.R.id.vk_ask_pass_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.vk_ask_pass_view)");
        VkcMigrationPasswordView vkcMigrationPasswordView = (VkcMigrationPasswordView) findViewById;
        TokenResult tokenResult2 = this.askPasswordData;
        if (tokenResult2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("askPasswordData");
            throw null;
        }
        vkcMigrationPasswordView.setAskPasswordData(tokenResult2);
        // Focus goes to the password view so typing can start without a tap.
        vkcMigrationPasswordView.requestFocus();
        View findViewById2 = view.findViewById(ru.pelraro.mailnews.R.id.toolbar);
        VkAuthToolbar vkAuthToolbar = (VkAuthToolbar) findViewById2;
        vkAuthToolbar.setNavigationIconVisible(true);
        // The keyboard is hidden before dismissing so it does not stay up over the screen below.
        // getDialog can be null when the fragment is not shown as a dialog, so dismissal is
        // skipped then.
        vkAuthToolbar.setNavigationOnClickListener(view2 -> {
            View view3 = (View) view2;
            Intrinsics.checkNotNullParameter(view3, "it");
            ViewUtils companion = ViewUtils.Companion;
            Context context = view3.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            ViewUtils.hideKeyboard(context);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getTheme() {
        return ru.pelraro.mailnews.R.style.VkFastLoginBottomSheetTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Uses the same style as getTheme so the dialog and the fragment theme agree.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), ru.pelraro.mailnews.R.style.VkFastLoginBottomSheetTheme);
        // DialogShowListener gets the dialog so it can act on it when it is shown.
        dialog.setOnShowListener(new DialogShowListener(dialog));
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutRes;
    }
}
