package app.callbacks;

/**
 * Hears that the user cancelled (a sheet or dialog closed without a choice).
 */
public interface CancelListener {
    void onCancel();
}
