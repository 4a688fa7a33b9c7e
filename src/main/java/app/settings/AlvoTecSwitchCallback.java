/*
 * Observer callback that mirrors a boolean live value on the screen. It sets the search switch to
 * the value, shows or hides the preview presenter's root, and then has the activity recompute
 * dependent visibility. The argument is cast to Boolean, so any other type throws
 * ClassCastException.
 */
package app.settings;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;

public final class AlvoTecSwitchCallback extends ss.m_2 implements rs.l_2 {
    public final /* synthetic */ AlvoTecSettingsActivity activity;

    public AlvoTecSwitchCallback(AlvoTecSettingsActivity alvoTecSettingsActivity) {
        super(1);
        this.activity = alvoTecSettingsActivity;
    }

    @Override
    public Object b(Object obj) {
        Boolean bool = (Boolean) obj;
        AlvoTecSettingsActivity alvoTecSettingsActivity = this.activity;
        AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
        SwitchCompat searchSwitcher = alvoTecSettingsActivity.getSearchSwitcher();
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        searchSwitcher.setChecked(bool);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden preview takes no layout space.
        this.activity.getPreviewPresenter().getRoot().setVisibility(bool.booleanValue() ? 0 : 8);
        this.activity.updateVisibility();
        return Unit.INSTANCE;
    }
}
