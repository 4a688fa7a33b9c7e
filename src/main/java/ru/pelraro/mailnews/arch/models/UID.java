package ru.pelraro.mailnews.arch.models;


// The value class that AutoValue_UID implements: its getters and builder, as AutoValue_UID names them.
public abstract class UID {

    public static Builder builder() {
        return new AutoValue_UID.Builder();
    }

    public abstract String getUid();

    public interface Builder {
        Builder uid(String uid);
        UID build();
    }
}
