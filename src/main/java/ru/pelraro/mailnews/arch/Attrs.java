package ru.pelraro.mailnews.arch;

/**
 * The arch views' colour resources under the name they use; each one is the R.color id of the
 * same name.
 */
public final class Attrs {

    private Attrs() {
    }

    public static final int swiperefreshProgressBarBg = R.color.swiperefreshProgressBarBg;
}
