package app.geodata;

import photo.access.BridgeApi;

/**
 * The mini-app bridge's STORAGE_GET call on the page (view): ResultDispatcher answers the page with the
 * stored result under the call's request id; with no view the answer is dropped.
 */
public final class StorageGetOperation {

    public final BridgeApi view;

    public StorageGetOperation(BridgeApi view) {
        this.view = view;
    }
}
