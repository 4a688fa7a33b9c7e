/*
 * Static arrays of attribute ids in the form obtainStyledAttributes takes; avatarAttrs uses the
 * platform src and text attributes.
 */
package ui.styleables;

public final class StyleableIds {
    public static final int[] BadgeStyle            = { 2130970053 };
    public static final int[] BottomNavigationBar   = { 2130969890, 2130969973, 2130970052, 2130970053, 2130970164, 2130970178 };
    public static final int[] CircleRowProgressView = { 2130970055, 2130970253 };
    public static final int[] avatarAttrs = { android.R.attr.src, android.R.attr.text };
}
