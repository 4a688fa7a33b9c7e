/*
 * Bridges popup ItemAdapter clicks to a two-argument Kotlin callback that receives the clicked
 * view and its MenuBottomSheetAction; the position is dropped.
 */
package app.bottomsheet;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import popup.ItemAdapter;

public final class MenuItemBinderAdapter implements ItemAdapter.OnItemClickListener {
    public final Function2<View, MenuBottomSheetAction, Unit> callback;

    @Override
    public void onItemClick(final View view, final Object item, final int position) {
        // Items must be MenuBottomSheetAction instances, otherwise the cast throws
        // ClassCastException.
        final MenuBottomSheetAction menuBottomSheetAction = (MenuBottomSheetAction)item;
        this.callback.invoke(view, menuBottomSheetAction);
    }


    public MenuItemBinderAdapter(final Function2<? super View, ? super MenuBottomSheetAction, Unit> callback) {
        super();
        this.callback = (Function2<View, MenuBottomSheetAction, Unit>)callback;
    }
}
