/*
 * Bottom sheet that shows the ask-password view for a token result handed in through its fragment
 * arguments. In onViewCreated it reads the TokenResult, puts the logo in the toolbar and hands the
 * data to the VkAskPasswordView before focusing it. The layout and theme it reports come from
 * getLayoutResId and getTheme.
 */
package auth.askpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.auth.widget.ContextWrapperBase;
import app.phone.VkIdLogoProvider;
import com.vk.auth.ui.VkAuthToolbar;
import com.vk.auth.ui.password.askpassword.VkAskPasswordView;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.R;

public final class AskPasswordSheet extends ContextWrapperBase {
    /**
     * Public and mutable, so whatever value it holds when the layout is requested is the one used.
     */
    public int layoutResId = R.layout.vk_ask_password_bottomsheet;
    public TokenResult askPasswordData;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Null arguments and a missing "extra_extend_token_password_data" entry both give null
        // here, and the check on the next line then throws, so the sheet cannot be shown without
        // this parcelable.
        TokenResult data = arguments == null ? null : (TokenResult) arguments.getParcelable("extra_extend_token_password_data");
        Intrinsics.checkNotNull(data);
        this.askPasswordData = data;
        VkIdLogoProvider vkIdLogoProvider = VkIdLogoProvider.INSTANCE;
        VkAuthToolbar vkAuthToolbar = (VkAuthToolbar) view.findViewById(R.id.toolbar);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        vkAuthToolbar.setPicture(VkIdLogoProvider.getLogo(vkIdLogoProvider, requireContext, null, 2));
        View passwordView = view.findViewById(R.id.vk_ask_pass_view);
        Intrinsics.checkNotNullExpressionValue(passwordView, "view.findViewById(R.id.vk_ask_pass_view)");
        VkAskPasswordView vkAskPasswordView = (VkAskPasswordView) passwordView;
        TokenResult tokenResult = this.askPasswordData;
        if (tokenResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("askPasswordData");
            throw null;
        }
        // The data must be set before requestFocus so the view already holds the token result when
        // it takes focus.
        vkAskPasswordView.setAskPasswordData(tokenResult);
        vkAskPasswordView.requestFocus();
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public int getTheme() {
        return R.style.VkFastLoginBottomSheetTheme;
    }
}
