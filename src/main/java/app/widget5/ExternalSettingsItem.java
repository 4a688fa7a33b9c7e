/*
 * Describes the settings button of an external widget block as an int title and an optional icon,
 * with equals, hashCode and toString based on both values.
 */
package app.widget5;

import a.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Кнопка настроек внешнего виджета
 *
 * @see ExternalWidgetState
 * @see ExternalViewProvider
 */
public final class ExternalSettingsItem {
    public final Integer icon;
    public final int title;

    public ExternalSettingsItem(int title, Integer icon) {
        this.title = title;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExternalSettingsItem)) {
            return false;
        }
        ExternalSettingsItem externalSettingsItem = (ExternalSettingsItem) object;
        if (this.title != externalSettingsItem.title) {
            return false;
        }
        // icon is nullable, so it is compared with a null-aware equality rather than equals.
        return Intrinsics.areEqual(this.icon, externalSettingsItem.icon);
    }

    @Override
    public int hashCode() {
        // The hash is title * 31 plus the icon's hash, or plus 0 when icon is null; for example,
        // title 2 with no icon gives 62.
        int i = this.title * 31;
        Integer icon = this.icon;
        return i + (icon == null ? 0 : icon.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("ExternalSettingsItem(title=");
        builder.append(this.title);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(')');
        return builder.toString();
    }
}
