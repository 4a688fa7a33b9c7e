/*
 * Maps a weather image name to a drawable resource. It takes the number before ".png" and uses it
 * as an index into the weather_icon_array typed array. It returns null when no number is found or
 * the slot at that index holds no resource.
 */
package app.weather;

import android.content.Context;
import android.content.res.TypedArray;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pelraro.mailnews.R;

public final class WeatherIconResolver {

    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * The pattern is unanchored, so it finds the first digits-then-".png" run anywhere; both
     * "img/12.png" and "x12.png" yield "12.png".
     */
    public final Pattern pattern = Pattern.compile("[0-9]+\\.png");

    public final Integer resolveIconResId(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "image");
        Matcher matcher = this.pattern.matcher(str);
        Integer numValueOf = null;
        if (matcher.find()) {
            String strGroup = matcher.group();
            int iIntValue;
            try {
                Intrinsics.checkNotNullExpressionValue(strGroup, "text");
                // Strip the ".png" suffix to get the icon index
                String strSubstring = strGroup.substring(0, strGroup.length() - 4);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
                // A digit run too long for an int throws NumberFormatException, which is caught
                // below and falls back to index 0.
                iIntValue = Integer.parseInt(strSubstring);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
                iIntValue = 0;
            }
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.weather_icon_array);
            Intrinsics.checkNotNullExpressionValue(typedArray, "context.resources.obtain…array.weather_icon_array)");
            int resourceId = typedArray.getResourceId(iIntValue, 0);
            // Recycled right after the single read; the typed array must not be used after this.
            typedArray.recycle();
            // 0 is the default for a slot without a resource and is reported as null.
            if (resourceId != 0) {
                numValueOf = resourceId;
            }
        }
        return numValueOf;
    }
}
