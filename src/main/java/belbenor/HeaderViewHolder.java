/*
 * Creates and binds section header rows. The factory inflates item_rubric_select_header, whose
 * root is itself a TextView, and bind shows the header's string resource in it.
 */
package belbenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.binding.TextViewPairBinding;

import java.util.Objects;

import app.search.ui2.ResultItem;
import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;

import ru.pelraro.mailnews.R;

import app.cityselect2.BaseCityViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends BaseCityViewHolder {
    public final TextViewPairBinding binding;

    public static final class HeaderViewHolderFactory extends ViewHolderFactory<BelbeNorItem.Header> {
        @Override // app.search.ui2.ViewHolderFactory
        public ResultViewHolder<BelbeNorItem.Header> createViewHolder(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rubric_select_header, viewGroup, false);
            Objects.requireNonNull(inflate, "rootView");
            // The root TextView fills both slots of the pair binding, so binding.second used in
            // bind is the root view.
            TextViewPairBinding binding = new TextViewPairBinding((TextView) inflate, (TextView) inflate, 2);
            // The double cast through the raw ResultViewHolder type makes the holder fit the
            // factory's generic return type; the cast is unchecked.
            return (ResultViewHolder<BelbeNorItem.Header>) (ResultViewHolder) new HeaderViewHolder(binding);
        }
    }

    public HeaderViewHolder(TextViewPairBinding textViewPairBinding) {
        super(textViewPairBinding);
        this.binding = textViewPairBinding;
    }

    @Override
    public void bind(ResultItem resultItem) {
        Intrinsics.checkNotNullParameter((BelbeNorItem.Header) resultItem, "item");
        // setText with an int loads the string resource. Each bind overwrites the text, so a
        // reused holder never keeps a previous header's title.
        this.binding.second.setText(((BelbeNorItem.Header) resultItem).titleRes);
    }
}
