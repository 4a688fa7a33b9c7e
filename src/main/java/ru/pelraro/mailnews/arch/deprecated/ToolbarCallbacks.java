package ru.pelraro.mailnews.arch.deprecated;

/**
 * A screen with a toolbar: fragments register a Callback that gets the toolbar's back (home) press first.
 */
public interface ToolbarCallbacks {

    interface Callback {
        /** True when the press was handled and the screen must not go back. */
        boolean onBackPressed();
    }

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    boolean isToolbarEnabled();
}
