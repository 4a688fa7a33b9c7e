/*
 * Resolves a Typeface from one styled attribute. It first tries the attribute as a font resource
 * through ResourcesCompat. If that throws or gives null, it creates a typeface with style 0, using
 * the attribute's string as a family name. It returns null if both fail.
 */
package app.phone;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class TypefaceResolver {
    public static final TypefaceResolver INSTANCE = new TypefaceResolver();

    public final Typeface resolveTypeface(Context context, TypedArray styledAttributes, int maskAttr) {
        // A missing attribute yields -1, whose font lookup throws and is caught below.
        int resId = styledAttributes.getResourceId(maskAttr, -1);
        Typeface tf = null;
        try {
            tf = ResourcesCompat.getFont(context, resId);
        } catch (Exception exception) {
            // Falls back to the font family name below.
        }
        if (tf == null) {
            String ff = styledAttributes.getString(maskAttr);
            tf = ff != null ? Typeface.create(ff, 0) : null;
        }
        return tf;
    }
}
