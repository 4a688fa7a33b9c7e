/*
 * Handles confirming the logout dialog. It logs a LOGOUT click with the auth type and GAID, then
 * calls q on the shared h0_2 instance. Next it clears the profile's stored preferences, publishes
 * the Empty settings state, and dismisses the dialog. The event is built first, from the auth
 * state as it stood before the clear.
 */
package app.settings;

import android.app.AlertDialog;

import analytics2.ActionType;
import analytics2.ElementType;
import analytics2.ScreenType;
import analytics2.TrackedArticleAnalytics;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import kv.Clock;

public final class LogoutConfirmCallback extends ss.m_2 implements rs.l_2 {
    public final /* synthetic */ SettingsFragment host;

    public LogoutConfirmCallback(SettingsFragment settingsFragment) {
        super(1);
        this.host = settingsFragment;
    }

    @Override
    public Object b(Object obj) {
        AlertDialog alertDialog2 = (AlertDialog) obj;
        Intrinsics.checkNotNullParameter(alertDialog2, "it");
        SettingsFragment settingsFragment = this.host;
        SettingsFragment.SettingsCompanion settingsCompanion = SettingsFragment.Companion;
        TrackedArticleAnalytics trackedArticleAnalytics = settingsFragment.getRubricsRepository();
        SettingsState authState = ((Clock) trackedArticleAnalytics.tracker).getAuthState();
        String action = ActionType.CLICK.getValue();
        kotlin.Pair[] params = new kotlin.Pair[4];
        params[0] = ScreenType.SETTINGS.toParam();
        params[1] = ElementType.LOGOUT.toParam();
        // Initial maps to the first auth type string, and any other state, whether Loaded, Empty
        // or null, maps to the second; areEqual accepts a null state without throwing.
        String authType = Intrinsics.areEqual(authState, SettingsState.Initial.INSTANCE) ? "vk_id" : "mail_id";
        params[2] = new kotlin.Pair<>("auth_type", authType);
        String gaid = trackedArticleAnalytics.gaidProvider.getGaid();
        params[3] = new kotlin.Pair<>("gaid", gaid);
        trackedArticleAnalytics.trackEvent(action, params);
        bh.h0_2 vkSdk = bh.h0_2.a_5;
        bh.h0_2.q(vkSdk, null, null, 3);
        NotificationSettingsViewModel viewModel = this.host.getViewModel();
        Clock profile = viewModel.profile;
        Objects.requireNonNull(profile);
        // The token is reset only in this branch; the preferences clear below runs either way.
        if (vkSdk.p()) {
            bh.h0_2.q(vkSdk, null, null, 3);
            profile.updateToken("");
        }
        profile.storage.preferences.edit().clear().apply();
        // Empty is published only after storage is cleared, so settingsState observers see the
        // logged-out state once the data is already gone.
        viewModel.settingsState.setValue(SettingsState.Empty.INSTANCE);
        alertDialog2.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
