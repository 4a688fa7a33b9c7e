package ru.pelraro.mailnews.arch.deprecated;

/**
 * Scrolls a screen's content back to its top. ArticleBase is such a listener: it scrolls the
 * current article page to position 0.
 */
public interface ScrollController {

    interface Listener {
        void scrollToTop();
    }
}
