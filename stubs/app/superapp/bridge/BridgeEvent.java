// Stand-in for the superapp kit's events sent to a mini-app page through its JS bridge (recovered name
// app.superapp.bridge.BridgeEvent); only the events the tree names.
package app.superapp.bridge;

public enum BridgeEvent {
    BANNER_AD_CLOSED_BY_USER
}
