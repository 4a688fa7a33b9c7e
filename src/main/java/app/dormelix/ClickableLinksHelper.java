/*
 * Turns HTML text with anchor tags into styled, clickable links inside one TextView. attachTo must
 * run first: it installs the link movement method and stores the view, and setHtmlText does
 * nothing while no view is stored. setHtmlText parses the HTML, strips the UrlSpans left on the
 * view's current text, swaps every parsed URLSpan for a UrlSpan carrying an ActionThunk, and sets
 * the result. clearLinks strips the spans and forgets the view.
 */
package app.dormelix;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.dispatch2.ActionThunk;

import app.text.links.ClickableLinkMovementMethod;
import app.text.links.TouchableLinkSpan;

import app.ui4.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinksHelper {

    public final boolean underlined;

    public final int linkColor;

    /**
     * Passed to every UrlSpan as its pressed color.
     */
    public final int pressedColor;

    public final Function1<String, Unit> urlClickListener;

    /**
     * Null until attachTo runs and again after clearLinks. setHtmlText and clearLinks both check
     * it first.
     */
    public TextView textView;

    public ClickableLinksHelper(boolean underlined, int linkColor, int pressedColor,
                                Function1<? super String, Unit> urlClickListener) {
        Intrinsics.checkNotNullParameter(urlClickListener, "urlClickListener");
        this.underlined = underlined;
        this.linkColor = linkColor;
        this.pressedColor = pressedColor;
        this.urlClickListener = (Function1<String, Unit>) urlClickListener;
    }

    public final void setHtmlText(String textWithUrlTags) {
        Intrinsics.checkNotNullParameter(textWithUrlTags, "textWithUrlTags");
        // Html.fromHtml gives the text with URLSpan objects for anchors. Copying it into a
        // SpannableString lets the loop below remove and add spans.
        SpannableString textWithUrlSpans = new SpannableString(Html.fromHtml(textWithUrlTags));
        TextView textView = this.textView;
        // With no view attached, the parsed text is dropped and nothing is shown.
        if (textView != null) {
            CharSequence text = textView.getText();
            if (text instanceof Spannable) {
                Spannable spannable = (Spannable) text;
                Object[] oldSpans = spannable.getSpans(0, spannable.length(), UrlSpan.class);
                Intrinsics.checkNotNullExpressionValue(oldSpans, "text.getSpans(0, text.le\u2026inkSpannable::class.java)");
                int oldCount = oldSpans.length;
                for (int i = 0; i < oldCount; i++) {
                    UrlSpan span = (UrlSpan) oldSpans[i];
                    // The click action is cleared before removal, so a span still held elsewhere
                    // has nothing left to run.
                    span.clickAction = null;
                    spannable.removeSpan(span);
                }
            }
            Object[] urlSpans = textWithUrlSpans.getSpans(0, textWithUrlSpans.length(), URLSpan.class);
            Intrinsics.checkNotNullExpressionValue(urlSpans, "textWithUrlSpans.getSpan\u2026gth, URLSpan::class.java)");
            int count = urlSpans.length;
            for (int i = 0; i < count; i++) {
                URLSpan urlSpan = (URLSpan) urlSpans[i];
                // Start and end are read before the span is removed, because a removed span no
                // longer has a position. The new UrlSpan covers exactly the same range.
                int spanStart = textWithUrlSpans.getSpanStart(urlSpan);
                int spanEnd = textWithUrlSpans.getSpanEnd(urlSpan);
                textWithUrlSpans.removeSpan(urlSpan);
                // Each link gets its own ActionThunk, built from the original span and this
                // helper, as its click action.
                textWithUrlSpans.setSpan(new UrlSpan(this.underlined, this.linkColor, this.pressedColor,
                        new ActionThunk(urlSpan, this)), spanStart, spanEnd, 0);
            }
            textView.setText(textWithUrlSpans);
        }
    }

    public final void attachTo(TextView termsTextView) {
        Intrinsics.checkNotNullParameter(termsTextView, "termsTextView");
        // Without a movement method, a TextView does not pass touches on its text to the spans'
        // onClick.
        termsTextView.setMovementMethod(new ClickableLinkMovementMethod());
        termsTextView.setLinksClickable(true);
        this.textView = termsTextView;
    }

    /**
     * Runs the same span cleanup as setHtmlText and then drops the view reference. The movement
     * method stays on the view, and later setHtmlText calls do nothing until attachTo runs again.
     */
    public final void clearLinks() {
        TextView textView = this.textView;
        CharSequence charSequence = null;
        if (textView != null) {
            charSequence = textView.getText();
        }
        if (charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            int length = spannable.length();
            Object[] spans = spannable.getSpans(0, length, UrlSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "text.getSpans(0, text.le\u2026inkSpannable::class.java)");
            int count = spans.length;
            for (int i = 0; i < count; ++i) {
                UrlSpan span = (UrlSpan) spans[i];
                span.clickAction = null;
                spannable.removeSpan(span);
            }
        }
        this.textView = null;
    }

    /**
     * A link span that applies the helper's underline and color choices, and runs its click action
     * unless clicks are throttled.
     */
    public static final class UrlSpan extends TouchableLinkSpan {

        public final boolean underlined;

        public final int linkColor;

        @Override
        public final void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            super.updateDrawState(ds);
            ds.setUnderlineText(this.underlined);
            int color = this.linkColor;
            // A linkColor of 0 keeps whatever color super.updateDrawState set.
            if (color != 0) {
                ds.setColor(color);
            }
        }

        @Override
        public final void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            // A throttled click is dropped and the action does not run.
            if (ViewUtilsKt.getCache().isThrottled()) {
                return;
            }
            Function0<Unit> function0 = this.clickAction;
            // clickAction is null once clearLinks or setHtmlText has removed this span, so such a
            // click does nothing.
            if (function0 != null) {
                function0.invoke();
            }
        }

        public UrlSpan(boolean underlined, int linkColor, int pressedColor, Function0<Unit> clickAction) {
            super(linkColor, linkColor, pressedColor, 0, 8);
            this.underlined = underlined;
            this.linkColor = linkColor;
            this.clickAction = clickAction;
        }

        /**
         * Left mutable so the helper can clear it when it removes the span.
         */
        public Function0<Unit> clickAction;
    }
}
