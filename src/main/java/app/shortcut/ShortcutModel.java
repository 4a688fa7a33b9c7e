/*
 * Pairs an application with its shortcut icon and compares instances by both values.
 */
package app.shortcut;

import androidx.core.graphics.drawable.IconCompat;

import app.leaderboard.ApiApplication;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutModel {

    public final ApiApplication app;

    public final IconCompat icon;

    @Override
    public int hashCode() {
        // Uses app.id narrowed to int, times 31, plus the icon hash; app id 2 gives 62 plus the
        // icon hash. Ids that differ only above the low 32 bits hash alike.
        return this.icon.hashCode() + (((int)this.app.id) * 0x1F);
    }

    public ShortcutModel(ApiApplication app, IconCompat icon) {
        this.app = app;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof ShortcutModel)) {
            return false;
        }
        ShortcutModel other = (ShortcutModel)o;
        if(!Intrinsics.areEqual(this.app, other.app)) {
            return false;
        }
        return Intrinsics.areEqual(this.icon, other.icon);
    }

    @Override
    public String toString() {
        return "ShortcutInfo(app=" + this.app + ", icon=" + this.icon + ")";
    }
}
