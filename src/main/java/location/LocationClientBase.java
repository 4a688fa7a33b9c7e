package location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A Play services client bound to the given Apis: context and apis are fixed at construction,
 * apiClient is the GoogleApiClient of the current subscription (null before the first one).
 */
public abstract class LocationClientBase {
    public final Context context;
    public final Api[] apis;
    public GoogleApiClient apiClient;

    protected LocationClientBase(Context context, Api[] apis) {
        this.context = context;
        this.apis = apis;
    }
}
