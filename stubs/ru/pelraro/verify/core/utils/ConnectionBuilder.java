// Stand-in for the verify SDK's connection builder (ru.pelraro.verify, not in the tree): the type that
// app.core3.NetworkMonitor.getConnectionBuilder hands out; no member of it is called.
package ru.pelraro.verify.core.utils;

public interface ConnectionBuilder {
}
