// Stand-in for Material's com.google.android.material.shape.CornerTreatment as subclassed (obfuscated name app.coroutine.f0_2):
// c(path, angle, interpolation, radius) = getCornerPath; the int is the subclass's kind number, kept as given.
package app.coroutine;

import com.google.android.material.shape.ShapePath;

import superapp.bridge.l_2;

public abstract class f0_2 extends ShapeSegment {
    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    public abstract void c(l_2 path, float angle, float interpolation, float radius);

    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        c(shapePath instanceof l_2 ? (l_2) shapePath : new l_2(shapePath), angle, interpolation, radius);
    }
}
