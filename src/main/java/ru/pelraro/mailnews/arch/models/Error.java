/*
 * Immutable error value carrying an integer code and an optional message. It is deserialized from
 * JSON and also offered as seven shared constants with codes 0 to 6 and no message. valueOf turns
 * a Throwable into one of those constants, and changeMessage derives a copy with a message
 * attached.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.exceptions.NetworkException;

@AutoValue
@JsonDeserialize(builder = AutoValue_Error.Builder.class)
public abstract class Error {
    public static final Error SUCCESS = Error.builder().code(0).build();
    public static final Error HTTP_CONNECT = Error.builder().code(1).build();
    public static final Error BANNED = Error.builder().code(2).build();
    public static final Error ETAG = Error.builder().code(3).build();
    public static final Error NEED_AUTH = Error.builder().code(4).build();
    public static final Error EMPTY_RESPONSE = Error.builder().code(5).build();
    public static final Error HTTP_LOAD = Error.builder().code(6).build();

    public static Builder builder() {
        return new AutoValue_Error.Builder();
    }

    /**
     * Keeps only the code of error and replaces its message. The result no longer equals the
     * constant it came from, since equality covers both fields.
     */
    public static Error changeMessage(Error error, String message) {
        return Error.builder().code(error.getCode()).message(message).build();
    }

    /**
     * Only a NetworkException's code is inspected; any other throwable, including null, which
     * fails instanceof, yields HTTP_LOAD. Example: code 503 gives HTTP_CONNECT, 304 gives ETAG,
     * and 500 or 404 fall through to HTTP_LOAD.
     */
    public static Error valueOf(final Throwable error) {
        if (error instanceof NetworkException) {
            final int code = ((NetworkException) error).getCode();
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
            return HTTP_LOAD;
        } else {
            return HTTP_LOAD;
        }
    }

    @JsonProperty("code")
    public abstract Integer getCode();

    @JsonProperty("message")
    @Nullable
    public abstract String getMessage();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("code")
        Builder code(final Integer value);

        @JsonProperty("message")
        Builder message(@Nullable final String value);

        Error build();
    }
}
