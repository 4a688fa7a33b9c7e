package ru.pelraro.contentapps.engine.adapters;

import androidx.fragment.app.Fragment;

/**
 * An article pager's adapter as the article screens use it: the fragment of a page, when it is made.
 */
public interface ArticlePagerAdapterBase {

    /** The page's fragment, or null when that page has no fragment now. */
    Fragment getFragment(int position);
}
