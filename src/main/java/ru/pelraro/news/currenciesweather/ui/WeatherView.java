/*
 * Builds a weather informer row. The constructor inflates a layout with a text view and an icon,
 * checks that both exist, centers its content horizontally with vertical padding, and then applies
 * styled XML attributes through its setters. Only the background color and corner radius are kept
 * as fields. Each of those two setters rebuilds the background drawable through
 * InformerBackgrounds with no adjacent side. Text, icon, font and text color live only in the
 * child views, and the getters read them back from there.
 */
package ru.pelraro.news.currenciesweather.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import currency.drawable.InformerBackgrounds;
import app.informers.Attributes;
import ui.binding.ErrorViewBinding;

import ru.pelraro.mailnews.R;

public final class WeatherView extends LinearLayoutCompat {
    public final ErrorViewBinding binding;
    /**
     * Defaults to the informers background color. It is held in a field because updateBackground
     * needs it together with cornerRadius.
     */
    public ColorStateList backgroundColor;
    /**
     * Stays 0 without attributes and is used only when the background is rebuilt.
     */
    public float cornerRadius;

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.weather_view, this);

        ErrorViewBinding binding = null;
        // Tracks the view about to be looked up, so a failed lookup reports its ID. If
        // informersWeather is found but informersWeatherIcon is not, the exception names the icon.
        int missingId = R.id.informersWeather;
        AppCompatTextView weatherText = ViewBindings.findChildViewById(this, R.id.informersWeather);
        if (weatherText != null) {
            missingId = R.id.informersWeatherIcon;
            AppCompatImageView weatherIcon = ViewBindings.findChildViewById(this, R.id.informersWeatherIcon);
            if (weatherIcon != null) {
                binding = new ErrorViewBinding(this, weatherText, weatherIcon);
            }
        }
        if (binding == null) {
            String resourceName = getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = binding;

        this.backgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.informers_background)
        );
        // Orientation, gravity and vertical padding are applied before the attrs check, so they
        // hold even for a view created in code. Horizontal padding is zero.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.weather_informer_vertical_padding);
        setPadding(0, size, 0, size);

        // Without attributes, no background drawable is built until setBackgroundColor or
        // setCornerRadius is called.
        if (attrs == null) return;

        TypedArray attributes = context.obtainStyledAttributes(attrs, Attributes.attrsSecondary, 0, 0);

        setText(attributes.getString(3));
        // A missing icon attribute yields null here, which leaves the icon view empty.
        setIcon(attributes.getDrawable(0));
        // Falls back to the medium font resource when the attribute is not set.
        setFontFamily(
                ResourcesCompat.getFont(
                        context,
                        attributes.getResourceId(4, R.font.mail_sans_roman_medium)
                )
        );
        ColorStateList attrTextColor = attributes.getColorStateList(2);
        setTextColor(
                attrTextColor == null
                        ? ColorStateList.valueOf(ContextCompat.getColor(context, R.color.informers_default_text_color))
                        : attrTextColor
        );
        // Applied only when the attribute is present, so otherwise the text view keeps the size
        // from the inflated layout.
        if (attributes.hasValue(1)) {
            setTextSize(attributes.getDimension(
                    1,
                    ResourcesCompat.getFloat(getResources(), R.dimen.informer_default_text_size)
            ));
        }

        ColorStateList attrBackgroundColor = attributes.getColorStateList(5);
        setBackgroundColor(
                attrBackgroundColor != null
                        ? attrBackgroundColor
                        : ColorStateList.valueOf(ContextCompat.getColor(context, R.color.informers_background))
        );
        // setBackgroundColor and setCornerRadius each rebuild the background, so it is built twice
        // here. The second build carries both values.
        setCornerRadius(attributes.getDimension(
                6, getResources().getDimension(R.dimen.informer_background_corner_radius)
        ));

        // Returns the TypedArray to the framework, so no attribute may be read after this line.
        attributes.recycle();
    }

    /**
     * Passes null as the adjacent side every time, unlike the currency informer.
     */
    public final void updateBackground() {
        Context context = getContext();
        setBackground(
                InformerBackgrounds.INSTANCE.createInformerBackground(
                        context,
                        this.backgroundColor,
                        this.cornerRadius,
                        null
                )
        );
    }

    public final ColorStateList getBackgroundColor() {
        return this.backgroundColor;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final Typeface getFontFamily() {
        return ((AppCompatTextView) binding.second).getTypeface();
    }

    public final Drawable getIcon() {
        return ((AppCompatImageView) binding.third).getDrawable();
    }

    public final String getText() {
        return ((AppCompatTextView) binding.second).getText().toString();
    }

    /**
     * Reads the text view's colors rather than a stored field, so it reflects any change made
     * directly on the child.
     */
    public final ColorStateList getTextColor() {
        return ((AppCompatTextView) binding.second).getTextColors();
    }

    public final float getTextSize() {
        return ((AppCompatTextView) binding.second).getTextSize();
    }

    public final void setBackgroundColor(ColorStateList colorStateList) {
        this.backgroundColor = colorStateList;
        updateBackground();
    }

    public final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        updateBackground();
    }

    public final void setFontFamily(Typeface typeface) {
        ((AppCompatTextView) binding.second).setTypeface(typeface);
    }

    public final void setIcon(Drawable drawable) {
        ((AppCompatImageView) binding.third).setImageDrawable(drawable);
    }

    public final void setText(String text) {
        ((AppCompatTextView) binding.second).setText(text);
    }

    public final void setTextColor(ColorStateList colorStateList) {
        ((AppCompatTextView) binding.second).setTextColor(colorStateList);
    }

    /**
     * Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in pixels, the same unit getTextSize
     * returns.
     */
    public final void setTextSize(float size) {
        ((AppCompatTextView) binding.second).setTextSize(0, size);
    }
}
