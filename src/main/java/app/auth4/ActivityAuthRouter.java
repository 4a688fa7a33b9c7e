package app.auth4;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.auth.config.AuthConfigHolder;
import app.signup.BanInfo;
import app.ui4.ContextUtilsKt;

import auth.fragment.AuthFragment;
import auth.signup.AdditionalSignUpData;

import com.vk.superapp.browser.ui.VkBrowserActivity;

import jh.ProfileRouterInfo;

import signup.SignUpModel;

/**
 * The auth router of one activity (AuthConfig.authRouterFactory): the routes an auth error or a phone
 * validation ends in open over that activity; the account pages (blocked account, passport) open in the
 * browser activity as IllegalCredentialsHandler and VkSdkCore.openPassport open them.
 */
public final class ActivityAuthRouter implements AuthRouterCallbacks {
    public final FragmentActivity activity;

    public ActivityAuthRouter(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The blocked account's page, with the ban's name, token and secret. */
    @Override
    public void onBanRouterInfo(BanRouterInfo bannedInfo) {
        BanInfo banInfo = bannedInfo.banInfo;
        open(AuthFragment.companion.createBlockedAppArgs(new SignUpModel(banInfo.memberName, banInfo.accessToken, banInfo.secret)));
    }

    /** The sign-up's missing fields have no screen of the app's own in the tree: nothing opens. */
    @Override
    public void onOAuthRouter(AdditionalSignUpData data) {
    }

    /**
     * The sign-in by the validation's session: the phone entry of that session, through the sign-up
     * router (it opens only while a sign-in host shows).
     */
    @Override
    public void onSessionRouter(AuthParams params) {
        AuthConfigHolder.getSignUpRouter().openEnterPhoneWithSid(params.sid, false);
    }

    /** The account page the sign-in stopped at, with the error's token and credentials. */
    @Override
    public void onPassportRouterInfo(PassportRouterInfo info) {
        open(AuthFragment.companion.createAuthArgs(info.accessToken, info.credentials, false));
    }

    /** The terms to accept (an AgreementInfo) have no screen in the tree: nothing opens. */
    @Override
    public void onProfileRouter(ProfileRouterInfo info) {
    }

    private void open(android.os.Bundle args) {
        Intent intent = VkBrowserActivity.o(activity, AuthFragment.class, args).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ContextUtilsKt.startActivitySafely(activity, intent);
    }
}
