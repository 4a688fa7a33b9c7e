/*
 * Lets one listener class serve many screens. Each constructor pairs a single target type with a
 * fixed kind code, and onClick casts the target back to that type and runs its action. The actions
 * include dismissing dialogs, toggling checkables, forwarding to presenters or callbacks, going
 * back, and logging analytics before navigating. Both fields are final and set together, so the
 * cast in each case matches what its constructor stored. A new target type needs both a new
 * constructor with an unused code and a matching case.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.vk.auth.multiaccount.MultiAccountSwitcherView;
import com.vk.auth.ui.VkAuthExtendedEditText;
import com.vk.auth.ui.VkAuthPasswordView;
import com.vk.auth.ui.consent.VkConsentView;
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity;
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutActivity;
import com.vk.superapp.browser.ui.VkImagesPreviewActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import analytics2.GalleryCloseAnalytics;
import app.autobuy.AutoBuyDialog;
import app.autobuy.AutoBuyResultDialog;
import belbenor.BelbeNorFragment;
import ui.input.CaptchaDialogFragment;
import consent.ConsentApp;
import consent.ConsentAppsAdapter;
import consent.ConsentPresenter;
import consent.ScopesProvider;
import app.countries2.CountryPickerFragment;
import app.init.ErrorDescriptor;
import auth.exchange.ExchangeUsersFragment;
import auth.exchange.NewUserViewHolder;
import feed.FeedFragment;
import app.util2.MultiRoleHolder;
import identity.IdentityCardView;
import oo.IdentityFragment;
import photo.access.BridgeMethod;
import leaderboard.LeaderboardAdapter;
import ui.leaderboard.LeaderboardDialog;
import links.LinkUtils;
import ui.multiaccount.AddUserViewHolder;
import multiaccount.SwitcherView;
import ui.multiaccount.SwitcherViewWrapper;
import news.ui.BaseFragmentNavigator;
import app.navigation.NavigationMenuFragment;
import app.click.SettingsAdapter;
import app.sdk.DialogController;
import app.migrate.NewsNavigator;
import passport.PassportLayout;
import passport.PassportLoader;
import privacy.PrivacyAdapter;
import privacydata.PrivacySetting;
import auth4.VkAuthAppScope;
import app.bottomsheet.BottomSheetBase;
import app.shortcut.ShortcutLauncher;
import app.superapp.SuperappServices;
import captcha.CaptchaStore;
import app.superapp.bridge.BridgeHandler;
import app.superapp.bridge.WebAppFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which target's click action runs.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * The codes run from 0 to 29 with 12 unused; no constructor sets 12. Any code without its own
     * case falls to the default branch, which casts to NavigationMenuFragment.
     */
    public final int kind;

    /**
     * Stored untyped; the kind alone decides which cast onClick applies.
     */
    public final Object target;

    /**
     * Kind 0 calls the target's T callback only when it is set.
     */
    public ViewClickHandler(final com.my.target.k0_2 target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Kind 1 calls the target's a field with no null check, so that field must be set before a
     * click.
     */
    public ViewClickHandler(final com.my.target.x0_2 target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 2 reaches its callback through H, which must be a c2_2.d_2 when it is set.
     */
    public ViewClickHandler(final com.my.target.e1_2 target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Kind 3 submits the typed captcha code and closes the dialog.
     */
    public ViewClickHandler(final CaptchaDialogFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ViewClickHandler(final CountryPickerFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public ViewClickHandler(final NewUserViewHolder target) {
        this.kind = 5;
        this.target = target;
    }

    public ViewClickHandler(final AddUserViewHolder target) {
        this.kind = 6;
        this.target = target;
    }

    public ViewClickHandler(final PassportLayout target) {
        this.kind = 7;
        this.target = target;
    }

    public ViewClickHandler(final VkAuthExtendedEditText target) {
        this.kind = 8;
        this.target = target;
    }

    public ViewClickHandler(final VkAuthPasswordView target) {
        this.kind = 9;
        this.target = target;
    }

    public ViewClickHandler(final ConsentAppsAdapter.AppViewHolder target) {
        this.kind = 10;
        this.target = target;
    }

    public ViewClickHandler(final VkConsentView target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * The code jumps from 11 to 13 here.
     */
    public ViewClickHandler(final SettingsAdapter.Section.ToggleViewHolder target) {
        this.kind = 13;
        this.target = target;
    }

    public ViewClickHandler(final com.google.android.material.bottomsheet.BottomSheetDialog target) {
        this.kind = 14;
        this.target = target;
    }

    public ViewClickHandler(final VkFriendsPickerActivity target) {
        this.kind = 15;
        this.target = target;
    }

    public ViewClickHandler(final PrivacyAdapter.SettingViewHolder target) {
        this.kind = 16;
        this.target = target;
    }

    public ViewClickHandler(final IdentityFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public ViewClickHandler(final IdentityCardView target) {
        this.kind = 18;
        this.target = target;
    }

    public ViewClickHandler(final AppCompatCheckBox target) {
        this.kind = 19;
        this.target = target;
    }

    public ViewClickHandler(final AutoBuyDialog target) {
        this.kind = 20;
        this.target = target;
    }

    public ViewClickHandler(final AutoBuyResultDialog target) {
        this.kind = 21;
        this.target = target;
    }

    public ViewClickHandler(final ShortcutActivity target) {
        this.kind = 22;
        this.target = target;
    }

    public ViewClickHandler(final WebAppFragment target) {
        this.kind = 23;
        this.target = target;
    }

    public ViewClickHandler(final VkImagesPreviewActivity target) {
        this.kind = 24;
        this.target = target;
    }

    public ViewClickHandler(final LeaderboardAdapter.FooterViewHolder target) {
        this.kind = 25;
        this.target = target;
    }

    public ViewClickHandler(final LeaderboardAdapter.UserViewHolder target) {
        this.kind = 26;
        this.target = target;
    }

    public ViewClickHandler(final LeaderboardDialog target) {
        this.kind = 27;
        this.target = target;
    }

    public ViewClickHandler(final FeedFragment target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * Code 29 has no case of its own and is handled by the default branch.
     */
    public ViewClickHandler(final NavigationMenuFragment target) {
        this.kind = 29;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                com.my.target.k0_2 owner = (com.my.target.k0_2)this.target;

                // A click that arrives before the callback is set is ignored.
                if (owner.T != null) {
                    owner.T.a();
                }
                return;
            }

            case 1: {
                com.my.target.x0_2 owner = (com.my.target.x0_2)this.target;

                owner.a.a();
                return;
            }

            case 2: {
                com.my.target.e1_2 owner = (com.my.target.e1_2)this.target;

                // H is cast to c2_2.d_2 before c is called, so any other non-null type would fail
                // with a cast error.
                if (owner.H != null) {
                    ((com.my.target.c2_2.d_2) owner.H).c();
                }
                return;
            }

            case 3: {
                final CaptchaDialogFragment captchaDialogFragment = (CaptchaDialogFragment)this.target;
                // The Kotlin check fails fast if the stored target is null; later cases use the
                // same guard.
                Intrinsics.checkNotNullParameter(captchaDialogFragment, "this$0");
                final EditText codeInput = captchaDialogFragment.codeInput;
                // A missing input view gives null, which String.valueOf turns into the four-letter
                // text "null", not an empty string.
                final Editable text = (codeInput != null) ? codeInput.getText() : null;
                // The code lands in a static field, so it is shared by every instance of the
                // dialog fragment.
                CaptchaDialogFragment.captchaCode = String.valueOf(text);
                // The code and the flag are both stored before CaptchaStore.release and the cancel
                // run.
                captchaDialogFragment.submitted = true;
                CaptchaStore.release();
                // getDialog can be null when the fragment has no dialog. cancel is used, which
                // also fires any cancel listener before dismissing.
                final Dialog dialog = captchaDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }

            case 4: {
                final CountryPickerFragment countryPickerFragment = (CountryPickerFragment)this.target;
                Intrinsics.checkNotNullParameter(countryPickerFragment, "this$0");
                countryPickerFragment.dismiss();
                return;
            }

            case 5: {
                final NewUserViewHolder newUserViewHolder = (NewUserViewHolder)this.target;
                Intrinsics.checkNotNullParameter(newUserViewHolder, "this$0");
                // callback must be an ExchangeUsersFragment.Listener; the click goes to the
                // presenter of that listener's fragment.
                ExchangeUsersFragment.getPresenter(((ExchangeUsersFragment.Listener)newUserViewHolder.callback).fragment).onNewUserClick();
                return;
            }

            case 6: {
                final AddUserViewHolder addUserViewHolder = (AddUserViewHolder)this.target;
                Intrinsics.checkNotNullParameter(addUserViewHolder, "this$0");
                // The switcher view is reached through the switcher's holder and must be
                // attached for the toast to show.
                final SwitcherView view = (SwitcherView)((SwitcherViewWrapper)addUserViewHolder.callback).view.holder.target;
                // A null view raises Kotlin's uninitialized-property error. That helper always
                // throws, so the throw null after it never runs.
                if (view != null) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(((MultiAccountSwitcherView)view).getContext(), (CharSequence)"Add account click", 0).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }

            case 7: {
                final PassportLayout passportLayout = (PassportLayout)this.target;
                // The presenter must be a PassportLoader; the click reloads its data with both
                // flags set to true.
                Intrinsics.checkNotNullParameter(passportLayout, "this$0");
                ((PassportLoader)passportLayout.getPresenter()).loadData(true, true);
                return;
            }

            case 8: {
                final VkAuthExtendedEditText vkAuthExtendedEditText = (VkAuthExtendedEditText)this.target;
                Intrinsics.checkNotNullParameter(vkAuthExtendedEditText, "this$0");
                // Clears the field by setting empty text.
                vkAuthExtendedEditText.editText.setText((CharSequence)"");
                return;
            }

            case 9: {
                final VkAuthPasswordView vkAuthPasswordView = (VkAuthPasswordView)this.target;
                Intrinsics.checkNotNullParameter(vkAuthPasswordView, "this$0");
                // d is toggled first, so the b check below and the listener notifications both see
                // the new state. When b returns true the mask is removed; otherwise the password
                // transformation is applied.
                vkAuthPasswordView.d.toggle();
                // The cursor is saved before the transformation changes and restored after, since
                // swapping the transformation method can move it.
                final int selectionEnd = vkAuthPasswordView.c.getSelectionEnd();
                final EditText passwordInput = vkAuthPasswordView.c;
                PasswordTransformationMethod instance;
                if (vkAuthPasswordView.b()) {
                    instance = null;
                }
                else {
                    instance = PasswordTransformationMethod.getInstance();
                }
                passwordInput.setTransformationMethod(instance);
                // A negative value means there was no selection, so nothing is restored.
                if (selectionEnd >= 0) {
                    vkAuthPasswordView.c.setSelection(selectionEnd);
                }
                final Iterator iterator = vkAuthPasswordView.b.iterator();
                // Each registered listener is told the new checked state of d.
                while (iterator.hasNext()) {
                    ((rs.l_2)iterator.next()).b(vkAuthPasswordView.d.isChecked());
                }
                return;
            }

            case 10: {
                final ConsentAppsAdapter.AppViewHolder appViewHolder = (ConsentAppsAdapter.AppViewHolder)this.target;
                Intrinsics.checkNotNullParameter(appViewHolder, "this$0");
                final ConsentApp app = appViewHolder.app;
                // A holder not yet bound to an app ignores the click.
                if (app != null) {
                    appViewHolder.listener.onAppClick(app);
                }
                return;
            }

            case 11: {
                final VkConsentView vkConsentView = (VkConsentView)this.target;
                Intrinsics.checkNotNullParameter(vkConsentView, "this$0");
                final ConsentPresenter presenter = vkConsentView.h;
                // Picks the first app marked selected. If none is selected, or it has no scopes,
                // the first item of the presenter's state is used instead. For example, with no
                // selected app and an empty item list, item stays null and nothing loads.
                final Iterator<ConsentApp> iterator2 = presenter.apps.iterator();
                ConsentApp selectedApp;
                while (true) {
                    if (!iterator2.hasNext()) {
                        selectedApp = null;
                        break;
                    }
                    selectedApp = iterator2.next();
                    if (selectedApp.selected) {
                        break;
                    }
                }
                ScopesProvider.Item scopes = null;
                if (selectedApp != null) {
                    scopes = selectedApp.scopes;
                }
                ScopesProvider.Item item = scopes;
                if (scopes == null) {
                    item = kotlin.collections.CollectionsKt.firstOrNull(presenter.state.items);
                }
                if (item != null) {
                    // The loader is invoked here and its result goes to loadScopes; an item
                    // without a loader does nothing.
                    final rs.a_2<jr.j_2<List<VkAuthAppScope>>> loader = item.loader;
                    if (loader != null) {
                        presenter.loadScopes(loader.invoke());
                        return;
                    }
                }
                return;
            }

            case 13: {
                final SettingsAdapter.Section.ToggleViewHolder toggleViewHolder = (SettingsAdapter.Section.ToggleViewHolder)this.target;
                Intrinsics.checkNotNullParameter(toggleViewHolder, "this$0");
                // Flips the row's checkable in place.
                toggleViewHolder.checkable.toggle();
                return;
            }

            case 14: {
                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog)this.target;
                // The dialog was captured as a variable rather than an outer instance, hence the
                // different name checked.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }

            case 15: {
                final VkFriendsPickerActivity vkFriendsPickerActivity = (VkFriendsPickerActivity)this.target;
                Intrinsics.checkNotNullParameter(vkFriendsPickerActivity, "this$0");
                // The close control acts like the system back button.
                vkFriendsPickerActivity.onBackPressed();
                return;
            }

            case 16: {
                final PrivacyAdapter.SettingViewHolder settingViewHolder = (PrivacyAdapter.SettingViewHolder)this.target;
                Intrinsics.checkNotNullParameter(settingViewHolder, "this$0");
                final PrivacySetting setting = settingViewHolder.setting;
                // The listener gets the setting before the switch flips. The switch still flips
                // when no setting is bound; for example, a checked switch becomes unchecked, since
                // true XOR true is false.
                if (setting != null) {
                    settingViewHolder.listener.onSettingClick(setting);
                }
                final CompoundButton switchView = settingViewHolder.switchView;
                switchView.setChecked(true ^ switchView.isChecked());
                return;
            }

            case 17: {
                final IdentityFragment identityFragment = (IdentityFragment)this.target;
                Intrinsics.checkNotNullParameter(identityFragment, "this$0");
                identityFragment.onButtonClick();
                return;
            }

            case 18: {
                final IdentityCardView identityCardView = (IdentityCardView)this.target;
                Intrinsics.checkNotNullParameter(identityCardView, "this$0");
                identityCardView.onViewClick();
                return;
            }

            case 19: {
                final AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox)this.target;
                // No Kotlin null check here; XOR with true inverts the checked state.
                appCompatCheckBox.setChecked(appCompatCheckBox.isChecked() ^ true);
                return;
            }

            case 20: {
                final AutoBuyDialog autoBuyDialog = (AutoBuyDialog)this.target;
                // Before dismissing, the bridge handler reports SHOW_ORDER_BOX with USER_DENIED.
                // callback must be a MultiRoleHolder whose primary is a BridgeHandler.
                Intrinsics.checkNotNullParameter(autoBuyDialog, "this$0");
                ((BridgeHandler)((MultiRoleHolder)autoBuyDialog.callback).primary).view.openScreen(BridgeMethod.SHOW_ORDER_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                final BottomSheetBase dialog = autoBuyDialog.dialog;
                // A missing sheet is skipped; the denial has already been sent.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }

            case 21: {
                final AutoBuyResultDialog autoBuyResultDialog = (AutoBuyResultDialog)this.target;
                Intrinsics.checkNotNullParameter(autoBuyResultDialog, "this$0");
                final BottomSheetBase dialog2 = autoBuyResultDialog.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                // Clearing the reference makes a second click find null and do nothing.
                autoBuyResultDialog.dialog = null;
                return;
            }

            case 22: {
                final ShortcutActivity shortcutActivity = (ShortcutActivity)this.target;
                Intrinsics.checkNotNullParameter(shortcutActivity, "this$0");
                final ShortcutLauncher presenter = shortcutActivity.presenter;
                // An unset presenter raises Kotlin's uninitialized-property error instead of
                // launching.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                presenter.launch();
                return;
            }

            case 23: {
                final WebAppFragment webAppFragment = (WebAppFragment)this.target;
                Intrinsics.checkNotNullParameter(webAppFragment, "this$0");
                // The click is handed to the fragment's controller.
                webAppFragment.getController().handleClick();
                return;
            }

            case 24: {
                final VkImagesPreviewActivity vkImagesPreviewActivity = (VkImagesPreviewActivity)this.target;
                Intrinsics.checkNotNullParameter(vkImagesPreviewActivity, "this$0");
                vkImagesPreviewActivity.onBackPressed();
                return;
            }

            case 25: {
                final LeaderboardAdapter.FooterViewHolder footerViewHolder = (LeaderboardAdapter.FooterViewHolder)this.target;
                Intrinsics.checkNotNullParameter(footerViewHolder, "this$0");
                // Runs the action the footer holder was given.
                footerViewHolder.clickAction.invoke();
                return;
            }

            case 26: {
                final LeaderboardAdapter.UserViewHolder userViewHolder = (LeaderboardAdapter.UserViewHolder)this.target;
                Intrinsics.checkNotNullParameter(userViewHolder, "this$0");
                // Only links that pass LinkUtils.isValid are opened; others do nothing. The router
                // gets the application context, not the holder's own context.
                if (LinkUtils.isValid(userViewHolder.link)) {
                    final DialogController superappUiRouter = SuperappServices.getSuperappUiRouter();
                    final Context applicationContext = userViewHolder.context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    final DialogController uiRouter = superappUiRouter;
                    uiRouter.open(applicationContext, userViewHolder.link);
                }
                return;
            }

            case 27: {
                final LeaderboardDialog leaderboardDialog = (LeaderboardDialog)this.target;
                Intrinsics.checkNotNullParameter(leaderboardDialog, "this$0");
                leaderboardDialog.i5();
                return;
            }

            case 28: {
                final FeedFragment feedFragment = (FeedFragment)this.target;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                // The retry event is logged before the feed view model refreshes.
                feedFragment.getAnalytics().logEvent("click_feed_error_retry");
                feedFragment.getFeedViewModel().refresh();
                return;
            }

            // Handles kind 29. It logs the edit event through the settings value, then replaces
            // the current screen with a new BelbeNorFragment through the tracker's navigator.
            default: {
                final NavigationMenuFragment navigationMenuFragment = (NavigationMenuFragment)this.target;
                Intrinsics.checkNotNullParameter(navigationMenuFragment, "this$0");
                ((GalleryCloseAnalytics)navigationMenuFragment.settings.getValue()).logEvent("click_navigation_menu_edit");
                final NewsNavigator newsNavigator = (NewsNavigator)navigationMenuFragment.tracker.getValue();
                // A null navigator throws here, before any fragment is replaced.
                final NewsNavigator newsNavigator2 = Objects.requireNonNull(newsNavigator);
                BaseFragmentNavigator.replaceFragment(newsNavigator2, new BelbeNorFragment(), null, true, 2, null);
            }
        }
    }
}
