package fragment.host;

/**
 * A progress dialog the host's UI router creates for a mini app's waits (an order being loaded).
 */
public interface ProgressDialog {
    void show();
}
