// Stand-in for the sign-in SDK's network state (com.vk.core.utils.newtork.NetworkStatus): the kinds of
// state a network monitor reports; Available is the one the passport code waits for.
package com.vk.core.utils.newtork;

public abstract class NetworkStatus {

    public static final class Available extends NetworkStatus {
    }
}
