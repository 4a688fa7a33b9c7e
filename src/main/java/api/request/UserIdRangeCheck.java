/*
 * Converts one UserId to its decimal string when its value lies in min..max inclusive, and
 * otherwise throws IllegalArgumentException naming the parameter. ApiCall.addListParam$default
 * applies it to each list element.
 */
package api.request;

import builders.StringBuilderFactory;

import com.vk.dto.common.id.UserId;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserIdRangeCheck extends Lambda implements Function1 {
    public final long max;
    public final String paramName;
    public final long min;

    @Override
    public final Object invoke(Object object) {
        // An element that is not a UserId fails here with ClassCastException, and a null one fails
        // the not-null check.
        UserId it = (UserId)object;
        Intrinsics.checkNotNullParameter(it, "it");
        long value = it.getValue();
        boolean inRange = false;
        if (this.min <= value && value <= this.max) {
            inRange = true;
        }
        if (inRange) {
            return String.valueOf(it.getValue());
        }
        String name = this.paramName;
        long lower = this.min;
        long upper = this.max;
        // Example: with paramName "ids", min 1 and max 10, the value 11 gives "Param ids not in
        // 1..10".
        StringBuilder stringBuilder = StringBuilderFactory.build("Param ", name, " not in ", lower);
        stringBuilder.append("..");
        stringBuilder.append(upper);
        String message = stringBuilder.toString();
        throw new IllegalArgumentException(message);
    }

    public UserIdRangeCheck(long min, long max, String paramName) {
        super(1);
        this.min = min;
        this.max = max;
        this.paramName = paramName;
    }
}
