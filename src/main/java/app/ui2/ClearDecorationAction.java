/*
 * Function with no arguments that moves a decoration parked in the view's tag under
 * vk_pending_decoration onto the RecyclerPaginatedView and returns Unit.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.lists.RecyclerPaginatedView;

import kotlin.Unit;

import functions.Function0;

import internal.Lambda;

import ru.pelraro.mailnews.R;

public final class ClearDecorationAction extends Lambda implements Function0 {
    public final RecyclerPaginatedView view;

    public ClearDecorationAction(RecyclerPaginatedView view) {
        super(0);
        this.view = view;
    }

    // Applies the decoration kept in the view's tag, then clears that tag.
    @Override
    public final Object invoke() {
        RecyclerView.ItemDecoration decoration = (RecyclerView.ItemDecoration) this.view.getTag(R.id.vk_pending_decoration);
        RecyclerPaginatedView target;
        if (decoration != null) {
            target = this.view;
            target.setItemDecoration(decoration);
            // Clearing the tag means a later invoke does nothing until a new decoration is tagged,
            // so the same one is not applied twice.
            target.setTag(R.id.vk_pending_decoration, null);
        }

        return Unit.INSTANCE;
    }
}
