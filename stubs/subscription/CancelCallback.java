// Stand-in for the superapp SDK's subscription-cancel callback (recovered name subscription.CancelCallback).
package subscription;

public interface CancelCallback {

    void onCancel();
}
