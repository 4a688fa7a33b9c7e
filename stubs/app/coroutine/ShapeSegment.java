// Stand-in for Material's com.google.android.material.shape.CornerTreatment (obfuscated name app.coroutine.ShapeSegment):
// the corner treatments AndroidUtilsKt.createDecoder hands out are real CornerTreatments.
package app.coroutine;

import com.google.android.material.shape.CornerTreatment;

public class ShapeSegment extends CornerTreatment {
}
