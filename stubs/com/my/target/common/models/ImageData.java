// Stand-in for myTarget's com.my.target.common.models.ImageData: an ad image's url and size, and its
// bitmap once one is at hand.
package com.my.target.common.models;

import android.graphics.Bitmap;

public class ImageData {
    private final String url;
    private final int width;
    private final int height;
    private Bitmap bitmap;

    public ImageData(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
