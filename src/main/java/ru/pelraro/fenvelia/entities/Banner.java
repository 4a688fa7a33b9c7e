/*
 * Holds one promoted item read from a banner JSON object: its display text and icon references, a
 * set of identifiers, status and highlight flags, and two tracking URLs taken from its statistics
 * entries. JsonParser creates it empty and fills it through the setters. It copies most fields
 * from required keys, then derives the status icons and the two URLs. Section files instances into
 * its banner or subitem list, and the sections adapter reads them back to build rows. Equality and
 * hashing cover every instance field, so two banners parsed from identical data compare equal, and
 * the static logger is not part of the serialized state.
 */
package ru.pelraro.fenvelia.entities;

import java.io.Serializable;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "Banner")
public class Banner implements Serializable {
    private static final Log log = Log.getLog(Banner.class);

    /**
     * These five come from JSON keys timeout, type, status, statustip and hasNotification; status
     * is also the value parseSection matches against its icon_status table.
     */
    private int timeout;
    private String type;
    private String status;
    private String statusTip;
    private boolean hasNotification;

    private String labelType;
    /**
     * bannerId comes from key bannerID and mrgsId from key mrgs_id.
     */
    private String bannerId;
    private String mrgsId;

    /**
     * Filled from keys title, description, icon, icon_hd, bubble_id, urlscheme, bundle_id,
     * extern_id and trackingLink.
     */
    private String title;
    private String description;
    private String icon;
    private String iconHd;
    private String bubbleId;
    private String urlScheme;
    private String bundleId;
    private String externId;
    private String trackingLink;

    /**
     * main, itemHighlight, banner and requireWifi come from capitalised boolean keys such as Main
     * and RequireWifi; requireCategoryHighlight is set only when key RequireCategoryHighlight
     * holds the text "true", and any other text gives false.
     */
    private boolean main;
    private boolean itemHighlight;
    private boolean requireCategoryHighlight;
    private boolean banner;
    private boolean requireWifi;
    /**
     * statusIcon and statusIconHd are not in the banner JSON; parseSection copies them from the
     * section's icon_status entry whose value equals status, and leaves them null when none
     * matches.
     */
    private String statusIcon;
    private String statusIconHd;
    /**
     * Taken from the statistics entries of type playbackStarted and click; null when the banner
     * has no such entry.
     */
    private String playbackStartedUrl;
    private String clickUrl;

    public final int getTimeout() {
        return timeout;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getStatusTip() {
        return statusTip;
    }

    public final void setStatusTip(String statusTip) {
        this.statusTip = statusTip;
    }

    public final boolean isHasNotification() {
        return hasNotification;
    }

    public final void setHasNotification(boolean hasNotification) {
        this.hasNotification = hasNotification;
    }

    public final String getLabelType() {
        return labelType;
    }

    public final void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    /**
     * The sections adapter uses this id as the key that stops a banner being reported twice, so
     * banners sharing an id are reported only once between them.
     */
    public final String getBannerId() {
        return bannerId;
    }

    public final void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public final String getMrgsId() {
        return mrgsId;
    }

    public final void setMrgsId(String mrgsId) {
        this.mrgsId = mrgsId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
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

    public final String getBubbleId() {
        return bubbleId;
    }

    public final void setBubbleId(String bubbleId) {
        this.bubbleId = bubbleId;
    }

    public final String getUrlScheme() {
        return urlScheme;
    }

    public final void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public final String getBundleId() {
        return bundleId;
    }

    public final void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public final String getExternId() {
        return externId;
    }

    public final void setExternId(String externId) {
        this.externId = externId;
    }

    public final String getTrackingLink() {
        return trackingLink;
    }

    public final void setTrackingLink(String trackingLink) {
        this.trackingLink = trackingLink;
    }

    public final boolean isMain() {
        return main;
    }

    public final void setMain(boolean main) {
        this.main = main;
    }

    public final boolean isItemHighlight() {
        return itemHighlight;
    }

    public final void setItemHighlight(boolean itemHighlight) {
        this.itemHighlight = itemHighlight;
    }

    /**
     * Returns the boolean field banner, filled from JSON key Banner; it says nothing about this
     * object's own class.
     */
    public final boolean isBanner() {
        return banner;
    }

    public final void setBanner(boolean banner) {
        this.banner = banner;
    }

    public final boolean isRequireWifi() {
        return requireWifi;
    }

    public final void setRequireWifi(boolean requireWifi) {
        this.requireWifi = requireWifi;
    }

    public final String getStatusIcon() {
        return statusIcon;
    }

    public final void setStatusIcon(String statusIcon) {
        this.statusIcon = statusIcon;
    }

    public final String getStatusIconHd() {
        return statusIconHd;
    }

    public final void setStatusIconHd(String statusIconHd) {
        this.statusIconHd = statusIconHd;
    }

    public final String getPlaybackStartedUrl() {
        return playbackStartedUrl;
    }

    public final void setPlaybackStartedUrl(String playbackStartedUrl) {
        this.playbackStartedUrl = playbackStartedUrl;
    }

    public final String getClickUrl() {
        return clickUrl;
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final boolean isRequireCategoryHighlight() {
        return requireCategoryHighlight;
    }

    public final void setRequireCategoryHighlight(boolean requireCategoryHighlight) {
        this.requireCategoryHighlight = requireCategoryHighlight;
    }

    /**
     * Value equality over all 26 instance fields, booleans and timeout first, then each string
     * null-safely. Any Banner subclass can match through instanceof. Section.equals relies on this
     * when comparing its banner lists element by element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Banner)) return false;

        Banner banner = (Banner) o;

        if (hasNotification != banner.hasNotification) return false;
        if (main != banner.main) return false;
        // The this. prefix is required because the local variable banner shadows the boolean field
        // of the same name.
        if (this.banner != banner.banner) return false;
        if (itemHighlight != banner.itemHighlight) return false;
        if (requireCategoryHighlight != banner.requireCategoryHighlight) return false;
        if (requireWifi != banner.requireWifi) return false;
        if (timeout != banner.timeout) return false;
        // A null field equals only a null field on the other side; otherwise String.equals
        // decides.
        if (mrgsId != null ? !mrgsId.equals(banner.mrgsId) : banner.mrgsId != null) return false;
        if (bannerId != null ? !bannerId.equals(banner.bannerId) : banner.bannerId != null)
            return false;
        if (bubbleId != null ? !bubbleId.equals(banner.bubbleId) : banner.bubbleId != null)
            return false;
        if (bundleId != null ? !bundleId.equals(banner.bundleId) : banner.bundleId != null)
            return false;
        if (description != null ? !description.equals(banner.description) : banner.description != null)
            return false;
        if (externId != null ? !externId.equals(banner.externId) : banner.externId != null)
            return false;
        if (icon != null ? !icon.equals(banner.icon) : banner.icon != null) return false;
        if (iconHd != null ? !iconHd.equals(banner.iconHd) : banner.iconHd != null) return false;
        if (labelType != null ? !labelType.equals(banner.labelType) : banner.labelType != null)
            return false;
        if (clickUrl != null ? !clickUrl.equals(banner.clickUrl) : banner.clickUrl != null)
            return false;
        if (playbackStartedUrl != null ? !playbackStartedUrl.equals(banner.playbackStartedUrl) : banner.playbackStartedUrl != null)
            return false;
        if (status != null ? !status.equals(banner.status) : banner.status != null) return false;
        if (statusIcon != null ? !statusIcon.equals(banner.statusIcon) : banner.statusIcon != null)
            return false;
        if (statusIconHd != null ? !statusIconHd.equals(banner.statusIconHd) : banner.statusIconHd != null)
            return false;
        if (statusTip != null ? !statusTip.equals(banner.statusTip) : banner.statusTip != null)
            return false;
        if (title != null ? !title.equals(banner.title) : banner.title != null) return false;
        if (trackingLink != null ? !trackingLink.equals(banner.trackingLink) : banner.trackingLink != null)
            return false;
        if (type != null ? !type.equals(banner.type) : banner.type != null) return false;
        if (urlScheme != null ? !urlScheme.equals(banner.urlScheme) : banner.urlScheme != null)
            return false;

        return true;
    }

    /**
     * Hashes the same 26 fields as equals, so equal banners hash alike. Each step multiplies the
     * running value by 31 and adds the next field's hash, with int overflow wrapping. A banner
     * with every field at its default hashes to 0; one with only requireWifi set gives 1 at that
     * step, then 31 and 961 after the two null URLs that follow.
     */
    @Override
    public int hashCode() {
        int result = timeout;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (statusIcon != null ? statusIcon.hashCode() : 0);
        result = 31 * result + (statusIconHd != null ? statusIconHd.hashCode() : 0);
        result = 31 * result + (statusTip != null ? statusTip.hashCode() : 0);
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (hasNotification ? 1 : 0);
        result = 31 * result + (labelType != null ? labelType.hashCode() : 0);
        result = 31 * result + (bannerId != null ? bannerId.hashCode() : 0);
        result = 31 * result + (mrgsId != null ? mrgsId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (iconHd != null ? iconHd.hashCode() : 0);
        result = 31 * result + (bubbleId != null ? bubbleId.hashCode() : 0);
        result = 31 * result + (urlScheme != null ? urlScheme.hashCode() : 0);
        result = 31 * result + (bundleId != null ? bundleId.hashCode() : 0);
        result = 31 * result + (externId != null ? externId.hashCode() : 0);
        result = 31 * result + (trackingLink != null ? trackingLink.hashCode() : 0);
        result = 31 * result + (main ? 1 : 0);
        result = 31 * result + (itemHighlight ? 1 : 0);
        result = 31 * result + (requireCategoryHighlight ? 1 : 0);
        result = 31 * result + (banner ? 1 : 0);
        result = 31 * result + (requireWifi ? 1 : 0);
        result = 31 * result + (playbackStartedUrl != null ? playbackStartedUrl.hashCode() : 0);
        result = 31 * result + (clickUrl != null ? clickUrl.hashCode() : 0);
        return result;
    }
}
