package ru.pelraro.mailnews.arch;

/**
 * The arch views' layouts under the name they use; each one is the R.layout id of the same name.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int settings_item = R.layout.settings_item;
}
