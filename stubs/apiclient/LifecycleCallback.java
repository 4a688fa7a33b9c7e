// Stand-in for a Play services internal (recovered name apiclient.LifecycleCallback; Play services' client internals can't be had): isPresent() = whether a
// result is there yet.
package apiclient;

public interface LifecycleCallback {

    boolean isPresent();
}
