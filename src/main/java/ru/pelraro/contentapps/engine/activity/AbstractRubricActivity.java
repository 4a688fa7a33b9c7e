package ru.pelraro.contentapps.engine.activity;

/**
 * Abstract base that adds nothing to SideBarActivity and cannot be instantiated directly.
 */
public abstract class AbstractRubricActivity extends SideBarActivity {
}
