/*
 * Three reasons an ad load can fail, each paired with a lowercase string key.
 */
package app.model;

import yb.b_2;

public enum AdLoadErrorReason {
    @b_2("timeout")
    TIMEOUT,
    @b_2("network_no_ad")
    NETWORK_NO_AD,
    @b_2("network_error")
    NETWORK_ERROR,
}
