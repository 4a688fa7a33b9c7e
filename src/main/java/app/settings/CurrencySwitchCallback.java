/*
 * Observer callback for a boolean live value. b sets the currencies switch to the value and shows
 * or hides the currency part of the preview to match. Unlike the main and search callbacks, it
 * does not call updateVisibility.
 */
package app.settings;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;

public final class CurrencySwitchCallback extends ss.m_2 implements rs.l_2 {
    public final /* synthetic */ AlvoTecSettingsActivity activity;

    public CurrencySwitchCallback(AlvoTecSettingsActivity alvoTecSettingsActivity) {
        super(1);
        this.activity = alvoTecSettingsActivity;
    }

    @Override
    public Object b(Object obj) {
        Boolean bool = (Boolean) obj;
        AlvoTecSettingsActivity alvoTecSettingsActivity = this.activity;
        AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
        SwitchCompat currenciesSwitcher = alvoTecSettingsActivity.getCurrenciesSwitcher();
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // setChecked does not run the switch's OnClickListener, so redrawing from the live value
        // does not write the preference again.
        currenciesSwitcher.setChecked(bool);
        this.activity.getPreviewView().setCurrenciesVisible(bool);
        return Unit.INSTANCE;
    }
}
