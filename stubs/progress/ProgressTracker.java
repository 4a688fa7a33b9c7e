// Stand-in for the mini-app SDK's page progress tracker (recovered name progress.ProgressTracker):
// its listener hears page events by id.
package progress;

public final class ProgressTracker {

    private ProgressTracker() {
    }

    public interface Listener {
        void onEvent(long id);
    }
}
