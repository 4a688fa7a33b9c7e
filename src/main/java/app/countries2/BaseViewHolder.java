/*
 * Base RecyclerView holder for one ListItem subtype, which subclasses fill in through bind, plus a
 * helper that inflates a row layout.
 */
package app.countries2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {
    public abstract void bind(T item);

    public BaseViewHolder(View view) {
        super(view);
    }

    public static final View inflate2(ViewGroup viewGroup, int layoutRes) {
        // Passing the parent supplies its layout params, while attachToRoot false leaves attaching
        // the row to RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…layoutRes, parent, false)");
        return inflate;
    }
}
