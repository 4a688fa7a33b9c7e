// Stand-in for the mini-app SDK's event listener type (recovered name events.EventCallback); the
// events arrive through progress.ProgressTracker.Listener.
package events;

public interface EventCallback {
}
