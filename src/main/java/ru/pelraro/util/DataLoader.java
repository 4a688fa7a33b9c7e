package ru.pelraro.util;

import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;

/** One load of a news list (the main and story pages' name; see app.news.engine.core.loaders.DataLoader). */
public abstract class DataLoader extends app.news.engine.core.loaders.DataLoader {

    protected DataLoader(AbstractListFragment fragment, boolean refresh, boolean autoRefresh, boolean silent) {
        super(fragment, refresh, autoRefresh, silent);
    }
}
