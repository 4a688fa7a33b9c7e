/*
 * Base for ApiClient subclasses that always register one fixed Api, y7.c_2.b, and pass the
 * caller's context through.
 */
package location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseApiClient<T> extends ApiClient<T> {
    public BaseApiClient(Context context) {
        super(context, new Api[]{y7.c_2.b});
        Intrinsics.checkNotNullParameter(context, "ctx");
    }
}
