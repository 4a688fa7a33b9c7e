/*
 * Holds one static Store of adapter items shared by all its users.
 */
package app.ui2;

import adapter.AdapterItem;

import store.Store;

public final class PendingResults {
    public static final Store<AdapterItem> queue = new Store<>();

}
