package info;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.account2.ProfileShortInfo;
import app.auth.VkSdkCore;
import app.auth.flow.BaseAuthPresenter;
import ru.pelraro.mailnews.R;

/**
 * Presenter of the login confirmation screen (LoginConfirmationFragment): shows the signed-in
 * account (the profile VkSdkCore stores) and the code the router opened the screen with, and the
 * user's answer. No request for the answer exists in the tree, so a confirmed sign-in is shown
 * on the screen only.
 */
public final class LoginConfirmationPresenter extends BaseAuthPresenter<InfoView> implements InfoPresenter {

    /** The status shown once the user confirmed the sign-in; its button leaves the screen. */
    enum Status implements InfoDetails {
        CONFIRMED;

        @Override
        public int getIconRes() {
            return R.drawable.vk_icon_check_circle_outline_56;
        }

        @Override
        public int getColorAttr() {
            return R.attr.vk_dynamic_green;
        }

        @Override
        public int getTitle() {
            return R.string.vk_login_confirmation_confirmed;
        }

        @Override
        public Integer getSubtitleResId() {
            return null;
        }

        @Override
        public int getButtonText() {
            return R.string.vk_login_confirmation_close;
        }
    }

    private final List<InfoItem> items;

    public LoginConfirmationPresenter(Context context, int code) {
        this.items = Collections.singletonList(new InfoItem(context.getString(R.string.vk_login_confirmation_code), String.valueOf(code)));
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getScreen() {
        return com.vk.auth.main.b_2.c_2.UNKNOWN;
    }

    @Override
    public void attachView(InfoView view) {
        super.attachView(view);
        load();
    }

    /** Shimmers while loading; the account and the code, or the retry block when no account is signed in. */
    private void load() {
        this.view.showRetry();
        ProfileShortInfo profile = VkSdkCore.instance.getAuthInfo();
        if (profile == null) {
            this.view.close();
            return;
        }
        String name = profile.getFullName();
        this.view.showDialog(profile.photo200, name != null ? name : "", null);
        this.view.showItems(this.items);
    }

    /** Leaves the screen without an answer. */
    @Override
    public void onBackClick() {
        if (this.view != null) {
            this.view.showError();
        }
    }

    /** The user confirms the sign-in. */
    @Override
    public void onContinueClick() {
        if (this.view != null) {
            this.view.showSuccess();
            this.view.showDetails(Status.CONFIRMED);
        }
    }

    /** Loads the account again. */
    @Override
    public void onRetryClick() {
        if (this.view != null) {
            load();
        }
    }

    /** The status block's button: the answer is given, the screen is left. */
    @Override
    public void showItem(InfoDetails details) {
        onBackClick();
    }
}
