/*
 * A Value that holds one immutable boolean flag.
 */
package ui.theme;

public final class BooleanValue implements Value {
    public final boolean value;

    public BooleanValue(boolean value2) {
        this.value = value2;
    }
}
