// Stand-in for the myTarget ad SDK's banner data (recovered name ad.AdInfo): the texts and rating of a
// loaded ad that the SDK reports in its bidder token. The ad network can't be had, so no ad fills it.
package ad;

public class AdInfo {
    public String navigationType;
    public String title;
    public String ctaText;
    public String domain;
    public String ageRestrictions;
    public String disclaimer;
    public String description;
    public float rating;
    public int votes;
}
