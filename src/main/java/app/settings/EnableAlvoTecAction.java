/*
 * Action handed to the notification permission request in ToggleClickListener and kept in
 * pendingCallback. invoke turns the search switch on through setSearchWidgetEnabled(true), which
 * also stores the preference and logs a click.
 */
package app.settings;

import kotlin.Unit;

import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;

public final class EnableAlvoTecAction extends ss.m_2 implements rs.a_2 {
    public final /* synthetic */ AlvoTecSettingsActivity activity;

    public EnableAlvoTecAction(AlvoTecSettingsActivity alvoTecSettingsActivity) {
        super(0);
        this.activity = alvoTecSettingsActivity;
    }

    @Override
    public Object invoke() {
        AlvoTecSettingsActivity alvoTecSettingsActivity = this.activity;
        AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
        alvoTecSettingsActivity.getViewModel().setSearchWidgetEnabled(true);
        return Unit.INSTANCE;
    }
}
