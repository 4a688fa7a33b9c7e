package app.cityselect2;

import android.view.View;

import app.search.ui2.ResultViewHolder;
import w1.ViewBinding;

/**
 * Base holder for city list rows. The binding constructor uses the binding's root view.
 */
public abstract class BaseCityViewHolder<T extends app.search.ui2.ResultItem> extends ResultViewHolder<T> {
    public BaseCityViewHolder(View view) {
        super(view);
    }

    public BaseCityViewHolder(w1.a_2 viewBinding) {
        super(viewBinding.getRoot());
    }
}
