/*
 * Declares the contract for styling the status and navigation bars and a listener told of each
 * applied StatusNavBarConfig. It also holds a helper that turns color strings into ints for
 * Color.parseColor, expanding short hex forms first.
 */
package app.statusbar;

import android.graphics.Color;

import app.font.Intrinsics;
import app.ui.StatusNavBarConfig;

import java.util.Locale;

public interface StatusBarStyler {
    /**
     * initDefault returns 0, so DEFAULT is 0.
     */
    int DEFAULT = initDefault();

    static int initDefault() {
        return 0;
    }

    interface StatusBarListener {
        /** The bars took config; isWhiteText: with white text. */
        void onStateChanged(StatusNavBarConfig config, boolean isWhiteText);
    }

    void applyStyle(StatusNavBarConfig statusNavBarConfig, boolean z);

    boolean hasPendingStyle();

    boolean isAppMode();

    void reapply();

    void setListener(StatusBarListener statusBarListener);

    void setNavigationColor(int i);

    void setStyle(String str);

    final class ColorParser {
        public static final ColorParser instance;

        static {
            instance = new ColorParser();
        }

        /**
         * Parses a color string; short forms (#RGB, #RGBA, RGB, RGBA) are expanded by doubling each digit.
         */
        public final int parseColor(String str) {
            Intrinsics.checkNotNullParameter(str, "color");
            int start;
            // A leading '#' is skipped for the doubling. The string must be non-empty, because
            // charAt(0) is read first.
            if (str.charAt(0) == '#') {
                start = 1;
            } else {
                start = 0;
            }
            // Short forms are 4 or 5 chars with '#', or 3 or 4 without. For example, "#f0a" and
            // "f0a" both become "#ff00aa", since '#' is put in front of the doubled digits; longer
            // strings pass through as given.
            boolean z = start != 0 && (str.length() == 4 || str.length() == 5);
            boolean z3 = start == 0 && (str.length() == 3 || str.length() == 4);
            if (z || z3) {
                StringBuilder sb = new StringBuilder();
                int length = str.length();
                for (; start < length; start++) {
                    sb.append(str.charAt(start));
                    sb.append(str.charAt(start));
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append('#');
                stringBuilder.append(sb);
                str = stringBuilder.toString();
            }
            // Locale.ROOT keeps the upper-casing independent of the device locale.
            String toUpperCase = str.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(toUpperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            return Color.parseColor(toUpperCase);
        }
    }
}
