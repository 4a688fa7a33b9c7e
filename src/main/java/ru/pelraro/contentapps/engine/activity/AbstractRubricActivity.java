package ru.pelraro.contentapps.engine.activity;

import ru.pelraro.contentapps.engine.widgets.ActionBar;

/**
 * Base of the older single-rubric screen: the content is the layout it names in
 * getContentLayoutRes, and its title bar is its own ActionBar widget.
 */
public abstract class AbstractRubricActivity extends SideBarActivity {

    @Override
    public int getContentLayoutId() {
        return getContentLayoutRes();
    }

    public abstract ActionBar getCustomActionBar();
}
