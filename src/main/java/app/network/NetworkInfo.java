package app.network;

import com.google.gson.annotations.SerializedName;

/**
 * The plain answer of an API method that returns only a status: the "response" value 1 reads as OK.
 * The callers parse it inside RootResponseDto and compare it with OK.
 */
public enum NetworkInfo {
    @SerializedName("1")
    OK(1);

    public final int value;

    NetworkInfo(int value) {
        this.value = value;
    }
}
