package app.bridges;

/**
 * Router to the superapp's screens and dialogs, handed in by the host program: nothing in the tree creates one, so SuperappServices' getter throws until the host sets the field.
 */
public interface SuperappUiRouterBridge {
}
