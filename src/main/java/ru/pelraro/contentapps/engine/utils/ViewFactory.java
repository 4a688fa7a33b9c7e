/*
 * Maps an integer row type to a newly created list item view. Most types inflate a layout resource
 * with no parent, while types 5, 19 and 14 build their view in code. Any type without a case, such
 * as 6, 11, 12, 13, 17 or values above 25, returns null.
 */
package ru.pelraro.contentapps.engine.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.ctrl.SettingsItem;
import ru.pelraro.mailnews.Utils;

public final class ViewFactory {
    public static View createItemView(LayoutInflater linflater, int viewType) {
        View v = null;

        switch (viewType) {
            case 1:
                // With a null root, the layout_ attributes on the inflated layout's root are not
                // turned into layout params here; whoever adds the view supplies them.
                v = linflater.inflate(LayoutRes.newsbloc_1, null);
                break;
            case 2:
                v = linflater.inflate(LayoutRes.newsbloc_21, null);
                break;
            case 3:
                v = linflater.inflate(LayoutRes.newsbloc_22, null);
                break;
            case 4:
                v = linflater.inflate(LayoutRes.newsbloc_3, null);
                break;
			case 8:
                v = linflater.inflate(LayoutRes.favbloc, null);
				break;
			case 10:
                v = linflater.inflate(LayoutRes.story_bloc, null);
                break;
			case 9:
                v = linflater.inflate(LayoutRes.infogr_bloc, null);
                break;
			case 7:
                v = linflater.inflate(LayoutRes.gallery_bloc, null);
                break;
			case 0:
                v = linflater.inflate(LayoutRes.newsbloc_delim, null);
                break;
            case 18:
                v = linflater.inflate(LayoutRes.newsbloc_tags, null);
                break;
            case 5:
                v = new SettingsItem(linflater.getContext());
                break;
            case 16:
                v = linflater.inflate(LayoutRes.select_city_item, null);
                break;
            case 15:
                v = linflater.inflate(LayoutRes.comments_row, null);
                break;
            case 20:
                v = linflater.inflate(LayoutRes.single_button, null);
                break;
            case 19:
                v = new ImageView(linflater.getContext());
                // An ImageView made in code has no layout params, so full-width, wrap-height
                // AbsListView params are set for it to sit in a list.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(params);
                break;
            case 21:
                v = linflater.inflate(LayoutRes.no_connect_layout, null);
                break;
            case 22:
                // The three-argument call with attachToRoot false acts the same as the
                // two-argument calls above, because with a null root nothing is attached either
                // way.
                v = linflater.inflate(LayoutRes.lightbanner, null, false);
                break;
            case 23:
                v = linflater.inflate(LayoutRes.light_sectionheader, null, false);
                break;
            case 24:
                v = linflater.inflate(LayoutRes.fenvelia_banner_article, null, false);
                break;
            case 25:
                v = linflater.inflate(LayoutRes.empty_view, null, false);
                break;
            case 14:
                // one-pixel-high delimiter line
                v = new View(linflater.getContext());
                final int height = Utils.dpToPx(linflater.getContext(), 1);
                v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)));
                break;
        }
        return v;
    }
}
