// Stand-in for androidx.core.content.res.ResourcesCompat's font loading under a recovered name
// (fonts.FontResources): getFont(context, id) = ResourcesCompat.getFont.
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontResources {

    private FontResources() {
    }

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
