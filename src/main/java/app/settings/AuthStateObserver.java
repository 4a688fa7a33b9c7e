/*
 * Renders the sign-in part of the settings screen for each SettingsState that SettingsFragment's
 * settingsState LiveData emits. Each branch sets the same four views: section root, label,
 * passportView and row root. Visibility is 0 for VISIBLE and 8 for GONE, gated by the fragment's
 * feature flags or its authAvailable field. Loaded also fills the row with email, name and avatar,
 * and a state of any other type changes nothing.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import auth3.UserInfo;
import passport.PassportLayout;
import passport.PassportLoader;
import ui.binding.SettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthStateObserver extends Lambda<Unit> implements Function1<SettingsState, Unit> {

    public final SettingsBinding binding;
    public final SettingsFragment fragment;

    public AuthStateObserver(SettingsBinding settingsBinding, SettingsFragment settingsFragment) {
        super(1);
        this.binding = settingsBinding;
        this.fragment = settingsFragment;
    }

    @Override
    public Unit invoke(SettingsState settingsState) {
        SettingsState state = settingsState;
        if (state instanceof SettingsState.Empty) {
            ((PassportLoader) ((PassportLayout) this.binding.passportView).getPresenter()).loadData(false, false);
            View loginPreview = this.binding.section.root;
            loginPreview.setVisibility(8);
            View logoutButton = this.binding.label;
            logoutButton.setVisibility(this.fragment.getFeatureControllers().isIdLoginEnabled() ? 0 : 8);
            View vkPassportView = this.binding.passportView;
            vkPassportView.setVisibility(this.fragment.getFeatureControllers().isIdLoginEnabled() ? 0 : 8);
            View root = this.binding.row.getRoot();
            root.setVisibility(8);
        }
        else if (state instanceof SettingsState.Loaded) {
            View loginPreview = this.binding.section.root;
            loginPreview.setVisibility(8);
            View logoutButton = this.binding.label;
            logoutButton.setVisibility(this.fragment.getFeatureControllers().isEmailLoginEnabled() ? 0 : 8);
            View root = this.binding.row.getRoot();
            root.setVisibility(this.fragment.getFeatureControllers().isEmailLoginEnabled() ? 0 : 8);
            View vkPassportView = this.binding.passportView;
            vkPassportView.setVisibility(8);
            // A Loaded carrying null data throws NullPointerException at data.email. The texts and
            // avatar are written even when the email-login flag keeps the row hidden.
            final UserInfo data = ((SettingsState.Loaded) state).data;
            final SettingsBinding binding = this.binding;
            // requireContext throws IllegalStateException if the fragment is detached. Glide
            // circle-crops the avatar and loads it into the row's image view asynchronously.
            final Fragment fragment = this.fragment;
            ((TextView) binding.row.dateText).setText(data.email);
            ((TextView) binding.row.titleText).setText(data.name);
            ((RequestBuilder) Glide.with(fragment.requireContext()).load(data.avatarUrl).circleCrop())
                    .into((ImageView) binding.row.imageView);
        }
        else if (state instanceof SettingsState.Initial) {
            // Initial shows only the section root, and only if authAvailable was true when the
            // fragment was constructed; label, passportView and row are hidden.
            View loginPreview = this.binding.section.root;
            loginPreview.setVisibility(this.fragment.authAvailable ? 0 : 8);
            View logoutButton = this.binding.label;
            logoutButton.setVisibility(8);
            View vkPassportView = this.binding.passportView;
            vkPassportView.setVisibility(8);
            View root = this.binding.row.getRoot();
            root.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
