/*
 * Observer callback that syncs the main switch with a boolean live value. It shows the preview
 * view's root when the value is true and removes it from layout when false. It then has the
 * activity recompute dependent visibility.
 */
package app.settings;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;

public final class SearchWidgetSwitchCallback extends ss.m_2 implements rs.l_2 {
    public final /* synthetic */ AlvoTecSettingsActivity activity;

    public SearchWidgetSwitchCallback(AlvoTecSettingsActivity alvoTecSettingsActivity) {
        super(1);
        this.activity = alvoTecSettingsActivity;
    }

    @Override
    public Object b(Object obj) {
        Boolean bool = (Boolean) obj;
        AlvoTecSettingsActivity alvoTecSettingsActivity = this.activity;
        AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
        SwitchCompat mainSwitcher = alvoTecSettingsActivity.getMainSwitcher();
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // setChecked does not fire the switch's OnClickListener, so this redraw does not loop back
        // into the ViewModel setters.
        mainSwitcher.setChecked(bool);
        this.activity.getPreviewView().getRoot().setVisibility(bool.booleanValue() ? 0 : 8);
        this.activity.updateVisibility();
        return Unit.INSTANCE;
    }
}
