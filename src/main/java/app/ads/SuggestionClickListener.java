package app.ads;

import android.view.View;

import app.cityselect2.CityItem;
import app.settings.NotifGrantedFallbackAction;
import app.settings.SettingsFragment;
import ui.binding.SettingsBinding;
import app.cityselect2.CityViewHolder;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import info.InfoDetails;
import info.InfoPresenter;
import info.LoginConfirmationFragment;

import belbenor.BelbeNorItem;
import belbenor.RubricViewHolder;

/**
 * The status button of the login confirmation screen: hands the status it shows back to the
 * fragment's current presenter.
 */
public final class SuggestionClickListener implements View.OnClickListener {
    public final LoginConfirmationFragment fragment;
    public final InfoDetails details;

    public SuggestionClickListener(LoginConfirmationFragment fragment, InfoDetails details) {
        this.fragment = fragment;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        if (settingsFragment != null) {
            // Switching push on needs the notification permission: granted already (or once
            // granted) push is turned on; refused, the launcher's callback unchecks the switch.
            if (settingsBinding.toggle.isChecked()) {
                settingsFragment.getPermissionHelper().requestPermission(settingsFragment.notifPermissionLauncher, new NotifGrantedFallbackAction(settingsFragment));
            } else {
                settingsFragment.getViewModel().setPushEnabled(false);
            }
            return;
        }
        if (cityHolder != null) {
            cityHolder.onCitySelected.onCitySelected(cityItem.cityData);
            return;
        }
        if (snackbar != null) {
            snackbarAction.invoke();
            snackbar.dismiss();
            return;
        }
        if (rubricHolder != null) {
            rubricHolder.actionListener.onActionClicked(rubric);
            return;
        }
        if (groupHolder != null) {
            // A row not bound yet ignores the tap.
            if (groupHolder.group != null) {
                groupClick.invoke(groupHolder.group);
            }
            return;
        }
        if (buttonHolder != null) {
            buttonHolder.buttonClickListener.onButtonClick(buttonItem);
            return;
        }
        if (fastLoginHolder != null) {
            // The row's position in the adapter is the user picked.
            fastLoginClick.invoke(fastLoginHolder.getAdapterPosition());
            return;
        }
        if (userHolder != null) {
            // A row not bound yet ignores the tap.
            if (userHolder.user != null) {
                userClick.invoke(userHolder.user);
            }
            return;
        }
        ((InfoPresenter) fragment.getPresenter()).showItem(details);
    }

    /** The add/remove icon of a rubric row of the rubric chooser: the row's rubric goes to its action listener. */
    public RubricViewHolder rubricHolder;
    public BelbeNorItem.Rubric rubric;

    public SuggestionClickListener(RubricViewHolder holder, BelbeNorItem.Rubric rubric) {
        this((LoginConfirmationFragment) null, (InfoDetails) null);
        this.rubricHolder = holder;
        this.rubric = rubric;
    }

    /** The action button of the news snackbar (SnackbarHelper): runs the action, then closes the snackbar. */
    public Snackbar snackbar;
    public Function0<Unit> snackbarAction;

    public SuggestionClickListener(Snackbar snackbar, Function0<Unit> action) {
        this((LoginConfirmationFragment) null, (InfoDetails) null);
        this.snackbar = snackbar;
        this.snackbarAction = action;
    }

    /** A row of the city search list (CityViewHolder): its city goes to the holder's listener. */
    public CityViewHolder cityHolder;
    public CityItem.Data cityItem;

    public SuggestionClickListener(CityViewHolder holder, CityItem.Data item) {
        this((LoginConfirmationFragment) null, (InfoDetails) null);
        this.cityHolder = holder;
        this.cityItem = item;
    }

    /** The settings' push switch (SettingsFragment). */
    public SettingsBinding settingsBinding;
    public SettingsFragment settingsFragment;

    public SuggestionClickListener(SettingsBinding binding, SettingsFragment fragment) {
        this((LoginConfirmationFragment) null, (InfoDetails) null);
        this.settingsBinding = binding;
        this.settingsFragment = fragment;
    }

    /** A group row of the mini-app screen's group list: the row's group goes to the click action. */
    public com.vk.superapp.browser.internal.ui.ixdanor.VkIxdaNorActivity.GroupViewHolder groupHolder;
    public rs.l_2 groupClick;

    public SuggestionClickListener(com.vk.superapp.browser.internal.ui.ixdanor.VkIxdaNorActivity.GroupViewHolder holder, rs.l_2 onClick) {
        this((LoginConfirmationFragment) null, (InfoDetails) null);
        this.groupHolder = holder;
        this.groupClick = onClick;
    }

    /** A found user's row of the people search: the row's user goes to the screen's click action. */
    public app.search2.UserViewHolder userHolder;
    public rs.l_2 userClick;

    public SuggestionClickListener(app.search2.UserViewHolder holder, rs.l_2 onClick) {
        this((LoginConfirmationFragment) null, (InfoDetails) null);
        this.userHolder = holder;
        this.userClick = onClick;
    }

    /** A button row of the feed (FeedButtonViewHolder) and its item. */
    public feed.FeedButtonViewHolder buttonHolder;
    public feed.NewsItem.Button2 buttonItem;

    public SuggestionClickListener(feed.FeedButtonViewHolder holder, feed.NewsItem.Button2 item) {
        this((LoginConfirmationFragment) null, (InfoDetails) null);
        this.buttonHolder = holder;
        this.buttonItem = item;
    }

    /** A user row of the fast-login list: its position goes to the adapter's selection callback. */
    public fastlogin.FastLoginAdapter.UserViewHolder fastLoginHolder;
    public kotlin.jvm.functions.Function1<? super Integer, Unit> fastLoginClick;

    public SuggestionClickListener(kotlin.jvm.functions.Function1<? super Integer, Unit> onClick, fastlogin.FastLoginAdapter.UserViewHolder holder) {
        this((LoginConfirmationFragment) null, (InfoDetails) null);
        this.fastLoginHolder = holder;
        this.fastLoginClick = onClick;
    }
}
