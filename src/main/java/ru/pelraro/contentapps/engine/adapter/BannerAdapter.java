/*
 * Binds the promoted-app banners to the platform's two-line list row: the banner's title goes in
 * the upper line and its description in the lower one, one row per list entry.
 */
package ru.pelraro.contentapps.engine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.pelraro.contentapps.engine.managers.BannerManager.Banner;

/** The "Our apps" rows: each promoted app's name and its line. */
public class BannerAdapter extends ArrayAdapter<Banner> {

    public BannerAdapter(Context context, List<Banner> banners) {
        super(context, android.R.layout.simple_list_item_2, banners);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only a missing row is inflated; both lines are
        // overwritten below in either case.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        Banner banner = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(banner.title);
        ((TextView) view.findViewById(android.R.id.text2)).setText(banner.description);
        return view;
    }
}
