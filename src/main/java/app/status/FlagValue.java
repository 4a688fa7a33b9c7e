package app.status;

import com.google.gson.annotations.SerializedName;

/**
 * A yes/no answer of an API method ({"response": 1} or 0); AuthConverter maps YES to true.
 */
public enum FlagValue {
    @SerializedName("0") NO,
    @SerializedName("1") YES
}
