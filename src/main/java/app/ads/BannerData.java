package app.ads;

import oc.SlotItem;

/**
 * The content of one banner handed to a banner view: its texts, rating, image slot and, for a video
 * banner, its video.
 */
public class BannerData {
    public String title;
    public String description;
    public String ctaText;
    public String disclaimer;
    public String domain;
    public String adLabel;
    public float rating;
    public SlotItem slot;
    public VideoData videoData;
}
