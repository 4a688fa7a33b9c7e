// Stand-in for the superapp API SDK's plain OK answer of a method (obfuscated name jd.g0_2): the
// "response": 1 of methods that answer nothing else.
package jd;

import com.google.gson.annotations.SerializedName;

public enum g0_2 {
    @SerializedName("1") OK
}
