package fragment.host;

/**
 * A blocking progress dialog shown while a request runs; cancelling it (back key) runs the cancel action.
 */
public interface Dialog {
    void show(Runnable onCancel);

    void dismiss();
}
