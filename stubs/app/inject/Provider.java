// Stand-in for javax.inject.Provider (recovered name app.inject.Provider): get() gives the provided value.
package app.inject;

public interface Provider<T> extends javax.inject.Provider<T> {
}
