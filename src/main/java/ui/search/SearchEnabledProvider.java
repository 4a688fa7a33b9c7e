/*
 * No-argument callback bound to a search view; each invoke only checks that the reference is
 * non-null, throwing NullPointerException otherwise, and always returns Boolean.FALSE.
 */
package ui.search;

import com.vk.internal.core.ui.search.BaseVkSearchView;

import java.util.Objects;

import rs.a_2;
import ss.m_2;

public final class SearchEnabledProvider extends m_2 implements a_2 {
    public final BaseVkSearchView $this_bindViews;

    public SearchEnabledProvider(BaseVkSearchView searchView) {
        super(0);
        this.$this_bindViews = searchView;
    }

    @Override
    public final Object invoke() {
        Objects.requireNonNull(this.$this_bindViews);
        return Boolean.FALSE;
    }
}
