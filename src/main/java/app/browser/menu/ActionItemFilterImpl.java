/*
 * Selects action menu entries by action: matches accepts only OtherActions items whose action is
 * in the list given at construction, and transform returns null for every item.
 */
package app.browser.menu;

import kotlin.jvm.internal.Intrinsics;
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;
import java.util.List;

public final class ActionItemFilterImpl implements MenuItemFilter {

    public final List<OtherAction> actions;

    public ActionItemFilterImpl(List<? extends OtherAction> list) {
        // The caller's list is stored as is, so later changes to it change which items match.
        this.actions = (List<OtherAction>) list;
    }

    @Override
    public boolean matches(MenuItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof MenuItem2.OtherActions && this.actions.contains(((MenuItem2.OtherActions) item).action);
    }

    @Override
    public MenuItem2 transform(MenuItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return null;
    }
}
