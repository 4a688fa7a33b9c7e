/*
 * Represents an error as a code and a message, either read from JSON or derived from a Throwable
 * by valueOf, which maps NetworkException status codes onto the shared constants below.
 * changeMessage keeps a code but attaches a different message.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import ru.pelraro.mailnews.arch.exceptions.NetworkException;

@JsonDeserialize(builder = $AutoValue_ErrorParcelable.Builder.class)
@SuppressWarnings("unused")
public abstract class ErrorParcelable implements Parcelable {

    /**
     * Fixed codes 0 to 6, built with a code and an empty message. valueOf returns these shared
     * instances.
     */
    public static final ErrorParcelable SUCCESS = builder().code(0).message("").build();
    public static final ErrorParcelable HTTP_CONNECT = builder().code(1).message("").build();
    public static final ErrorParcelable BANNED = builder().code(2).message("").build();
    public static final ErrorParcelable ETAG = builder().code(3).message("").build();
    public static final ErrorParcelable NEED_AUTH = builder().code(4).message("").build();
    public static final ErrorParcelable EMPTY_RESPONSE = builder().code(5).message("").build();
    public static final ErrorParcelable HTTP_LOAD = builder().code(6).message("").build();

    /**
     * Returns a new instance with the code of error and the given message, so the shared constants
     * themselves are never changed; error must not be null.
     */
    public static ErrorParcelable changeMessage(ErrorParcelable error, String msg) {
        return builder()
                .code(error.getCode())
                .message(msg)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_ErrorParcelable.Builder();
    }

    /**
     * Anything that is not a NetworkException, including null, and any unlisted code falls through
     * to HTTP_LOAD. For example, 404 gives HTTP_LOAD, 503 gives HTTP_CONNECT and 204 gives
     * SUCCESS.
     */
    public static ErrorParcelable valueOf(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            int code = ((NetworkException) throwable).getCode();
            // The ranges and single codes do not overlap, so the order of these checks does not
            // change the result.
            if (code >= 200 && code < 300) {
                return SUCCESS;
            } else if (code >= 502 && code <= 505) {
                return HTTP_CONNECT;
            } else if (code == 501) {
                return BANNED;
            } else if (code == 304) {
                return ETAG;
            } else if (code == 499) {
                return NEED_AUTH;
            } else if (code == 410) {
                return EMPTY_RESPONSE;
            }
        }
        return HTTP_LOAD;
    }

    @JsonProperty("code")
    public abstract Integer getCode();

    @JsonProperty("message")
    public abstract String getMessage();

    public interface Builder {

        @JsonProperty("code")
        Builder code(Integer code);

        @JsonProperty("message")
        Builder message(String message);

        ErrorParcelable build();

    }

}
