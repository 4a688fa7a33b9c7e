// Stand-in for the sign-in SDK's user/group id value (com.vk.dto.common.id.UserId): a long id,
// with the Gson adapter the API factories register (c_2 is the obfuscated name of the same adapter);
// parcelable, as the SDK's is (bundles carry it under "USER_ID").
package com.vk.dto.common.id;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;

public final class UserId implements Parcelable {
    public static final UserId DEFAULT = new UserId(0L);

    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        @Override
        public UserId createFromParcel(Parcel source) {
            return new UserId(source.readLong());
        }

        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };

    private final long value;

    public UserId(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserId && ((UserId) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(value);
    }

    /** Writes the id as a JSON number; reads a number or numeric string. Strict: anything else fails, else DEFAULT. */
    public static class GsonSerializer implements JsonSerializer<UserId>, JsonDeserializer<UserId> {
        private final boolean strict;

        public GsonSerializer(boolean strict) {
            this.strict = strict;
        }

        @Override
        public JsonElement serialize(UserId src, Type type, JsonSerializationContext context) {
            return new JsonPrimitive(src.value);
        }

        @Override
        public UserId deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            try {
                return new UserId(json.getAsLong());
            } catch (RuntimeException e) {
                if (strict) throw new JsonParseException("bad user id: " + json, e);
                return DEFAULT;
            }
        }
    }

    public static final class c_2 extends GsonSerializer {
        public c_2(boolean strict) {
            super(strict);
        }
    }
}
