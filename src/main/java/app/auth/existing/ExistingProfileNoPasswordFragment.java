/*
 * Shows an existing account's avatar, full name and masked phone so the user can continue without
 * entering a password. setupViews stores the phone view, and bindUserData later fills it. The
 * avatar goes through the avatar controller with a placeholder icon and a thin border. The login
 * button names the profile owner.
 */
package app.auth.existing;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.image.ImageLoader;
import app.phone.ViewUtils;
import auth.AuthScreen;
import app.theme.ThemeUtils;
import app.ui4.ContextUtilsKt;
import regex.StringUtils;
import ru.pelraro.mailnews.R;

public class ExistingProfileNoPasswordFragment extends BaseExistingProfileFragment {
    public int layoutResId = R.layout.vk_auth_existing_profile_login_no_password_fragment;
    public TextView phoneNumberView;

    @Override
    public AuthScreen getScreen() {
        return AuthScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD;
    }

    @Override
    public void bindUserData() {
        String maskedPhone;
        Context context = requireContext();
        Integer parseColor = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_placeholder_icon_foreground_secondary);
        Object defaultParams = ImageLoader.ImageParams.NONE;
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        // The placeholder icon is tinted with the resolved secondary foreground attribute. The
        // border is half a dp converted to pixels and uses the theme's image-border color.
        ImageLoader.ImageParams imageParams = new ImageLoader.ImageParams(0.0f, null, true, null, R.drawable.vk_user_placeholder_icon_64, null, parseColor, null, null, ViewUtils.dpToPx(0.5f), ThemeUtils.getAttrColor(context, R.attr.vk_image_border), null, false, 6571);
        ImageLoader<View> avatarController = getAvatarController();
        avatarController.showUrl(getScreenData().profile.avatar, imageParams);
        TextView textView = this.nameView;
        // Stays null when the profile has no phone, so setText(null) leaves the phone field empty
        // rather than showing stale text.
        String str = null;
        textView.setText(getScreenData().profile.fullName);
        TextView textView2 = this.phoneNumberView;
        String phone = getScreenData().profile.phone;
        if (phone != null) {
            // Masking asterisks are shown as middle dots
            maskedPhone = StringUtils.replaceChars$default(phone, '*', (char) 183, false, 4);
            str = maskedPhone;
        }
        textView2.setText(str);
        // The profile's full name is inserted into the "continue as" format string, so the button
        // reads as continuing with that account.
        getLoginButton().setText(getString(R.string.vk_auth_account_continue_as, getScreenData().profile.fullName));
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public void setupViews(View view, Bundle bundle) {
        // bindUserData dereferences phoneNumberView, so this lookup has to run before it, or that
        // call throws.
        View findViewById = view.findViewById(R.id.phone_number);
        this.phoneNumberView = (TextView) findViewById;
    }

    @Override
    public void unbindListeners() {
    }
}
