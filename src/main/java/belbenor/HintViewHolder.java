/*
 * Creates the hint row by inflating item_rubric_select_hint, whose root must be a TextView, and
 * wrapping it in a SingleViewBinding. The holder adds no binding logic of its own.
 */
package belbenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.binding.SingleViewBinding;

import java.util.Objects;

import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;

import ru.pelraro.mailnews.R;

import app.cityselect2.BaseCityViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class HintViewHolder extends BaseCityViewHolder {
    public HintViewHolder(SingleViewBinding singleViewBinding) {
        super(singleViewBinding);
    }

    public static final class HintViewHolderFactory extends ViewHolderFactory<BelbeNorItem.Hint> {
        @Override // app.search.ui2.ViewHolderFactory
        public ResultViewHolder<BelbeNorItem.Hint> createViewHolder(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rubric_select_hint, viewGroup, false);
            // Throws NullPointerException with the message rootView if inflation returned null. A
            // root of any type other than TextView fails the cast on the next line.
            Objects.requireNonNull(inflate, "rootView");
            return (ResultViewHolder<BelbeNorItem.Hint>) (ResultViewHolder) new HintViewHolder(new SingleViewBinding((TextView) inflate));
        }
    }
}
