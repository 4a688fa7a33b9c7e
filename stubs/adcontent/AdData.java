// Stand-in for the myTarget ad SDK's loaded native banner (recovered name adcontent.AdData): no ad
// network is reached here, so none is ever made.
package adcontent;

public final class AdData {

    private AdData() {
    }
}
