package ru.pelraro.contentapps.engine.fragment;

/**
 * Base of the fragments that show one piece of content (an article page, a video).
 */
public abstract class ContentFragment extends NamedFragment {
}
