/*
 * An ad session whose type is set to shoppable when it is constructed.
 */
package app.ads;

public class ShoppableSlot extends AdSession {
    public ShoppableSlot(String slotId, long timeout) {
        super();
        this.type = "shoppable";
    }
}
