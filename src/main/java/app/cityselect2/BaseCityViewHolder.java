/*
 * Base for the city list's row holders: a row is built either from a ready view or from a view
 * binding, whose root becomes the item view.
 */
package app.cityselect2;

import android.view.View;

import app.search.ui2.ResultViewHolder;
import androidx.viewbinding.ViewBinding;

public abstract class BaseCityViewHolder<T extends app.search.ui2.ResultItem> extends ResultViewHolder<T> {
    public BaseCityViewHolder(View view) {
        super(view);
    }

    public BaseCityViewHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
    }
}
