package ru.pelraro.mailnews.arch.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.data.headers.RubricHeaders;
import ru.pelraro.mailnews.arch.models.RubricFilterFace;

/**
 * The rubric filter spinner of a list: position 0 is the whole rubric (no filter), position i + 1
 * the first header's filter i.
 */
public class RubricSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private List<RubricFilterFace> filters = Collections.emptyList();

    public RubricSpinnerAdapter(Context context) {
        this.context = context;
    }

    /** Only the first header's filters are shown; none without headers. */
    public void setHeaders(List<RubricHeaders> headers) {
        filters = headers.isEmpty() ? Collections.<RubricFilterFace>emptyList() : headers.get(0).getFilters();
    }

    @Override
    public int getCount() {
        return filters.size() + 1;
    }

    /** Null for position 0, the whole rubric. */
    @Override
    public RubricFilterFace getItem(int position) {
        return position == 0 ? null : filters.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position == 0 ? -1L : filters.get(position - 1).getRubricId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        view.setText(position == 0 ? context.getString(R.string.rubric_filter_all) : filters.get(position - 1).getName());
        return view;
    }
}
