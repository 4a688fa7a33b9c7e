// Stand-in for the banner ad SDK's (Fenvelia) section: its banners (iterator: those not yet shown), tracking items
// and the look the server sets for it.
package ru.pelraro.android.fenvelia.models;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.android.fenvelia.model.Banner;

public final class Section2 {

    public final List<Object> items = new ArrayList<Object>();
    /**
     * Nothing in this stub adds to banners, so hasAds always gives false and iterator, made over
     * it at construction, yields nothing.
     */
    private final List<Banner> banners = new ArrayList<Banner>();
    public Iterator<Banner> iterator = banners.iterator();
    private String name = "";

    public String getName() {
        return name;
    }

    public boolean hasAds() {
        return !banners.isEmpty();
    }

    public boolean getVisible() {
        return false;
    }

    public int[] getColors() {
        return new int[] {0, 0};
    }

    public int getColumns() {
        return 0;
    }

    public int getOrientation() {
        return 0;
    }

    public int getTextColor() {
        return 0;
    }

    public boolean getShowTitle() {
        return false;
    }

    public boolean getShowIcon() {
        return false;
    }

    public boolean getShowBorder() {
        return false;
    }

    public int getStrokeColor() {
        return 0;
    }

    public int getDividerColor() {
        return 0;
    }

    public int getTitleColor() {
        return 0;
    }

    public float getTitleSize() {
        return 0;
    }

    public float getSubtitleSize() {
        return 0;
    }

    public float getPadding() {
        return 0;
    }

    public boolean getEnabled() {
        return false;
    }
}
