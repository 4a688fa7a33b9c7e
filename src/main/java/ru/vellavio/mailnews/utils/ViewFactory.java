/*
 * Turns an integer view-type code into a new, unbound row view. Most codes inflate a layout, and a
 * few build the view in code. Codes with no case, including VIEW_TYPE_GALLERY and
 * VIEW_TYPE_INFORMER, and any unknown value, return null, so callers must handle that.
 */
package ru.vellavio.mailnews.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import ru.pelraro.ctrl.SettingsItem;
import ru.pelraro.widget.R;

public class ViewFactory {
    /**
     * The codes run contiguously from 0 to 21. That matches the 0..getViewTypeCount()-1 range an
     * Android adapter requires if they are used as item view types.
     */
    public static final int VIEW_TYPE_DELIM = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_21 = 2;
    public static final int VIEW_TYPE_22 = 3;
    public static final int VIEW_TYPE_3 = 4;
    public static final int VIEW_TYPE_SETTINGS_ITEM = 5;
    public static final int VIEW_TYPE_GALLERY = 6;
    public static final int VIEW_TYPE_GALLERY_BLOC = 7;
    public static final int VIEW_TYPE_FAV_BLOC = 8;
    public static final int VIEW_TYPE_INFOGR_BLOC = 9;
    public static final int VIEW_TYPE_STORY_BLOC = 10;
    public static final int VIEW_TYPE_JAM_UP = 11;
    public static final int VIEW_TYPE_CURRENCY_HEADER = 12;
    public static final int VIEW_TYPE_CURRENCY_ITEM = 13;
    public static final int VIEW_TYPE_EMPTY = 14;
    public static final int VIEW_TYPE_COMMENTS_ITEM = 15;
    public static final int VIEW_TYPE_SELECT_CITY = 16;
    public static final int VIEW_TYPE_INFORMER = 17;
    public static final int VIEW_TYPE_NEWS_TAG = 18;
    public static final int VIEW_TYPE_IMAGE = 19;
    public static final int VIEW_TYPE_BUTTON = 20;
    public static final int VIEW_TYPE_NO_CONNECT = 21;


    /**
     * Layouts are inflated with a null parent, so layout parameters declared on each XML root are
     * not applied until a parent assigns its own. A new view is created on every call.
     */
    public static View createView(LayoutInflater inflater, int type) {
        View view = null;
        switch (type) {
            case VIEW_TYPE_DELIM:
                view = inflater.inflate(R.layout.newsbloc_delim, null);
                break;
            case VIEW_TYPE_1:
                view = inflater.inflate(R.layout.newsbloc_1, null);
                break;
            case VIEW_TYPE_21:
                view = inflater.inflate(R.layout.newsbloc_21, null);
                break;
            case VIEW_TYPE_22:
                view = inflater.inflate(R.layout.newsbloc_22, null);
                break;
            case VIEW_TYPE_3:
                view = inflater.inflate(R.layout.newsbloc_3, null);
                break;
            case VIEW_TYPE_GALLERY_BLOC:
                view = inflater.inflate(R.layout.gallery_bloc, null);
                break;
            case VIEW_TYPE_FAV_BLOC:
                view = inflater.inflate(R.layout.favbloc, null);
                break;
            case VIEW_TYPE_SETTINGS_ITEM:
                // Built in code from the inflater's context instead of from a layout.
                view = new SettingsItem(inflater.getContext());
                break;
            case VIEW_TYPE_INFOGR_BLOC:
                view = inflater.inflate(R.layout.infogr_bloc, null);
                break;
            case VIEW_TYPE_STORY_BLOC:
                view = inflater.inflate(R.layout.story_bloc, null);
                break;
            case VIEW_TYPE_JAM_UP:
                view = inflater.inflate(R.layout.jam_up, null);
                break;
            case VIEW_TYPE_CURRENCY_HEADER:
                view = inflater.inflate(R.layout.currency_header, null);
                break;
            case VIEW_TYPE_CURRENCY_ITEM:
                view = inflater.inflate(R.layout.currency_item, null);
                break;
                case VIEW_TYPE_COMMENTS_ITEM:
                view = inflater.inflate(R.layout.comments_row_legacy, null);
                break;
            case VIEW_TYPE_SELECT_CITY:
                // This layout comes from a different generated R class than the rest.
                view = inflater.inflate(ru.pelraro.mailnews.R.layout.select_city_item, null);
                break;
            case VIEW_TYPE_NEWS_TAG:
                view = inflater.inflate(R.layout.newsbloc_tags, null);
                break;
            case VIEW_TYPE_BUTTON:
                view = inflater.inflate(R.layout.single_button, null);
                break;
            case VIEW_TYPE_NO_CONNECT:
                view = inflater.inflate(R.layout.no_connect_layout, null);
                break;
            case VIEW_TYPE_EMPTY:
                // A one-pixel-high, full-width placeholder. It gets AbsListView params so a list
                // can use it as a row directly.
                view = new View(inflater.getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        1));
                break;
            case VIEW_TYPE_IMAGE:
                // An empty ImageView, full width and wrapping its height; the image is set later
                // by the caller.
                view = new ImageView(inflater.getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT));
                break;
            // Falls through with view still null.
            default:
        }
        return view;
    }
}
