// Stand-in for the ad SDK's image slot of a banner (recovered name oc.SlotItem; also imported as
// models.SlotItem and media.SlotItem): its name and size, and the bitmap once loaded. The stand-in
// ad network loads no image, so the bitmap stays null.
package oc;

import android.graphics.Bitmap;

public class SlotItem {

    public final String name;
    public final int width;
    public final int height;
    public Bitmap bitmap;

    public SlotItem(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
