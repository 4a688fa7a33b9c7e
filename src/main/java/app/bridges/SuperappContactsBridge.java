package app.bridges;

/**
 * Contacts bridge of the superapp, handed in by the host program: nothing in the tree creates one, so SuperappServices' getter throws until the host sets the field.
 */
public interface SuperappContactsBridge {
}
