/*
 * Builds a NotifPermissionViewModelImpl from NotifPermRequestFeatureController,
 * PushSettingsScheduler and NotificationAnalytics, requested from the receiver by class in that
 * order. The call parameters are null-checked and not read.
 */
package app.di;

import analytics2.NotificationAnalytics;
import kotlin.jvm.internal.Intrinsics;

import onboarding.NotifPermissionViewModelImpl;

import rubrics.PushSettingsScheduler;

import ru.pelraro.mailnews.featurecontrollers.NotifPermRequestFeatureController;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

public final class ProfileViewModelDefinition extends m_2 implements rs.p_2 {

    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 it = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookups are argument expressions evaluated left to right. An exception from the
        // NotifPermRequestFeatureController lookup therefore prevents the other two lookups, and
        // the constructor never runs.
        return new NotifPermissionViewModelImpl(((NotifPermRequestFeatureController) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NotifPermRequestFeatureController.class),
                null,
                null)),
                ((PushSettingsScheduler) $this$viewModel.a(Reflection.getOrCreateKotlinClass(PushSettingsScheduler.class), null, null)),
                ((NotificationAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NotificationAnalytics.class), null, null)));
    }

    public ProfileViewModelDefinition() {
        super(2);
    }
}
