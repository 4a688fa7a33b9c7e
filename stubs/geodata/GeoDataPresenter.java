// Stand-in for the superapp SDK's geodata request presenter (recovered name geodata.GeoDataPresenter): the SDK
// can't be had; complete ends a pending geodata request (granted or not) and nothing more happens here.
package geodata;

public class GeoDataPresenter {
    /** True after complete was called; granted holds its answer. */
    public boolean completed;
    public boolean granted;

    public void complete(boolean granted) {
        this.completed = true;
        this.granted = granted;
    }
}
