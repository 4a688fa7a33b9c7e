/*
 * A RecyclerView view holder built around a banner view, keeping a typed reference to it plus a
 * mutable selected item.
 */
package app.ads;

import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public final com.my.target.d0_2 ownerBanner;

    public com.my.target.w1_2 selectedItem;

    public BannerViewHolder(com.my.target.d0_2 banner) {
        super((com.my.target.h0_2) banner);
        this.ownerBanner = banner;
    }
}
