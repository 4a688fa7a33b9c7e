/*
 * A login button that stacks an icon, a label and a progress wheel in a ConstraintLayout and
 * rearranges them for four states built from two flags, loading and onlyImage, plus an icon
 * gravity. The constructor inflates the child views and caches them. Each setter stores its value
 * and calls updateLayout. updateLayout either builds a ConstraintSet that centers a single view or
 * hands off to applyConstraints for the row layout. In ConstraintSet, side 6 is START, 7 is END
 * and 0 is the parent id.
 */
package com.vk.auth.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.pnikosis.materialishprogress.ProgressWheel;

import app.ui3.DensityUtils;
import app.font.Intrinsics;
import app.phone.ViewUtils;
import app.core2.AppUtils;
import app.ui4.ViewUtilsKt;

import ru.pelraro.mailnews.R;

public final class VkExternalServiceLoginButton extends ConstraintLayout {

    /**
     * Padding used on all four sides: 8 dp converted to pixels once, when the class loads.
     */
    public static final int defaultPadding;
    public boolean loading;
    public boolean onlyImage;
    public final TextView textView;
    public final ProgressWheel progressWheel;
    public final ImageView iconView;
    public IconGravity iconGravity;

    static {
        ViewUtils instance = ViewUtils.INSTANCE;
        defaultPadding = ViewUtils.dpToPx(8.0F);
    }

    public VkExternalServiceLoginButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0, 4);
        Intrinsics.checkNotNullParameter(context, "ctx");
    }

    // Bits of mask select the defaults: 2 drops attrs, 4 drops defStyleAttr.
    public VkExternalServiceLoginButton(final Context context, final AttributeSet attrs, final int defStyleAttr, final int mask) {
        super(AppUtils.applyAppTheme(context), (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        iconGravity = VkExternalServiceLoginButton.IconGravity.START;
        // Attaching to this makes the inflated views direct children of the button, so the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.vk_external_service_login_layout, this, true);
        View findViewById = findViewById(R.id.external_service_login_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.external_service_login_icon)");
        iconView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.external_service_login_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.external_service_login_text)");
        textView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.external_service_login_progress);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.external_service_login_progress)");
        progressWheel = (ProgressWheel) findViewById3;
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        setBackgroundResource(R.drawable.vk_bg_external_service);
        // Both flags already hold false here, so these two calls return at their equality checks
        // without running updateLayout. Positions stay as the inflated layout defines them until a
        // setter changes a value.
        setOnlyImage(false);
        setLoading(false);
    }

    /**
     * Reads the colors from the label view itself; no separate color field is kept.
     */
    public final ColorStateList getTextColor() {
        ColorStateList textColors = textView.getTextColors();
        Intrinsics.checkNotNullExpressionValue(textColors, "textView.textColors");
        return textColors;
    }

    public final void setIcon(final Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    /**
     * Unlike the boolean setters there is no equality check, so every call rebuilds the
     * constraints.
     */
    public final void setIconGravity(final IconGravity iconGravity) {
        Intrinsics.checkNotNullParameter(iconGravity, "iconGravity");
        this.iconGravity = iconGravity;
        updateLayout();
    }

    public final void setOnlyImage(final boolean z) {
        // Skipping an unchanged value avoids rebuilding constraints and requesting another layout
        // pass.
        if (onlyImage == z) {
            return;
        }
        onlyImage = z;
        updateLayout();
    }

    public final void setLoading(final boolean z) {
        if (loading == z) {
            return;
        }
        loading = z;
        updateLayout();
    }

    public final void setText(final String text) {
        textView.setText(text);
    }

    /**
     * Clears the start and end constraints of all three views, then rebuilds them. With START
     * gravity, text and wheel form a packed chain between the parent edges while the icon stays
     * pinned to the parent start. With CENTER, the icon heads one packed chain of icon, text and
     * wheel, with 8 dp between icon and text, so the group sits centered.
     */
    public final void applyConstraints() {
        final ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.clear(iconView.getId(), 6);
        set.clear(iconView.getId(), 7);
        set.clear(textView.getId(), 6);
        set.clear(textView.getId(), 7);
        set.clear(progressWheel.getId(), 6);
        set.clear(progressWheel.getId(), 7);
        if (iconGravity == VkExternalServiceLoginButton.IconGravity.START) {
            set.connect(textView.getId(), 6, 0, 6);
            set.setHorizontalChainStyle(textView.getId(), ConstraintSet.CHAIN_PACKED);
        } else {
            set.connect(iconView.getId(), 7, textView.getId(), 6, DensityUtils.dpToPx(8));
            set.connect(textView.getId(), 6, iconView.getId(), 7);
            set.setHorizontalChainStyle(iconView.getId(), ConstraintSet.CHAIN_PACKED);
        }
        set.connect(iconView.getId(), 6, 0, 6);
        set.connect(textView.getId(), 7, progressWheel.getId(), 6);
        set.connect(progressWheel.getId(), 6, textView.getId(), 7);
        set.connect(progressWheel.getId(), 7, 0, 7);
        set.applyTo(this);
        // Clears the set stored on the layout so only the constraints just applied stay in effect,
        // then asks for a new layout pass.
        setConstraintSet(null);
        requestLayout();
    }

    /**
     * Maps the two flags to a state. Loading with onlyImage centers the wheel alone and hides the
     * icon. Loading alone keeps the row with the icon shown. onlyImage alone centers the icon.
     * Neither shows the icon and label. Both loading branches fall through to the tail, which
     * hides the label, shows the wheel and disables clicks. The idle branches return early with
     * clicks enabled.
     */
    public final void updateLayout() {
        if (loading && onlyImage) {
            final ConstraintSet set = new ConstraintSet();
            set.clone(this);
            set.clear(iconView.getId(), 6);
            set.clear(iconView.getId(), 7);
            set.clear(textView.getId(), 6);
            set.clear(textView.getId(), 7);
            set.clear(progressWheel.getId(), 6);
            set.clear(progressWheel.getId(), 7);
            // Pinning both sides of the wheel to the parent centers it horizontally.
            set.connect(progressWheel.getId(), 6, 0, 6);
            set.connect(progressWheel.getId(), 7, 0, 7);
            set.applyTo(this);
            setConstraintSet(null);
            requestLayout();
            ViewUtilsKt.setGone(iconView);
        } else if (loading && !onlyImage) {
            applyConstraints();
            ViewUtilsKt.setVisible(iconView);
        } else if (!loading && onlyImage) {
            final ConstraintSet set2 = new ConstraintSet();
            set2.clone(this);
            set2.clear(iconView.getId(), 6);
            set2.clear(iconView.getId(), 7);
            set2.clear(textView.getId(), 6);
            set2.clear(textView.getId(), 7);
            set2.clear(progressWheel.getId(), 6);
            set2.clear(progressWheel.getId(), 7);
            set2.connect(iconView.getId(), 6, 0, 6);
            set2.connect(iconView.getId(), 7, 0, 7);
            set2.applyTo(this);
            setConstraintSet(null);
            requestLayout();
            ViewUtilsKt.setVisible(iconView);
            ViewUtilsKt.setGone(textView);
            ViewUtilsKt.setGone(progressWheel);
            setClickable(true);
            return;
        } else if (!loading && !onlyImage) {
            applyConstraints();
            ViewUtilsKt.setVisible(iconView);
            ViewUtilsKt.setVisible(textView);
            ViewUtilsKt.setGone(progressWheel);
            setClickable(true);
            return;
        } else {
            return;
        }
        // Reached only from the two loading branches.
        ViewUtilsKt.setGone(textView);
        ViewUtilsKt.setVisible(progressWheel);
        setClickable(false);
    }

    /**
     * START pins the icon to the parent start; CENTER chains it with the label and wheel in the
     * middle.
     */
    public enum IconGravity {

        START,
        CENTER
    }
}
