// Stand-in for the sign-in SDK's theme observer type (recovered name app.observers.Observer): what
// app.observers.ObserverRegistry holds.
package app.observers;

public interface Observer {
}
