// Stand-in for the PhotoView library's PhotoViewAttacher (obfuscated name f4.j_2): the scale state
// of a photoview.PhotoView (no pinch zoom here).
package f4;

public class j_2 {

    public boolean zoomable = true;
    public float scale = 1.0f;

    public void setScale(float scale, boolean animate) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }
}
