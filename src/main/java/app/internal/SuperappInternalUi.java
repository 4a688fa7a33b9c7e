package app.internal;

/**
 * Internal UI hooks of the superapp (its theme style comes through ServiceFactory.getThemeStyle), handed in by the host program: nothing in the tree creates one, so SuperappServices' getter throws until the host sets the field.
 */
public interface SuperappInternalUi {
}
