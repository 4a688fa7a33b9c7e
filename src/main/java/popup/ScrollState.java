/*
 * Four constants for which scroll directions remain: up, down, both or none.
 */
package popup;

public enum ScrollState {
    CAN_SCROLL_TOP,
    CAN_SCROLL_BOTTOM,
    CAN_SCROLL_BOTH,
    CANT_SCROLL
}
