/*
 * Shows letter headers, countries and dividers in a RecyclerView: getItemViewType maps each item's
 * class to a view type, onCreateViewHolder inflates the layout and holder for that type, and
 * onBindViewHolder hands the item at that position to the holder. allItems and items are separate
 * copies of the given list, so narrowing items leaves the other two as they were.
 */
package app.countries2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the country picker: letter headers, countries and dividers. allItems keeps the whole
 * list in the order it was given; items is what is shown (the search narrows it, then
 * view.refresh() redraws). A tapped country goes to clickListener.
 */
public final class CountryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_LETTER = 0;
    public static final int TYPE_COUNTRY = 1;
    public static final int TYPE_DIVIDER = 2;

    public final List<ListItem> allItems;
    public final List<ListItem> items;
    public final Function1 clickListener;
    public final Refresher view = new Refresher();

    /**
     * A null argument throws before any field is set.
     */
    public CountryAdapter(List<? extends ListItem> items, Function1 clickListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.allItems = new ArrayList<>(items);
        this.items = new ArrayList<>(items);
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        if (item instanceof LetterHeader) {
            return TYPE_LETTER;
        }
        // Any item that is neither a LetterHeader nor a CountryItem is drawn as a divider.
        return item instanceof CountryItem ? TYPE_COUNTRY : TYPE_DIVIDER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LETTER:
                return new LetterHolder(BaseViewHolder.inflate2(parent, ru.pelraro.mailnews.R.layout.country_picker_letter));
            case TYPE_COUNTRY:
                return new Owner(BaseViewHolder.inflate2(parent, ru.pelraro.mailnews.R.layout.country_picker_item), clickListener);
            // Reached by TYPE_DIVIDER and by any other view type.
            default:
                return new DividerHolder(BaseViewHolder.inflate2(parent, ru.pelraro.mailnews.R.layout.country_picker_divider));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder is raw, so the item's type is checked only at run time; a view type that maps
        // to the wrong holder fails here with a ClassCastException.
        holder.bind(items.get(position));
    }

    /** Redraws the list after items changed. */
    public final class Refresher {
        public void refresh() {
            // Rebinds every row, as the list can shrink or grow by any number of items.
            notifyDataSetChanged();
        }
    }

    /** Row of one country: its name and phone code; a tap hands the country to clickListener. */
    public static final class Owner extends BaseViewHolder<CountryItem> {
        public final Function1 clickListener;
        public final TextView name;
        public final TextView phoneCode;

        public Owner(View view, Function1 clickListener) {
            super(view);
            this.clickListener = clickListener;
            this.name = view.findViewById(ru.pelraro.mailnews.R.id.country_name);
            this.phoneCode = view.findViewById(ru.pelraro.mailnews.R.id.country_phone_code);
        }

        @Override
        public void bind(CountryItem item) {
            name.setText(item.country.name);
            // A phone code of "7" shows as "+7".
            phoneCode.setText("+" + item.country.phoneCode);
            // A new listener is set on every bind, so a recycled row hands on the country it shows
            // now, not the one it was first bound to.
            CountryClickAction action = new CountryClickAction(this, item);
            itemView.setOnClickListener(action::invoke);
        }
    }

    /** Header row with the first letter of the countries below it. */
    public static final class LetterHolder extends BaseViewHolder<LetterHeader> {
        public LetterHolder(View view) {
            super(view);
        }

        /**
         * The item view is itself the TextView; the letter char becomes a one-character string.
         */
        @Override
        public void bind(LetterHeader item) {
            ((TextView) itemView).setText(String.valueOf(item.letter));
        }
    }

    public static final class DividerHolder extends BaseViewHolder<DividerItem> {
        public DividerHolder(View view) {
            super(view);
        }

        /**
         * Dividers carry no data, so nothing is bound.
         */
        @Override
        public void bind(DividerItem item) {
        }
    }
}
