// Stand-in for the mini-app SDK's collapsing header layout (recovered name layout.ViewOwner): whether
// its view keeps the top system inset (fitsSystemInsets) and the scroll it applies (applyScroll).
package layout;

public class ViewOwner {

    public static final int DEFAULT_MODE = 0;

    public boolean fitsSystemInsets;

    public float scroll;

    public void applyScroll(float offset) {
        scroll = offset;
    }
}
