// Stand-in for the ad SDK's carousel card data (obfuscated name com.my.target.w1_2), as
// app.ads.BannerViewHolder keeps the selected one; the ad network can't be had here.
package com.my.target;

public class w1_2 {
}
