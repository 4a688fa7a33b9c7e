package app.settings;

import kotlin.Unit;

import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;

/**
 * Deferred step for the main switch. invoke turns it on through setAlvoTecEnabled(true), which
 * also stores the preference and logs the click.
 */
public final class EnableSearchWidgetAction extends ss.m_2 implements rs.a_2 {
    public final /* synthetic */ AlvoTecSettingsActivity activity;

    public EnableSearchWidgetAction(AlvoTecSettingsActivity alvoTecSettingsActivity) {
        super(0);
        this.activity = alvoTecSettingsActivity;
    }

    @Override
    public Object invoke() {
        AlvoTecSettingsActivity alvoTecSettingsActivity = this.activity;
        AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
        alvoTecSettingsActivity.getViewModel().setAlvoTecEnabled(true);
        return Unit.INSTANCE;
    }
}
