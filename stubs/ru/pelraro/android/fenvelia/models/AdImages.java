// Stand-in for the banner ad SDK's (Fenvelia) loaded control images (the close button, normal and pressed).
package ru.pelraro.android.fenvelia.models;

import android.graphics.drawable.BitmapDrawable;

public final class AdImages {

    public BitmapDrawable closeImage;
    public BitmapDrawable closePressedImage;
}
