// Stand-in for the myTarget ad SDK's ad request parameters (recovered name app.ads.AdParams): passed
// through unchanged to the SDK's ad service, which can't be had here.
package app.ads;

public class AdParams {
}
