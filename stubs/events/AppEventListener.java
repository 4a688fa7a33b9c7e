// Stand-in for an outside listener type (recovered name events.AppEventListener) that AppHub implements;
// none of its members is called or implemented in the tree, so it holds none.
package events;

public interface AppEventListener {
}
