package app.model;

/**
 * The "type_classifieds_view" object of TypeView. Its callers read no member of it.
 */
public final class ClassifiedsView {
}
