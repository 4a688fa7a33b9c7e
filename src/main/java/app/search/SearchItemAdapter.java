/*
 * Array adapter over Relationship items. It replaces the text of each row and each drop-down row
 * with the item's label, built from the current context and the showGender flag. Item ids come
 * from each Relationship's id field.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.people.Relationship;

public class SearchItemAdapter extends ArrayAdapter<Relationship> {
    /**
     * Public and mutable. A change affects only rows bound afterwards; rows already shown keep
     * their old labels.
     */
    public boolean showGender;

    public SearchItemAdapter(final boolean showGender, Context context, int resource, Relationship[] items) {
        super(context, resource, items);
        this.showGender = showGender;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        Relationship item = this.getItem(position);
        // The label is set only when the row from the superclass is a TextView and an item exists
        // at that position. Otherwise the row keeps whatever the superclass bound.
        if ((view instanceof TextView)) {
            if (item != null) {
                ((TextView) view).setText(item.getLabel(this.getContext(), this.showGender));
            }
        }

        return view;
    }

    @Override
    public long getItemId(int pos) {
        Relationship item = this.getItem(pos);
        // A null item at that position yields id 0.
        long id = item == null ? 0L : item.id;
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Relationship item = this.getItem(position);
        // Uses the same rule as getDropDownView, so the closed spinner and its drop-down show
        // identical labels.
        if ((view instanceof TextView)) {
            if (item != null) {
                ((TextView) view).setText(item.getLabel(this.getContext(), this.showGender));
            }
        }

        return view;
    }
}
