package app.geodata;

import photo.access.BridgeApi;

/**
 * The mini-app bridge's STORAGE_SET call on the page (view): ResultDispatcher answers the page with the
 * stored result under the call's request id; with no view the answer is dropped.
 */
public final class StorageSetOperation {

    public final BridgeApi view;

    public StorageSetOperation(BridgeApi view) {
        this.view = view;
    }
}
