/*
 * Carries how the marketplace was reached: a referral source, a traffic source and six campaign
 * attributes, one of them a numeric id and the rest strings. All eight are nullable and take part
 * in equality, hashing and the printed form in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class MarketplaceOpenItem {

    @b_2("ref_source")
    private final String refSource = null;

    @b_2("traffic_source")
    private final String trafficSource = null;

    /**
     * Boxed, so an absent id stays null and is kept apart from an id of 0.
     */
    @b_2("ad_campaign_id")
    private final Integer adCampaignId = null;

    @b_2("ad_campaign")
    private final String adCampaign = null;

    @b_2("ad_campaign_source")
    private final String adCampaignSource = null;

    @b_2("ad_campaign_medium")
    private final String adCampaignMedium = null;

    @b_2("ad_campaign_term")
    private final String adCampaignTerm = null;

    @b_2("ad_campaign_content")
    private final String adCampaignContent = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MarketplaceOpenItem)) return false;
        MarketplaceOpenItem marketplaceOpenItem = (MarketplaceOpenItem) obj;
        // Fields are checked in declaration order, and the first mismatch returns false; areEqual
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.refSource, marketplaceOpenItem.refSource)) return false;
        if (!Intrinsics.areEqual(this.trafficSource, marketplaceOpenItem.trafficSource)) return false;
        if (!Intrinsics.areEqual(this.adCampaignId, marketplaceOpenItem.adCampaignId)) return false;
        if (!Intrinsics.areEqual(this.adCampaign, marketplaceOpenItem.adCampaign)) return false;
        if (!Intrinsics.areEqual(this.adCampaignSource, marketplaceOpenItem.adCampaignSource)) return false;
        if (!Intrinsics.areEqual(this.adCampaignMedium, marketplaceOpenItem.adCampaignMedium)) return false;
        if (!Intrinsics.areEqual(this.adCampaignTerm, marketplaceOpenItem.adCampaignTerm)) return false;
        if (!Intrinsics.areEqual(this.adCampaignContent, marketplaceOpenItem.adCampaignContent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is taken first, with 0 for null, and folded below in declaration
        // order.
        int hashCode = this.refSource == null ? 0 : this.refSource.hashCode();
        int hashCode2 = this.trafficSource == null ? 0 : this.trafficSource.hashCode();
        Integer num = this.adCampaignId;
        int hashCode3 = num == null ? 0 : num.hashCode();
        String str = this.adCampaign;
        int hashCode4 = str == null ? 0 : str.hashCode();
        String str2 = this.adCampaignSource;
        int hashCode5 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.adCampaignMedium;
        int hashCode6 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.adCampaignTerm;
        int hashCode7 = str4 == null ? 0 : str4.hashCode();
        String str5 = this.adCampaignContent;
        // Horner form: the hash is h1*31^7 + h2*31^6 + ... + h8 in int arithmetic, which wraps
        // silently on overflow. With only adCampaignContent set and its hash 5, the result is 5;
        // with only refSource set to hash 1, it is 31^7 = 27,512,614,111, which wraps to
        // 1,742,810,335.
        return (((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeMarketOpenMarketplaceItem(refSource=" + this.refSource + ", trafficSource=" + this.trafficSource + ", adCampaignId=" + this.adCampaignId + ", adCampaign=" + this.adCampaign + ", adCampaignSource=" + this.adCampaignSource + ", adCampaignMedium=" + this.adCampaignMedium + ", adCampaignTerm=" + this.adCampaignTerm + ", adCampaignContent=" + this.adCampaignContent + ")";
    }
}
