/*
 * Shows an icon next to a label, inflated from its own layout into this LinearLayout and centred
 * vertically. The constructor reads a starting drawable and text from indexes 0 and 1 of
 * StyleableIds.avatarAttrs. Callers can replace either later through the two setters or the public
 * iconView and textView fields.
 */
package com.vk.auth.ui.migration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.styleables.StyleableIds;

import app.font.Intrinsics;

import ru.pelraro.mailnews.R;

public final class VkMigrationItemView extends LinearLayout {
    public final ImageView iconView;
    public final TextView textView;

    // Bit 2 of defaultsMask drops attrs, bit 4 resets defStyleAttr to 0.
    public VkMigrationItemView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // The mask is applied before super, so the parent sees the same attrs and style as the
        // attribute read below. With mask 4 from the two-argument constructor, 4 & 2 is 0 so attrs
        // is kept, and 4 & 4 is 4 so the style becomes 0.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        if ((defaultsMask & 4) != 0) {
            defStyleAttr = 0;
        }

        // Passing true adds the inflated children to this view, so the lookups below only work
        // after this call.
        LayoutInflater.from(context).inflate(R.layout.vk_migration_item_layout, this, true);

        this.setGravity(Gravity.CENTER_VERTICAL);

        View findViewById = this.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.icon)");
        this.iconView = (ImageView) findViewById;

        View findViewById2 = this.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.text)");
        this.textView = (TextView) findViewById2;

        // Indexes 0 and 1 below are positions in this attribute array. If nothing sets them, for
        // example with null attrs and a zero style, both reads return null and the views start
        // empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.avatarAttrs, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…temView, defStyleAttr, 0)");

        Drawable drawable = null;
        CharSequence text = null;
        try {
            drawable = typedArray.getDrawable(0);
            text = typedArray.getText(1);
        } finally {
            typedArray.recycle();
        }

        this.iconView.setImageDrawable(drawable);
        this.textView.setText(text);
    }

    /**
     * Mask 4 keeps the attrs from the inflater but drops any default style attribute.
     */
    public VkMigrationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    public final void setDrawable(int drawableRes) {
        this.iconView.setImageResource(drawableRes);
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.textView.setText(text);
    }
}
