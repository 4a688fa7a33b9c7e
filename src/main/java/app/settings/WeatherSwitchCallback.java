/*
 * Observer callback for a boolean live value. b sets the weather switch to the value and shows or
 * hides the weather part of the preview to match, without calling updateVisibility as the main and
 * search callbacks do.
 */
package app.settings;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;

public final class WeatherSwitchCallback extends ss.m_2 implements rs.l_2 {
    public final /* synthetic */ AlvoTecSettingsActivity activity;

    public WeatherSwitchCallback(AlvoTecSettingsActivity alvoTecSettingsActivity) {
        super(1);
        this.activity = alvoTecSettingsActivity;
    }

    @Override
    public Object b(Object obj) {
        // The cast assumes the observed live value holds Booleans; a null value then fails the
        // check below.
        Boolean bool = (Boolean) obj;
        AlvoTecSettingsActivity alvoTecSettingsActivity = this.activity;
        AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
        SwitchCompat weatherSwitcher = alvoTecSettingsActivity.getWeatherSwitcher();
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        weatherSwitcher.setChecked(bool);
        this.activity.getPreviewView().setWeatherVisible(bool);
        return Unit.INSTANCE;
    }
}
