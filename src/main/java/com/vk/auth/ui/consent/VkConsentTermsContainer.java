/*
 * A vertical list of consent terms, one text view per term, whose links use the theme accent color
 * and report clicks to a URL listener. That listener must be set before terms are added, because
 * each term's link helper takes it when the view is built. The helpers are kept so their links can
 * be cleared when the view leaves the window.
 */
package com.vk.auth.ui.consent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.auth.UserLink;
import app.auth.UserLinksFormatter;

import font.FontStyle;
import app.font.FontStyleApplier;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.dormelix.ClickableLinksHelper;

import theme.ColorUtils;

import functions.SingleArgFunction;

import ru.pelraro.mailnews.R;

import app.ui3.DensityUtils;

import app.ui4.ContextUtilsKt;

import functions.NoArgFunction;

public final class VkConsentTermsContainer extends LinearLayout {

    public final UserLinksFormatter linkProviderState;
    /**
     * Holds every link helper created by addTerms, in insertion order, for clearing in
     * onDetachedFromWindow.
     */
    public final LinkedHashSet links;
    /**
     * Resolved once from the theme at construction and shared by every term's helper.
     */
    public final int accentColor;
    public SingleArgFunction<? super String, Unit> urlClickListener;

    public VkConsentTermsContainer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        linkProviderState = new UserLinksFormatter(0, 0, 0);
        links = new LinkedHashSet();

        accentColor = ColorUtils.getThemeColor(context, R.attr.vk_connect_accent);

        setOrientation(VERTICAL);
    }

    /**
     * Throws the uninitialized-property exception while no listener is set, so addTerms fails on
     * its first term in that case; an empty list never reaches this call.
     */
    public final SingleArgFunction<String, Unit> getUrlClickListener$common_release() {
        SingleArgFunction<? super String, Unit> urlClickListener = this.urlClickListener;
        if (urlClickListener != null) {
            return (SingleArgFunction<String, Unit>) urlClickListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("urlClickListener");
        throw null;
    }

    /**
     * Appends to any existing views rather than replacing them; for three terms, the second and
     * third views get a 12 dp top margin.
     */
    public final void addTerms(List<String> terms) {
        int i = 0;
        for (Object term : terms) {
            int i2 = i + 1;
            String text = (String) term;
            TextView vkAuthTextView = new TextView(getContext());

            FontStyleApplier.applyFontStyle(vkAuthTextView, FontStyle.REGULAR, 14.0f, null, 4);

            Context context = vkAuthTextView.getContext();

            vkAuthTextView.setTextColor(ContextUtilsKt.resolveColorAttr(
                    context,
                    R.attr.vk_text_secondary)
            );

            ClickableLinksHelper newHelper = new ClickableLinksHelper(
                    false,
                    this.accentColor,
                    0,
                    getUrlClickListener$common_release()
            );

            newHelper.attachTo(vkAuthTextView);
            newHelper.setHtmlText(text);
            links.add(newHelper);

            // -2 is WRAP_CONTENT for both width and height.
            ViewGroup.MarginLayoutParams layoutParams =
                    new ViewGroup.MarginLayoutParams(-2, -2);

            // Only the first term gets no top margin, so the 12 dp acts as spacing between
            // entries.
            if (i > 0) {
                layoutParams.topMargin = DensityUtils.dpToPx(12);
            }

            addView(vkAuthTextView, layoutParams);
            i = i2;
        }
    }

    public final void setCustomLinkProvider(NoArgFunction<? extends List<UserLink>> customLinkProvider) {
        UserLinksFormatter userLinksFormatter = this.linkProviderState;
        userLinksFormatter.usersProvider = customLinkProvider;
    }

    @Override
    public void onDetachedFromWindow() {
        // Helpers stay in the set after their links are cleared.
        Iterator it = links.iterator();
        while (it.hasNext()) {
            ((ClickableLinksHelper) it.next()).clearLinks();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Must run before addTerms.
     */
    public final void setUrlClickListener$common_release(SingleArgFunction<? super String, Unit> function1) {
        this.urlClickListener = function1;
    }
}
