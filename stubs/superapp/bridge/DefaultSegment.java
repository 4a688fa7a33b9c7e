// Stand-in for Material's com.google.android.material.shape.RoundedCornerTreatment (obfuscated name superapp.bridge.DefaultSegment):
// the rounded corner AndroidUtilsKt.createDecoder gives for every type but 1; delegates to the real treatment.
package superapp.bridge;

import app.coroutine.ShapeSegment;

import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapePath;

public class DefaultSegment extends ShapeSegment {
    private final RoundedCornerTreatment rounded = new RoundedCornerTreatment();

    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        rounded.getCornerPath(shapePath, angle, interpolation, radius);
    }
}
