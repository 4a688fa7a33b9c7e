/*
 * Shows sidebar rows built from pairs of resource ids: index 0 is the row's string, which also
 * serves as its item id, and index 1 is its left icon. Only the first row shows an extra button;
 * clicking it opens SortRubricActivity with a copy of all rubrics from RubricList.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ru.pelraro.activity.Main;
import ru.pelraro.activity.SortRubricActivity;
import ru.pelraro.mailnews.R;

public class SideBarAdapter extends BaseAdapter implements View.OnClickListener {

    private int[][] textImagesId;
    private LayoutInflater inflater;

    public SideBarAdapter(Context context, int[][] textImagesId) {
        inflater = LayoutInflater.from(context);
        this.textImagesId = textImagesId;
    }

    @Override
    public int getCount() {
        // A null array yields an empty list rather than an error.
        return textImagesId == null ? 0 : textImagesId.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return textImagesId[position][0];
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any error while inflating or binding is swallowed, and whatever view exists at that
        // point is returned.
        try {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sidebar_item, parent, false);
            }
            TextView name = ((TextView) convertView.findViewById(R.id.name));
            name.setText(textImagesId[position][0]);
            name.setCompoundDrawablesWithIntrinsicBounds(textImagesId[position][1], 0, 0, 0);
            convertView.findViewById(R.id.button).setOnClickListener(this);
            // The button is set explicitly for every position because rows are recycled: visible
            // on row 0, GONE elsewhere.
            convertView.findViewById(R.id.button).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The rubrics are copied into an ArrayList so they can travel as a serializable extra
        // under "rubrics".
        v.getContext().startActivity(new Intent(v.getContext(),SortRubricActivity.class).putExtra("rubrics",new java.util.ArrayList<>(ru.pelraro.contentapps.engine.adapter.RubricList.instance.getAll())));
    }
}
