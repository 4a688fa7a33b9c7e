// Stand-in for the banner ad SDK's (Fenvelia) banner of a section: its texts, image, size, show time in seconds
// (position) and tracking entries.
package ru.pelraro.android.fenvelia.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class Banner {

    public final List<Object> entries = new ArrayList<Object>();
    public String description;
    public String link;
    public String buttonText;
    public Drawable image;
    public int width;
    public int height;
    public int position;
    private String name = "";

    public String getName() {
        return name;
    }
}
