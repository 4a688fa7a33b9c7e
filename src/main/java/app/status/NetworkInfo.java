package app.status;

import com.google.gson.annotations.SerializedName;

/**
 * The plain "ok" answer of an API method ({"response": 1}); AuthConverter maps OK to true.
 */
public enum NetworkInfo {
    @SerializedName("1") OK
}
