/*
 * Builds a currency informer. The constructor inflates a layout with two image views and a text
 * view, checks that each one exists, then reads styled XML attributes and passes each through a
 * public setter. The setters for background color, corner radius and adjacent side each store
 * their value and rebuild the whole background drawable through InformerBackgrounds, so the last
 * of these calls decides what is drawn. Text, font, color and icons go straight to the bound child
 * views. Color, font and currency are also kept in fields for their getters.
 */
package ru.pelraro.news.currenciesweather.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NewsLargeItemBinding;
import app.currency.Anchor;
import app.currency.Currency;
import currency.drawable.InformerBackgrounds;
import app.informers.Attributes;
import kotlin.Result;
import kotlin.ResultKt;

import ru.pelraro.mailnews.R;

public final class CurrenciesView extends LinearLayoutCompat {
    public final NewsLargeItemBinding binding;
    /**
     * Defaults to the informers background color until the constructor or setBackgroundColor
     * replaces it. updateBackground reads it each time it rebuilds the drawable.
     */
    public ColorStateList backgroundColor;
    /**
     * Stays 0 when the view is created without attributes, and is passed as-is to the background
     * builder.
     */
    public float cornerRadius;
    public ColorStateList textColor;
    public int fontId;
    /**
     * Can be null, either by default or when no Anchor index matches the attribute. Null is handed
     * on to the background builder.
     */
    public Anchor adjacentSide;
    public Currency currType;

    public CurrenciesView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.currencies_view, this);

        NewsLargeItemBinding binding = null;
        // missingId always names the view about to be looked up, so the exception reports the
        // first one that failed. For example, if endIcon is found but startIcon is not, the
        // message names startIcon.
        int missingId = R.id.endIcon;
        AppCompatImageView endIcon = ViewBindings.findChildViewById(this, R.id.endIcon);
        if (endIcon != null) {
            missingId = R.id.startIcon;
            AppCompatImageView startIcon = ViewBindings.findChildViewById(this, R.id.startIcon);
            if (startIcon != null) {
                missingId = R.id.textView;
                AppCompatTextView textView = ViewBindings.findChildViewById(this, R.id.textView);
                if (textView != null) {
                    binding = new NewsLargeItemBinding(this, endIcon, startIcon, textView);
                }
            }
        }
        // binding is still null only when one of the three lookups failed, so construction cannot
        // finish without all three children.
        if (binding == null) {
            String resourceName = getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = binding;

        // These lines only fill the fields. The child views and the background are not updated
        // from them here.
        backgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.informers_background)
        );
        textColor = AppCompatResources.getColorStateList(context, R.color.informers_default_text_color);
        fontId = R.font.mail_sans_roman_medium;

        // Without attributes the view keeps the defaults above, gets no gravity, and has no
        // background drawable until one of the background setters is called.
        if (attrs == null) return;

        setGravity(Gravity.CENTER);

        TypedArray attributes =
                context.obtainStyledAttributes(attrs, Attributes.attrsPrimary, 0, 0);

        setText(attributes.getString(2));
        // Picks the Currency whose internal index equals the attribute, which defaults to 1 when
        // absent. If no constant matches, currency stays null and setCurrType clears the symbol
        // icon.
        int currTypeValue = attributes.getInt(7, 1);
        Currency currency = null;
        for (Currency candidate : Currency.values()) {
            if (candidate.getInternalIndex() == currTypeValue) {
                currency = candidate;
                break;
            }
        }
        setCurrType(currency);
        setFontId(attributes.getResourceId(
                3, R.font.mail_sans_roman_medium)
        );
        ColorStateList attrTextColor = attributes.getColorStateList(1);
        setTextColor(
                attrTextColor != null
                        ? attrTextColor
                        : ColorStateList.valueOf(ContextCompat.getColor(context, R.color.informers_default_text_color))
        );
        // getBoolean never returns null, so an arrow icon is always set here; the default false
        // gives the decrement icon.
        setPositive(attributes.getBoolean(8, false));
        // Applied only when the attribute is set; otherwise the text view keeps the size from the
        // inflated layout. The dimension arrives in pixels, which matches the pixel unit
        // setTextSize uses.
        if (attributes.hasValue(0)) {
            setTextSize(attributes.getDimension(
                    0,
                    ResourcesCompat.getFloat(getResources(), R.dimen.informer_default_text_size)
            ));
        }
        ColorStateList attrBackgroundColor = attributes.getColorStateList(5);
        setBackgroundColor(
                attrBackgroundColor != null
                        ? attrBackgroundColor
                        : ColorStateList.valueOf(ContextCompat.getColor(context, R.color.informers_background))
        );
        // setBackgroundColor, setCornerRadius and setAdjacentSide each rebuild the background, so
        // the constructor builds it up to three times. Only the last build reflects every
        // attribute.
        setCornerRadius(attributes.getDimension(
                6, getResources().getDimension(R.dimen.informer_background_corner_radius)
        ));

        // The adjacent side is only applied when the attribute is defined
        Object adjacentSideIndex;
        // A missing attribute becomes a Result failure instead of a default index. In that case
        // setAdjacentSide is skipped and adjacentSide stays null, rather than falling back to an
        // anchor with index 0.
        try {
            if (!attributes.hasValue(4)) {
                throw new IllegalArgumentException("Attribute not defined in set.");
            }
            adjacentSideIndex = attributes.getInt(4, 0);
        } catch (Throwable th) {
            adjacentSideIndex = ResultKt.createFailure(th);
        }
        if (!(adjacentSideIndex instanceof Result.Failure)) {
            int sideValue = ((Number) adjacentSideIndex).intValue();
            Anchor anchor = null;
            for (Anchor candidate : Anchor.values()) {
                if (candidate.getIndex() == sideValue) {
                    anchor = candidate;
                    break;
                }
            }
            setAdjacentSide(anchor);
        }

        // Returns the TypedArray to the framework, so no attribute may be read after this line.
        attributes.recycle();
    }

    public final Anchor getAdjacentSide() {
        return this.adjacentSide;
    }

    public final ColorStateList getBackgroundColor() {
        return this.backgroundColor;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final Currency getCurrType() {
        return this.currType;
    }

    public final int getFontId() {
        return this.fontId;
    }

    public final Drawable getSymbolIcon() {
        return ((AppCompatImageView) binding.dateText).getDrawable();
    }

    public final String getText() {
        return ((AppCompatTextView) binding.titleText).getText().toString();
    }

    public final ColorStateList getTextColor() {
        return this.textColor;
    }

    public final float getTextSize() {
        return ((AppCompatTextView) binding.titleText).getTextSize();
    }

    /**
     * Creates a fresh drawable from the three current fields on every call, so each setter must
     * assign its field before calling this.
     */
    public final void updateBackground() {
        Context context = getContext();
        setBackground(
                InformerBackgrounds.INSTANCE.createInformerBackground(context, backgroundColor, cornerRadius, adjacentSide)
        );
    }

    public final void setAdjacentSide(Anchor anchor) {
        this.adjacentSide = anchor;
        updateBackground();
    }

    public final void setBackgroundColor(ColorStateList colorStateList) {
        this.backgroundColor = colorStateList;
        updateBackground();
    }

    public final void setCornerRadius(float f) {
        this.cornerRadius = f;
        updateBackground();
    }

    /**
     * Resolves the icon from the currency's icon resource before storing the type. Passing null
     * clears both the icon and the stored type.
     */
    public final void setCurrType(Currency currency) {
        setSymbolIcon(currency != null ? AppCompatResources.getDrawable(getContext(), currency.getIconResId()) : null);
        this.currType = currency;
    }

    public final void setFontId(int i) {
        this.fontId = i;
        ((AppCompatTextView) binding.titleText).setTypeface(ResourcesCompat.getFont(getContext(), i));
    }

    /**
     * Null removes the arrow, true shows the increment icon and false shows the decrement icon.
     */
    public final void setPositive(Boolean bool) {
        AppCompatImageView imageView = (AppCompatImageView) binding.imageView;
        Drawable drawable = bool != null ?
                AppCompatResources.getDrawable(
                        getContext(),
                        bool.booleanValue() ? R.drawable.ic_currency_increment : R.drawable.ic_currency_decrement
                ) : null;
        imageView.setImageDrawable(drawable);
    }

    public final void setSymbolIcon(Drawable drawable) {
        ((AppCompatImageView) binding.dateText).setImageDrawable(drawable);
    }

    public final void setText(String str) {
        ((AppCompatTextView) binding.titleText).setText(str);
    }

    public final void setTextColor(ColorStateList colorStateList) {
        this.textColor = colorStateList;
        ((AppCompatTextView) binding.titleText).setTextColor(colorStateList);
    }

    /**
     * Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in raw pixels, the same unit
     * getTextSize returns.
     */
    public final void setTextSize(float f) {
        ((AppCompatTextView) binding.titleText).setTextSize(0, f);
    }
}
