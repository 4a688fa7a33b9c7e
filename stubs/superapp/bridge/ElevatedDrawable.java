// Stand-in for Material's com.google.android.material.shape.MaterialShapeDrawable (obfuscated name superapp.bridge.ElevatedDrawable):
// state = its drawable state's shadow radius, parent elevation and elevation overlay; updateShadow = the drawable taking them up
// (setShadowRadius, setParentAbsoluteElevation). Extends the real drawable.
package superapp.bridge;

import android.content.Context;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ElevatedDrawable extends MaterialShapeDrawable {
    public final ShadowState state = new ShadowState();

    public ElevatedDrawable() {
        super();
    }

    public ElevatedDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public void initializeElevationOverlay(Context context) {
        super.initializeElevationOverlay(context);
        state.overlay = new Overlay(isElevationOverlayEnabled());
    }

    /** The drawable takes up the state's shadow radius and parent elevation. */
    public void updateShadow() {
        setShadowRadius((int) state.shadowRadius);
        setParentAbsoluteElevation(state.elevation);
    }

    public static final class ShadowState {
        public float shadowRadius;
        public float elevation;
        /** Null until the elevation overlay is set up (initializeElevationOverlay). */
        public Overlay overlay;
    }

    public static final class Overlay {
        public final boolean enabled;

        public Overlay(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
