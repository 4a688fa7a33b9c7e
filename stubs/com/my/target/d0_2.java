// Stand-in for the ad SDK's card view type of its banner carousels (obfuscated name
// com.my.target.d0_2), as app.ads.BannerViewHolder holds it; the ad network can't be had here.
package com.my.target;

public interface d0_2 {
}
