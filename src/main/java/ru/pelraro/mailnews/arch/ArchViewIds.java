package ru.pelraro.mailnews.arch;

/**
 * View ids of the settings screen that its code reads by this name; each one is the R.id of the same name.
 */
public final class ArchViewIds {

    private ArchViewIds() {
    }

    public static final int canLandscape = R.id.canLandscape;
}
