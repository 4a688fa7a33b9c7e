/*
 * Click listener shared by two controls of an exchange-user row, chosen by kind: 0 reports an
 * avatar click for the user to the presenter, and any other value opens a delete confirmation
 * dialog. Both paths reach the owning ExchangeUsersFragment through the holder's callback, which
 * must be an ExchangeUsersFragment.Listener.
 */
package auth.exchange;

import android.view.View;

import java.util.Objects;

import auth4.VkUser;
import app.auth.flow.AuthView;
import app.dispatch2.ActionThunk;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class ExchangeUserClickListener implements View.OnClickListener {
    public final ExchangeUserViewHolder holder;
    public final int kind;
    public final VkUser user;

    public ExchangeUserClickListener(ExchangeUserViewHolder exchUserVH, VkUser user, int kind) {
        this.kind = kind;
        this.holder = exchUserVH;
        this.user = user;
    }

    private void onAvatarClick(final ExchangeUserViewHolder exchUserVH, VkUser vkUser, View view) {
        ExchangeUsersFragment exchUserF;
        ExchangeUsersFragment.Listener callback;
        // Any other ClickListener type fails this cast; a null callback passes the cast and is
        // stopped by requireNonNull.
        callback = (ExchangeUsersFragment.Listener)exchUserVH.callback;
        Objects.requireNonNull(callback);
        exchUserF = callback.fragment;
        ExchangeUsersPresenter exchUserP = ExchangeUsersFragment.getPresenter(exchUserF);
        // AVATAR_BUTTON tags where the click came from.
        exchUserP.onUserClick(vkUser, com.vk.auth.main.b_2.b_3.AVATAR_BUTTON);
    }

    private void onDeleteClick(final ExchangeUserViewHolder exchUserVH, VkUser vkUser, View view) {
        ExchangeUsersFragment exchUserF;
        String title;
        String dtitle;
        exchUserF = ((ExchangeUsersFragment.Listener)exchUserVH.callback).fragment;
        // All four dialog labels come from the fragment's getString, which throws if the fragment
        // is no longer attached.
        title = exchUserF.getString(R.string.vk_auth_exchange_delete_dialog_title);

        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.vk_au…ange_delete_dialog_title)");

        dtitle = exchUserF.getString(R.string.vk_auth_exchange_delete_dialog_subtitle);

        Intrinsics.checkNotNullExpressionValue(dtitle, "getString(R.string.vk_au…e_delete_dialog_subtitle)");

        String ok = exchUserF.getString(R.string.vk_ok);

        Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.vk_ok)");

        // ActionThunk holds the fragment and the user; its invoke is handed to the dialog as the
        // action that follows the OK label.
        ActionThunk thunk = new ActionThunk(exchUserF, vkUser);
        AuthView.DefaultImpls.showDialog$default(exchUserF, title, dtitle, ok, (rs.a_2) thunk::invoke, exchUserF.getString(R.string.vk_auth_exchange_delete_dialog_cancel), null, false, null, null, 480, null);
    }

    @Override
    public final void onClick(final View view) {
        int kind = this.kind;
        ExchangeUserViewHolder exchUserVH = this.holder;
        VkUser user = this.user;
        switch (kind) {
            case 0:
                onAvatarClick(exchUserVH, user, view);
                break;
            default:
                onDeleteClick(exchUserVH, user, view);
        }
    }
}
