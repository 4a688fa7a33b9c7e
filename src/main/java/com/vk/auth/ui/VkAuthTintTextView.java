/*
 * Reads several tint colours and a tint mode from styled attributes, with fallbacks between them.
 * Then it moves absolute left and right compound drawables into empty start and end slots, and
 * tints the relative slots. startTint colours all four slots first. Later per-slot tints run after
 * it and override it for their slot.
 */
package com.vk.auth.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.core2.AppUtils;
import app.util.MiscUtilsKt;

import styles.Styleables;

import java.util.Locale;

public final class VkAuthTintTextView
        extends VkAuthTextView {
    public int startTint;
    public int startIconTint;
    public int endTint;
    public int topTint;
    public int bottomTint;
    public PorterDuff.Mode tintMode;

    public VkAuthTintTextView(Context ctx, AttributeSet set) {
        // defStyleAttr 0 is passed to the parent, which applies the app theme to the context
        // again.
        super(AppUtils.applyAppTheme(ctx), set, 0);

        TypedArray a = getContext().obtainStyledAttributes(set, Styleables.vkAuthTintTextView);
        try {
            this.startTint = a.getColor(0, 0);
            // Index 6 is the shared fallback: if only it is set to red, startIconTint, topTint,
            // endTint and bottomTint all become red while startTint stays 0.
            int tint = a.getColor(6, 0);
            this.startIconTint = a.getColor(5, a.getColor(3, tint));
            this.topTint = a.getColor(8, tint);
            this.endTint = a.getColor(2, a.getColor(4, tint));
            this.bottomTint = a.getColor(1, tint);
            PorterDuff.Mode p;
            try {
                // A value such as "multiply" becomes MULTIPLY, and a missing value or an unknown
                // name falls back to SRC_ATOP.
                String s = a.getString(7);
                String string = s.toUpperCase(Locale.ROOT);
                p = PorterDuff.Mode.valueOf(string);
            } catch (Exception ignored) {
                p = PorterDuff.Mode.SRC_ATOP;
            }
            this.tintMode = p;
        } finally {
            a.recycle();
        }

        // The absolute array holds left, top, right and bottom, and the relative array holds
        // start, top, end and bottom, so indexes 0 and 2 line up.
        Drawable[] relativeDrawablesOnTextView = getCompoundDrawables();
        Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();

        // Move left/right drawables into empty start/end slots so tinting works on relative positions
        if (compoundDrawablesRelative[0] == null) {
            Drawable d = relativeDrawablesOnTextView[0];
            if (d != null) {
                compoundDrawablesRelative[0] = d;
            }
        }
        if (compoundDrawablesRelative[2] == null) {
            Drawable d = relativeDrawablesOnTextView[2];
            if (d != null) {
                compoundDrawablesRelative[2] = d;
            }
        }
        // The absolute slots are cleared first so only the merged relative set remains on the
        // view.
        setCompoundDrawables(null, null, null, null);
        setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                compoundDrawablesRelative[2], compoundDrawablesRelative[3]);

        // A zero colour means not set, so that pass is skipped.
        if (this.startTint != 0) {
            Drawable[] compoundDrawables = getCompoundDrawablesRelative();
            setCompoundDrawablesRelative(tintDrawable(compoundDrawables[0], this.startTint), tintDrawable(compoundDrawables[1], this.startTint), tintDrawable(compoundDrawables[2], this.startTint), tintDrawable(compoundDrawables[3], this.startTint));
        }
        // This runs after the all-slot startTint pass, so a set startIconTint overrides it on the
        // start drawable.
        if (this.startIconTint != 0) {
            Drawable[] compoundDrawables = getCompoundDrawablesRelative();
            setCompoundDrawablesRelative(tintDrawable(compoundDrawables[0], this.startIconTint), compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
        if (this.topTint != 0) {
            Drawable[] compoundDrawables = getCompoundDrawablesRelative();
            setCompoundDrawablesRelative(compoundDrawables[0], tintDrawable(compoundDrawables[1], this.topTint), compoundDrawables[2], compoundDrawables[3]);
        }
        if (this.endTint != 0) {
            Drawable[] compoundDrawables = getCompoundDrawablesRelative();
            setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], tintDrawable(compoundDrawables[2], this.endTint), compoundDrawables[3]);
        }
        if (this.bottomTint != 0) {
            Drawable[] compoundDrawables = getCompoundDrawablesRelative();
            setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], tintDrawable(compoundDrawables[3], this.bottomTint));
        }
    }

    /**
     * A null drawable is returned unchanged, and any other drawable is tinted with the view's tint
     * mode and returned as the same object.
     */
    public final Drawable tintDrawable(Drawable drawable, int color) {
        Drawable drawable2 = drawable;
        if (drawable != null) {
            MiscUtilsKt.tint(drawable2, color, this.tintMode);
        }
        return drawable2;
    }
}
