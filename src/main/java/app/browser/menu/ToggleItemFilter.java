/*
 * Filter that matches only recommendation sections and whose transform returns null for any item.
 */
package app.browser.menu;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToggleItemFilter implements MenuItemFilter {

    @Override
    public boolean matches(MenuItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof MenuItem2.Recommendations;
    }

    @Nullable
    @Override
    public MenuItem2 transform(@NotNull MenuItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return null;
    }
}
