/*
 * Groups banners under one titled section: the section's title, notification flag and icon
 * references, plus two ordered banner lists, plain banners and subitems. JsonParser fills it from
 * a showcase object, sending each banner to one list by its subitem flag. The sections adapter
 * turns it into a header row, one row per plain banner and, when subitems exist, one extra row.
 */
package ru.pelraro.fenvelia.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "Section")
public class Section implements Serializable {
    private static final Log log = Log.getLog(Section.class);

    private String title;
    private boolean hasNotification;
    private String icon;
    private String iconHd;
    private String bubbleIcon;
    private String bubbleIconHd;
    /**
     * Both lists start empty and have no setters, so the getters never return null; they hand out
     * the live lists, so changes made through them alter this section's equality and hash.
     */
    private List<Banner> banners = new ArrayList<Banner>(0);
    private ArrayList<Banner> subitems = new ArrayList<Banner>(0);
    
    public final List<Banner> getBanners() {
        return banners;
    }
    
    /**
     * Appends in call order, which is the order of the banners array in the JSON; the same banner
     * can be added twice.
     */
    public final void addBanner(Banner banner) {
        banners.add(banner);
    }
    
    public final ArrayList<Banner> getSubitems() {
        return subitems;
    }
    
    public final void addSubitem(Banner sub) {
        subitems.add(sub);
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final boolean isHasNotification() {
        return hasNotification;
    }

    public final void setHasNotification(boolean hasNotification) {
        this.hasNotification = hasNotification;
    }

    public final String getBubbleIcon() {
        return bubbleIcon;
    }

    public final void setBubbleIcon(String bubbleIcon) {
        this.bubbleIcon = bubbleIcon;
    }

    public final String getBubbleIconHd() {
        return bubbleIconHd;
    }

    public final void setBubbleIconHd(String bubbleIconHd) {
        this.bubbleIconHd = bubbleIconHd;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getIconHd() {
        return iconHd;
    }

    public final void setIconHd(String iconHd) {
        this.iconHd = iconHd;
    }

    /**
     * Compares the flag, both lists, the icons and the title; list equality is element-wise and in
     * order through Banner.equals, so the same banners in another order make the sections unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Section)) return false;

        Section section = (Section) o;

        if (hasNotification != section.hasNotification) return false;
        if (subitems != null ? !subitems.equals(section.subitems) : section.subitems != null)
            return false;
        if (banners != null ? !banners.equals(section.banners) : section.banners != null)
            return false;
        if (bubbleIcon != null ? !bubbleIcon.equals(section.bubbleIcon) : section.bubbleIcon != null)
            return false;
        if (bubbleIconHd != null ? !bubbleIconHd.equals(section.bubbleIconHd) : section.bubbleIconHd != null)
            return false;
        if (icon != null ? !icon.equals(section.icon) : section.icon != null) return false;
        if (iconHd != null ? !iconHd.equals(section.iconHd) : section.iconHd != null) return false;
        if (title != null ? !title.equals(section.title) : section.title != null) return false;

        return true;
    }

    /**
     * Mixes the same fields with multiplier 31; an empty list hashes to 1, so a new Section with
     * nothing set hashes to 31*1+1 = 32.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (hasNotification ? 1 : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (iconHd != null ? iconHd.hashCode() : 0);
        result = 31 * result + (bubbleIcon != null ? bubbleIcon.hashCode() : 0);
        result = 31 * result + (bubbleIconHd != null ? bubbleIconHd.hashCode() : 0);
        result = 31 * result + (banners != null ? banners.hashCode() : 0);
        result = 31 * result + (subitems != null ? subitems.hashCode() : 0);
        return result;
    }
}
