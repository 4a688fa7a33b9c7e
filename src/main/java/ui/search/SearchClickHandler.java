/*
 * One-argument callback that takes a clicked View and passes it to the bound search view's
 * query-action listener, looking the listener up at call time; it always returns Unit.
 */
package ui.search;

import android.view.View;

import com.vk.internal.core.ui.search.BaseVkSearchView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import rs.l_2;
import ss.m_2;

// Forwards a click to the search view's query action listener, if any.
public final class SearchClickHandler extends m_2 implements l_2 {
    public final BaseVkSearchView $this_bindViews;

    public SearchClickHandler(BaseVkSearchView searchView) {
        super(1);
        this.$this_bindViews = searchView;
    }

    @Override
    public final Object b(Object value) {
        View view = (View) value;
        Intrinsics.checkNotNullParameter(view, "view");
        // Because the listener is read on every click, later changes take effect without
        // rebinding, and a null listener means the click is ignored.
        View.OnClickListener listener = this.$this_bindViews.getOnActionSearchQueryClick();
        if (listener != null) {
            listener.onClick(view);
        }

        return Unit.INSTANCE;
    }
}
