/*
 * Supplies a spinner with a rubric followed by its sub-rubrics. The closed spinner and its open
 * list draw the same entries and differ only in the platform row layout they inflate.
 */
package ru.pelraro.contentapps.engine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ru.pelraro.contentapps.engine.beans.RubricBase;

/**
 * The title spinner of a rubric: the rubric itself first, then its sub-rubrics, each shown by
 * name.
 */
public class SubRubricAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context context;
    private final RubricBase rubric;
    private final ArrayList<RubricBase> items = new ArrayList<RubricBase>();

    public SubRubricAdapter(Context context, RubricBase rubric) {
        this.context = context;
        this.rubric = rubric;
        // The rubric takes position 0, so selecting the first entry means the whole rubric. Its
        // sub-rubrics follow from position 1 in their stored order.
        items.add(rubric);
        // With no sub-rubric list the spinner holds the rubric alone, a count of 1.
        if (rubric.getSubRubrics() != null) {
            items.addAll(rubric.getSubRubrics());
        }
    }

    public RubricBase getRubric() {
        return rubric;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RubricBase getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the rubrics' own ids, not positions.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // Reuses a recycled view when one is given. The text is set on every call because a reused
        // row still shows its old name.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return view;
    }
}
