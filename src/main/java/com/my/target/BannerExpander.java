package com.my.target;

/**
 * A banner view's controller told whether the banner's text panel covers the media (expanded) or not.
 */
public interface BannerExpander extends MarketBlockReason.AdController {
    void setExpanded(boolean expanded);
}
