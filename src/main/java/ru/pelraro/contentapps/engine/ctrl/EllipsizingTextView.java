/*
 * A TextView that shortens its text to fit maxLines and ends it with an ellipsis. It does not use
 * the platform's own ellipsizing. Text changes, maxLines changes and setCanEllipsize only mark the
 * view dirty. The next onDraw measures the full source text with StaticLayout, drops trailing
 * words until the text plus "…" fits, and sets the result. The updatingText flag keeps that
 * internal setText from replacing the stored source text. Listeners are told only when the
 * ellipsized state flips.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.utils.TextTruncator;

public class EllipsizingTextView extends TextView
{
    public interface EllipsisListener
    {
        void onEllipsisStateChanged(boolean ellipsized);
    }

    /**
     * Static, so the limit applies to every instance. Text longer than 400 characters goes through
     * TextTruncator.truncate with limit 400 and "…" before any measuring.
     */
    private static int maxLength = 400;

    /**
     * The state last reported to listeners; applyEllipsis compares the new result against it.
     */
    private boolean ellipsized;
    /**
     * Set by text, maxLines and canEllipsize changes, and cleared only in applyEllipsis on the
     * next draw.
     */
    private boolean textDirty;
    /**
     * True only while applyEllipsis calls setText, so onTextChanged ignores the shortened text.
     */
    private boolean updatingText;
    /**
     * The full text that every pass starts from, so raising maxLines or turning off ellipsizing
     * brings back text that an earlier pass cut.
     */
    private String  sourceText;

    private final List<EllipsisListener> listeners = new ArrayList<EllipsisListener>();

    /**
     * -1 means no limit; applyEllipsis leaves the text as it is for -1 and for Integer.MAX_VALUE.
     */
    private int maxLines = -1;
    /**
     * Copied from setLineSpacing so that buildLayout measures with the same spacing the view draws
     * with.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean canEllipsize = true;

    public EllipsizingTextView(final Context context) {
        super(context);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a =
                context.obtainStyledAttributes(
                        attrs, new int[]{android.R.attr.maxLines}
                );
        // Defaults to 2 lines when the XML gives no maxLines.
        final int attributeMaxLines = a.getInt(0, 2);
        a.recycle();
        setMaxLines(attributeMaxLines);
    }

    /**
     * This constructor does not read maxLines, so the field stays -1 and no text is shortened
     * until setMaxLines is called.
     */
    public EllipsizingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setMaxLines(final int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        textDirty = true;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setLineSpacing(final float add, final float mult) {
        lineSpacingExtra = add;
        lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        if (!updatingText) {
            // Text that is at or under the length limit is stored as it is.
            sourceText = text.length() > maxLength ? TextTruncator.truncate(text, maxLength, "\u2026") : text.toString();
            textDirty = true;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The work waits until drawing because buildLayout needs the view's width, which is zero
        // before layout.
        if (textDirty) {

            // The built-in ellipsizing is switched off; the text is shortened here instead.
            super.setEllipsize(null);

            applyEllipsis();
        }
        super.onDraw(canvas);
    }

    private void applyEllipsis() {
        final int maxLines = this.maxLines;
        boolean ellipsized = false;
        String newText = sourceText;

        // Example: maxLines is 2 and the text lays out in 4 lines. The text is cut at
        // getLineEnd(1), the end of the second line, and trimmed. Then, while the text plus "…"
        // still takes 3 lines, the last word is dropped.
        if (maxLines != -1 && maxLines != Integer.MAX_VALUE) {
            if (canEllipsize) {

                // Measure the full text with the view's paint and width.
                final Layout layout = buildLayout(newText);

                if (layout.getLineCount() > maxLines) {

                    // Cut the text after the last allowed line, then drop words
                    // until the text with the ellipsis fits into maxLines.
                    newText = sourceText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                    while (buildLayout(newText + "\u2026").getLineCount() > maxLines) {
                        final int lastSpace = newText.lastIndexOf(' ');
                        // A final word with no space before it cannot be shortened, so the
                        // ellipsis is added even if the text still overflows.
                        if (lastSpace == -1) {
                            break;
                        }
                        // Cutting at lastSpace also removes the space, so the ellipsis comes right
                        // after a word.
                        newText = newText.substring(0, lastSpace);
                    }
                    newText += "\u2026";

                    ellipsized = true;
                }
            }
        }
        if (!newText.equals(getText())) {
            updatingText = true;
            // The finally block resets the flag even if setText throws; otherwise every later text
            // change would be ignored.
            try {
                setText(newText);
            } finally {
                updatingText = false;
            }
        }

        // Cleared only here, because the internal setText above does not set the flag.
        textDirty = false;
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (final EllipsisListener listener : listeners) {
                listener.onEllipsisStateChanged(ellipsized);
            }
        }
    }

    /**
     * The text is wrapped to the content width, which is the view width minus the left and right
     * padding.
     */
    private Layout buildLayout(final String text) {
        return new StaticLayout(
                text,
                getPaint(),
                getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                false
        );
    }

    /** Whether the last layout cut the text off. */
    public boolean isEllipsized() {
        return ellipsized;
    }

    /**
     * Turning this off makes the next draw restore the full sourceText and report the text as not
     * ellipsized.
     */
    public void setCanEllipsize(boolean value) {
        canEllipsize = value;
        textDirty = true;
    }

    /**
     * The parent method is not called, so ellipsize settings from XML or from callers have no
     * effect; only onDraw clears the setting, through super.
     */
    @Override
    public void setEllipsize(final TextUtils.TruncateAt where) {
        // Ellipsize settings are ignored
    }

}
