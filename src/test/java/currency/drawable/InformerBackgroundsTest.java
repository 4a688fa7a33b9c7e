/*
 * Checks that two informer backgrounds made one after the other each keep their own fill colour.
 */
package currency.drawable;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The currencies and weather informers' backgrounds, made from one ripple resource. */
@RunWith(RobolectricTestRunner.class)
public class InformerBackgroundsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the default colour of the GradientDrawable at layer 0 of the RippleDrawable; the casts
     * throw if the background has any other structure.
     */
    private static int fill(Object background) {
        return ((GradientDrawable) ((RippleDrawable) background).getDrawable(0)).getColor().getDefaultColor();
    }

    @Test
    public void anInformerKeepsItsColourWhenTheNextOneIsMade() {
        Object usd = InformerBackgrounds.INSTANCE.createInformerBackground(context, ColorStateList.valueOf(Color.RED), 8f, null);
        // Drawables loaded from one resource share their constant state unless mutated, so making
        // the blue one after the red one would recolour both if that state were shared.
        Object eur = InformerBackgrounds.INSTANCE.createInformerBackground(context, ColorStateList.valueOf(Color.BLUE), 8f, null);
        assertEquals(Color.RED, fill(usd));
        assertEquals(Color.BLUE, fill(eur));
    }
}
