/*
 * Moves the sign-in flow between screens. Each open method builds a fragment and its argument
 * bundle, then wraps them in an OpenInfo with a tag and stack flags. It passes that OpenInfo to
 * showFragment, which runs one transaction on the shared FragmentManager and container.
 * showFragment first trims the back stack, either wholly or back to the tag, and drops a
 * verification, ban or restore screen left on top unless forceNew is set. It then adds the new
 * fragment, hides the one below and records a back entry when that applies. Several open methods
 * also send navigation or skip events to Analytics before the screen opens.
 */
package app.auth.session;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import analytics4.FunnelNavigator;
import analytics4.HaveAccountCredentialsAction;
import analytics4.MarkScreenSkippableAction;
import analytics4.NavigationAction;
import analytics4.ScreenProvider;
import analytics4.VerificationEnterNumberAction;
import app.auth.AuthRouterListener;
import app.auth.RestoreData;
import app.auth.SupportData;
import app.auth.callbacks.EnterPhoneFragment;
import app.auth.callbacks.StateItem;
import app.auth.existing.BaseExistingProfileFragment;
import app.auth.existing.ExistingProfileNoPasswordFragment;
import app.auth.existing.ExistingProfilePasswordFragment;
import app.auth.flow.LandingFragment;
import app.auth.login.LoginFragment;
import app.auth.login3.LoginPasswordFragment;
import app.auth.password.EnterPasswordFragment;
import app.auth.password2.FullscreenPasswordData;
import app.auth.password2.FullscreenPasswordFragment;
import app.auth.data.EmailRequiredData;
import app.verification.VerificationScreenData;
import app.oauth.AuthState;
import app.signup.BanInfo;
import app.superapp.SuperappServices;
import app.ui.settings.SettingsFragment;
import auth.exchange.ExchangeUsersFragment;
import auth.verification.BaseCheckFragment;
import auth.verification.CodeState;
import auth.verification.ValidationInfo;
import auth2.AuthType;
import auth2.RequestParams;
import auth4.AuthCredentials;
import com.vk.auth.verification.libverify.LibverifyFragment;
import email.entry.EmailEntryFragment;
import info.LoginConfirmationFragment;
import alrora.PassportFragment;
import screens.ExistingProfileScreenData;
import auth.AuthScreen;
import analytics4.Analytics;
import ui.theme.SwitchStyle;
import urlvalidation.UrlValidationFragment;

public class AuthRouter implements AuthRouterListener {

    /**
     * View id the flow's screens go into; currentFragment looks screens up by it, so a fragment
     * added with container 0 does not match it.
     */
    public final int containerId;
    public final FragmentManager fragmentManager;
    public final FragmentActivity activity;

    public AuthRouter(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * One navigation request: the screen, its tag, its arguments and the flags that showFragment
     * reads.
     */
    public static final class OpenInfo {

        /**
         * Used both as the fragment tag and as the back stack entry name, so showFragment can pop
         * back to it by name.
         */
        public String key;

        public Fragment fragment;

        public Bundle arguments;

        /**
         * When true, the back stack is emptied before the add and the new screen gets no back
         * entry.
         */
        public boolean clearStack;

        /**
         * When true, the fragment is added into containerId; when false, it is added with
         * container 0 and gets no container view.
         */
        public boolean replaceContainer;
        /**
         * When true, showFragment keeps a verification, ban or restore screen on top and hides it
         * under the new one instead of popping it.
         */
        public boolean forceNew;

        // Each set bit of mask replaces the matching argument with its default value.
        public OpenInfo(Fragment fragment, String key, Bundle arguments, boolean clearStack, boolean replaceContainer, boolean forceNew, int mask) {
            // Bits 1 and 2 are not read. Example: mask 60 = 4+8+16+32 gives null arguments,
            // clearStack false, replaceContainer true and forceNew false, whatever was passed in.
            arguments = (mask & 4) != 0 ? null : arguments;
            clearStack = (mask & 8) != 0 ? false : clearStack;
            replaceContainer = (mask & 16) != 0 ? true : replaceContainer;
            forceNew = (mask & 32) != 0 ? false : forceNew;
            this.fragment = fragment;
            this.key = key;
            this.arguments = arguments;
            this.clearStack = clearStack;
            this.replaceContainer = replaceContainer;
            this.forceNew = forceNew;
        }
    }

    /**
     * Returns the fragment placed in containerId, or null before any screen has been added there.
     */
    public final Fragment currentFragment() {
        return fragmentManager.findFragmentById(containerId);
    }

    public OpenInfo createBanInfo(BanInfo info) {
        // The fragment is null, so showFragment returns false for this info and changes nothing.
        return new OpenInfo(null, "BAN", null, false, false, false, 60);
    }

    public OpenInfo createRestoreInfo(RestoreData restoreInfo) {
        return new OpenInfo(null, "RESTORE", null, false, false, false, 60);
    }

    public OpenInfo createPassportInfo(String prePhone, AuthCredentials authCredentials) {
        return new OpenInfo(null, "PASSPORT", null, false, false, false, 60);
    }

    public OpenInfo createSupportInfo(SupportData supportData) {
        return new OpenInfo(null, "SUPPORT", null, false, false, false, 60);
    }

    /**
     * Matches any BaseCheckFragment, or the fragment now registered under the VALIDATE, BAN or
     * RESTORE tag; null gives false. showFragment treats a match as a screen to drop from history.
     */
    public boolean isAuthFlowFragment(FragmentManager fragmentManager, Fragment fragment) {

        if (fragment == null) return false;

        return fragment instanceof BaseCheckFragment ||
                Objects.equals(fragment, fragmentManager.findFragmentByTag("VALIDATE")) ||
                Objects.equals(fragment, fragmentManager.findFragmentByTag("BAN")) ||
                Objects.equals(fragment, fragmentManager.findFragmentByTag("RESTORE"));

    }

    @Override
    public FragmentActivity getHost() {
        return activity;
    }

    public boolean showFragment(OpenInfo openInfo) {

        // A null fragment ends here with false and leaves the stack untouched; openLibVerify shows
        // its toast on this result.
        if (openInfo.fragment == null) {
            return false;
        } else {
            String key = openInfo.key;
            Bundle arguments = openInfo.arguments;
            boolean clearStack = openInfo.clearStack;
            boolean replaceAll = openInfo.replaceContainer;
            boolean forceAdd = openInfo.forceNew;
            Fragment fragment = openInfo.fragment;

            // Set before the add; a null bundle, as masks with bit 4 produce, clears any earlier
            // arguments.
            fragment.setArguments(arguments);

            Fragment prev;
            FragmentTransaction transaction;

            if (clearStack) {

                FragmentManager fm = fragmentManager;

                int capacity = fm.getBackStackEntryCount();

                // Pop every back stack entry and report each dropped screen as skipped.
                while (capacity > 0) {

                    FragmentManager fm_ = fragmentManager;

                    // The pop is only queued, not run, so the back stack still holds the entry at
                    // --capacity when its tag is read; each pass marks one entry's screen as
                    // skippable, top entry first.
                    fm_.popBackStack();

                    Fragment fragment_ = fragmentManager.findFragmentByTag(
                            fragmentManager.getBackStackEntryAt(--capacity).getName());

                    ScreenProvider screenProvider = fragment_ instanceof ScreenProvider
                            ? (ScreenProvider) fragment_ : null;

                    AuthScreen screen = screenProvider != null ? screenProvider.getScreen() : null;

                    FunnelNavigator tracker = FunnelNavigator.INSTANCE;

                    Analytics.track(null, new MarkScreenSkippableAction(screen), 1);

                }
            } else {
                // Pops the entry named key and every entry above it, so reopening a screen returns
                // to its place instead of stacking a copy; when no entry has that name, nothing is
                // popped.
                fragmentManager.popBackStackImmediate(key, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            // After clearStack the queued pops have not run yet, so this still finds the old top
            // screen, which is then hidden.
            Fragment previousFragment = prev = this.currentFragment();
            boolean firstOpen = previousFragment == null;

            // A verification, ban or restore screen on top is reported skippable and popped at
            // once, so Back does not return to it; prev is then read again. With forceNew it stays
            // and is only hidden below.
            if (!forceAdd && isAuthFlowFragment(fragmentManager, prev)) {

                FunnelNavigator tracker = FunnelNavigator.INSTANCE;

                ScreenProvider screenProvider = prev instanceof ScreenProvider
                        ? (ScreenProvider) prev : null;

                AuthScreen screen = screenProvider != null ? screenProvider.getScreen() : null;

                Analytics.track(null, new MarkScreenSkippableAction(screen), 1);

                fragmentManager.popBackStackImmediate();

                previousFragment = prev = this.currentFragment();

            }

            transaction = fragmentManager.beginTransaction();

            String tag = key;

            // Container 0 adds the fragment without a container view.
            int container = replaceAll ? containerId : 0;

            transaction.add(container, fragment, tag);

            if (previousFragment != null) {
                // getParentFragmentManager throws on a fragment that is not attached, hence the
                // isAdded check. A fragment owned by another manager cannot be hidden by this
                // transaction, so that case fails here.
                FragmentManager manager = previousFragment.isAdded() ? previousFragment.getParentFragmentManager() : null;
                if (manager != null && manager != fragmentManager) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                            + previousFragment.toString() + " is already attached to a FragmentManager.");
                }
                transaction.hide(previousFragment);
            }

            // True when the stack is empty and the screen below is a verification-type screen kept
            // by forceNew; Back must then not be able to land on it.
            final boolean initialFragment = fragmentManager.getBackStackEntryCount() == 0
                    && previousFragment != null && isAuthFlowFragment(fragmentManager, previousFragment);

            // The first screen, a cleared stack and the case above get no back entry. Otherwise
            // Back reverts this add and shows the hidden screen again. Example: openLogin(false)
            // over an existing screen keeps clearStack false, so a LOGIN entry is added.
            if (!firstOpen && !clearStack && !initialFragment) {
                transaction.addToBackStack(key);
            }

            // commit is asynchronous, so currentFragment may return the old screen until the
            // manager runs the transaction.
            transaction.commit();

            return true;

        }

    }

    @Override
    public void openLogin(boolean clean) {

        // Sets the shared static auth type before the screen opens.
        RequestParams.authType = AuthType.AUTH_WITHOUT_PASSWORD;

        Analytics.track(null, new NavigationAction(null, AuthScreen.START_WITH_PHONE, null, false), 1);

        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle(1);
        // Mask 48 keeps clearStack as clean. With clean=true the stack is emptied, there is no
        // close button and no back entry; with clean=false the stack stays and the screen can be
        // closed.
        bundle.putBoolean("WITH_CLOSE_BUTTON", !clean);

        final OpenInfo openInfo = new OpenInfo(
                fragment,
                "LOGIN", bundle, clean, false, false, 48);

        showFragment(openInfo);

    }

    @Override
    public void openEnterPhoneWithAuthState(AuthState authState, String phone) {

        StateItem.StateItemWithPayload item = new StateItem.StateItemWithPayload(phone, authState);

        // Mask 56 keeps the bundle. The stack is only trimmed back to an earlier ENTER_PHONE
        // entry, if there is one.
        OpenInfo openInfo = new OpenInfo(new EnterPhoneFragment(), "ENTER_PHONE",
                EnterPhoneFragment.createArgs(item), false, false, false, 56);

        showFragment(openInfo);

    }

    @Override
    public void openLoginPass(boolean withCloseButton, String login) {

        FunnelNavigator.runIfAuthorized(() -> {
            HaveAccountCredentialsAction.INSTANCE.invoke();
            return kotlin.Unit.INSTANCE;
        });

        LoginPasswordFragment.Companion companion = LoginPasswordFragment.Companion;

        LoginPasswordFragment fragment = new LoginPasswordFragment();

        Bundle bundle = new Bundle(2);
        bundle.putBoolean("WITH_CLOSE_BUTTON", withCloseButton);
        bundle.putString("LOGIN", login);

        OpenInfo openInfo = new OpenInfo(fragment, "LOGIN_PASS", bundle, false, false, false, 56);

        Fragment taggedFragment = fragmentManager.findFragmentByTag(openInfo.key);
        LoginPasswordFragment loginPassFragment = taggedFragment instanceof LoginPasswordFragment ? (LoginPasswordFragment) taggedFragment : null;

        Fragment currentFragment = currentFragment();

        // An existing screen is reused. If it is on top, only its login changes. If it sits
        // deeper, entries above it are popped (flag 0 keeps the named entry) before the update.
        // Only when neither holds is a new screen opened.
        if (currentFragment instanceof LoginPasswordFragment) {

            ((LoginPasswordFragment) currentFragment).setLogin(login);

        } else if (loginPassFragment != null) {

            fragmentManager.popBackStackImmediate(openInfo.key, 0);
            loginPassFragment.setLogin(login);

        } else {
            showFragment(openInfo);
        }

    }

    @Override
    public void openValidate(String prePhone, String phoneMask, String validationSid, boolean canSkipPassport, CodeState initialCodeState) {
        PassportFragment passportFragment = new PassportFragment();
        // The VALIDATE tag makes isAuthFlowFragment match this screen, so the next screen opened
        // without forceNew pops it.
        Bundle bundle = BaseCheckFragment.Companion.createArgsWithDefaults(BaseCheckFragment.Companion, phoneMask, validationSid,
                new ValidationInfo.ValidationState(prePhone, canSkipPassport, null, 4), initialCodeState, null, 0, false, null, 240);
        OpenInfo openInfo = new OpenInfo(passportFragment, "VALIDATE", bundle, false, false, false, 56);
        showFragment(openInfo);
    }

    @Override
    public void openExchangeLogin() {
        boolean isActive;

        SwitchStyle superAppWalletBridge = SuperappServices.superappWalletBridge;
        // Without a wallet bridge, the settings screen is chosen.
        if (superAppWalletBridge != null) {
            isActive = superAppWalletBridge.isActive();
        } else {
            isActive = false;
        }

        LandingFragment landingFragment = isActive ? new ExchangeUsersFragment() : new SettingsFragment();
        // Mask 52 = 4+16+32 forces null arguments and keeps clearStack true, so the landing screen
        // starts an empty stack.
        OpenInfo openInfo = new OpenInfo(landingFragment, "EXCHANGE_LOGIN", null, true, false, false, 52);
        showFragment(openInfo);
    }

    @Override
    public void openValidateWithAuthState(AuthState authState, String phoneMask, String validationSid, CodeState initialCodeState, boolean isAutoLogin, int attempt) {

        PassportFragment passportFragment = new PassportFragment();

        // The username is sent only for an auto-login whose credentials are not null; otherwise it
        // stays null.
        AuthCredentials authCredentials = isAutoLogin ? authState.getCredentials() : null;

        Bundle bundle = BaseCheckFragment.Companion.createArgsWithDefaults(BaseCheckFragment.Companion, phoneMask, validationSid,
                new ValidationInfo.SecondAuthState(authState, attempt), initialCodeState,
                isAutoLogin && authCredentials != null ? authCredentials.username : null, 0, false, null, 192);

        OpenInfo openInfo = new OpenInfo(passportFragment, "VALIDATE", bundle, false, false, false, 56);

        showFragment(openInfo);

    }

    @Override
    public void openValidateWithUrl(AuthState authState, String redirectUrl) {
        UrlValidationFragment fragment = new UrlValidationFragment();
        Bundle bundle = new Bundle(2);
        bundle.putParcelable("authState", authState);
        bundle.putString("url", redirectUrl);
        // Shares the VALIDATE tag, so opening it pops any earlier validation entry through the
        // inclusive pop by name.
        OpenInfo openInfo = new OpenInfo(fragment, "VALIDATE", bundle, false, false, false, 56);
        showFragment(openInfo);
    }

    @Override
    public void openEnterPhoneWithSid(String sid, boolean canSkipPassport) {

        FunnelNavigator.runIfAuthorized(() -> {
            VerificationEnterNumberAction.INSTANCE.invoke();
            return kotlin.Unit.INSTANCE;
        });

        StateItem.StateItemWithFlag item = new StateItem.StateItemWithFlag(sid, canSkipPassport);

        // Mask 48 keeps clearStack true: each earlier screen is reported skippable and the stack
        // is emptied before the phone screen opens.
        OpenInfo openInfo = new OpenInfo(new EnterPhoneFragment(), "ENTER_PHONE", EnterPhoneFragment.createArgs(item), true, false, false, 48);

        showFragment(openInfo);

    }

    /** A login whose phone is to be confirmed: the code check of its screen data. */
    public void openValidation(LoginParams params) {
        // The cast requires the screen data to be a VerificationScreenData; any other type throws
        // ClassCastException.
        openLibVerify((VerificationScreenData) params.verificationScreenData);
    }

    @Override
    public void openLibVerify(VerificationScreenData params) {

        // The toast appears only when showFragment reports false.
        if(!showFragment(new OpenInfo(new LibverifyFragment(), "VALIDATE",
                LibverifyFragment.FACTORY.createArgs(activity, params), false, false, false, 56)))
            Toast.makeText(activity, "LibVerify validation is not supported",
                    Toast.LENGTH_LONG).show();

    }

    @Override
    public void openEmailCreate(EmailRequiredData emailRequiredData) {

        Analytics.track(null, new NavigationAction(null, AuthScreen.VK_MAIL_CREATE, null, false), 1);

        EmailEntryFragment fragment = new EmailEntryFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("emailRequiredData", emailRequiredData);
        // Mask 48 keeps clearStack true, so email creation starts an empty stack with no back
        // entry.
        OpenInfo openInfo = new OpenInfo(fragment, "EMAIL", bundle, true, false, false, 48);
        showFragment(openInfo);

    }

    @Override
    public void openConfirmLogin(int code) {

        Analytics.track(null, new NavigationAction(null, AuthScreen.VKID_USER_CONFIRMATION, null, false), 1);

        LoginConfirmationFragment fragment = new LoginConfirmationFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt("CODE", code);
        // Mask 56 keeps the bundle holding the code; CONFIRM_LOGIN is added over the current
        // screen with a back entry.
        OpenInfo openInfo = new OpenInfo(fragment, "CONFIRM_LOGIN", bundle, false, false, false, 56);
        showFragment(openInfo);

    }

    @Override
    public void openFullscreenPassword(FullscreenPasswordData fullscreenData) {

        Analytics.track(null, new NavigationAction(null, AuthScreen.AUTH_PASSWORD, null, false), 1);

        FullscreenPasswordFragment fragment = new FullscreenPasswordFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("FULLSCREEN_PASSWORD_DATA", fullscreenData);
        // Mask 24 = 8+16 leaves forceNew true, so a verification screen on top stays hidden under
        // the password screen instead of being popped.
        OpenInfo openInfo = new OpenInfo(fragment, "FULLSCREEN_PASSWORD", bundle, false, false, true, 24);
        showFragment(openInfo);

    }

    /**
     * Opens the sign-up's password step; isAdditionalSignUp marks the step of a sign-up added to an
     * existing account.
     */
    public void openEnterPassword(boolean isAdditionalSignUp) {
        EnterPasswordFragment fragment = new EnterPasswordFragment();
        Bundle bundle = new Bundle(1);
        bundle.putBoolean("isAdditionalSignUp", isAdditionalSignUp);
        // Mask 56 keeps the bundle, clears no stack and adds the screen into the container.
        showFragment(new OpenInfo(fragment, "ENTER_PASSWORD", bundle, false, false, false, 56));
    }

    /**
     * Opens the password restore page (AuthFragment in the browser host) for the login; done, it
     * starts the sign-in host again with openLoginPass.
     */
    public void openRestore(String login) {
        // Starts a separate activity instead of a fragment transaction, so this router's back
        // stack is left as it is.
        activity.startActivity(com.vk.superapp.browser.ui.VkBrowserActivity.o(activity,
                auth.fragment.AuthFragment.class, auth.fragment.AuthFragment.companion.createRestoreArgs(null, null, login)));
    }

    /**
     * Opens the login into the existing profile a phone belongs to: with a password field when the
     * profile has a password, else the "continue as" screen.
     */
    public void openExistingProfile(ExistingProfileScreenData data) {
        // Both variants use the EXISTING_PROFILE tag, so reopening with either one pops the
        // earlier screen through the inclusive pop by name.
        BaseExistingProfileFragment fragment = data.profile.hasPassword
                ? new ExistingProfilePasswordFragment() : new ExistingProfileNoPasswordFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("screen_data", data);
        showFragment(new OpenInfo(fragment, "EXISTING_PROFILE", bundle, false, false, false, 56));
    }

}
