/*
 * Builds an empty row view for a list from an integer row-type code, mostly by inflating a layout
 * and in a few cases by creating the view in code. Codes without a case (6, 11 to 13, 17, any
 * value below 0 and any above 25) return null, so callers must pass only the listed codes.
 */
package ru.pelraro.contentapps.engine.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.ctrl.SettingsItem;
import ru.pelraro.mailnews.NewsUtils;

public class RowViewFactory {

    /**
     * Inflates with a null root, so the root view gets no layout parameters from its XML, and the
     * list supplies default ones when the row is attached. The three-argument calls with false
     * behave the same as the two-argument ones.
     */
    public static View createRowView(LayoutInflater layoutInflater, int type) {
        View view = null;
        switch (type) {
            case 0:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.newsbloc_delim, null);
                break;
            case 1:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.newsbloc_1, null);
                break;
            case 2:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.newsbloc_21, null);

                break;
            case 3:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.newsbloc_22, null);
                break;
            case 4:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.newsbloc_3, null);
                break;
            case 5:
                // The settings row is a custom view built directly with the inflater's context,
                // not inflated from a layout.
                view = new SettingsItem(layoutInflater.getContext());
                break;
            case 7:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.gallery_bloc, null);
                break;
            case 8:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.favbloc, null);
                break;
            case 9:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.infogr_bloc, null);
                break;
            case 10:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.story_bloc, null);
                break;
            case 14:
                // thin delimiter view, 1dp high
                view = new View(layoutInflater.getContext());
                // Views made in code get AbsListView.LayoutParams set explicitly, the type a list
                // view expects for its children; this one is full width and 1 dp high, converted
                // to pixels for the screen density.
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NewsUtils.dpToPx(layoutInflater.getContext(), 1)));
                break;
            case 15:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.comments_row, null);
                break;
            case 16:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.select_city_item, null);
                break;
            case 18:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.newsbloc_tags, null);
                break;
            case 19:
                // A bare image row that spans the width, with a height that follows the image it
                // is given.
                view = new ImageView(layoutInflater.getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case 20:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.single_button, null);
                break;
            case 21:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.no_connect_layout, null);
                break;
            case 22:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.lightbanner, null, false);
                break;
            case 23:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.light_sectionheader, null, false);
                break;
            case 24:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.fenvelia_banner_article, null, false);
                break;
            case 25:
                view = layoutInflater.inflate(ResourceIds.LayoutIds.empty_view, null, false);
                break;
        }

        // Null for any code without a case, so a new row type needs a case here before it can be
        // shown.
        return view;
    }
}
