// Stand-in for the superapp UI kit's text colour helper (recovered name mk.TextColors; the kit is not served):
// applyTextColor sets a TextView's colour from a theme attribute of its context.
package mk;

import android.widget.TextView;

import app.ui4.ContextUtilsKt;

public final class TextColors {
    public static final TextColors INSTANCE = new TextColors();

    private TextColors() {
    }

    public void applyTextColor(TextView view, int attr) {
        view.setTextColor(ContextUtilsKt.resolveColorAttr(view.getContext(), attr));
    }
}
