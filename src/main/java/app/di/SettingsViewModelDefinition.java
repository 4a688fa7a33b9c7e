/*
 * Builds a StepViewModel whose single constructor argument is NotificationAnalytics, requested
 * from the receiver by class. ProfileViewModelDefinition requests the same type for
 * NotifPermissionViewModelImpl. The parameter holder is null-checked and ignored.
 */
package app.di;

import analytics2.NotificationAnalytics;
import kotlin.jvm.internal.Intrinsics;

import onboarding.StepViewModel;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

public final class SettingsViewModelDefinition extends m_2 implements rs.p_2 {

    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 it = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new StepViewModel(((NotificationAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NotificationAnalytics.class),
                null,
                null)));
    }

    public SettingsViewModelDefinition() {
        super(2);
    }
}
