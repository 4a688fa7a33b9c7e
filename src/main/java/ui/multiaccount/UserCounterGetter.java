/*
 * A single shared one-argument function that takes a UserId and returns 2 for any non-null
 * argument; MultiAccountAdapter only passes it to a null check.
 */
package ui.multiaccount;

import com.vk.dto.common.id.UserId;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserCounterGetter extends Lambda implements Function1 {
    public static final UserCounterGetter INSTANCE = new UserCounterGetter();

    public UserCounterGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((UserId) o, "it");
        return 2;
    }
}
