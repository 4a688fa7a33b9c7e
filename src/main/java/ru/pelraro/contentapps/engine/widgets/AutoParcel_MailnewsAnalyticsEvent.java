/*
 * Immutable value implementation of MailnewsAnalyticsEvent that holds an event name, a Bundle of
 * params and a list of keys, all required to be non-null. Instances come either from the nested
 * Builder, which records in a BitSet which setters ran and refuses to build until all three have,
 * or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must use the same
 * field order: event, params, keys. Equality and hashing cover all three fields.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_MailnewsAnalyticsEvent extends MailnewsAnalyticsEvent {

    private final String event;
    private final Bundle params;
    private final List<String> keys;

    /**
     * Null checks live here so that both the builder path and the Parcel path enforce them. A
     * builder setter called with null passes the BitSet check but fails here.
     */
    private AutoParcel_MailnewsAnalyticsEvent(String event, Bundle params, List<String> keys) {
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
        if (params == null) {
            throw new NullPointerException("Null params");
        }
        this.params = params;
        if (keys == null) {
            throw new NullPointerException("Null keys");
        }
        this.keys = keys;
    }

    @Override
    public String getEvent() {
        return event;
    }

    @Override
    public Bundle getParams() {
        return params;
    }

    @Override
    public List<String> getKeys() {
        return keys;
    }

    @Override
    public String toString() {
        return "MailnewsAnalyticsEvent{"
             + "event=" + event
             + ", params=" + params
             + ", keys=" + keys
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any MailnewsAnalyticsEvent through its getters, not just against this
        // class.
        if (o instanceof MailnewsAnalyticsEvent) {
            MailnewsAnalyticsEvent that = (MailnewsAnalyticsEvent) o;
            return this.event.equals(that.getEvent())
                 && this.params.equals(that.getParams())
                 && this.keys.equals(that.getKeys());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields by alternating xor with multiplication by 1000003, so field order
        // changes the result. Integer overflow simply wraps.
        int h = 1000003;
        h ^= event.hashCode();
        h *= 1000003;
        h ^= params.hashCode();
        h *= 1000003;
        h ^= keys.hashCode();
        return h;
    }

    static final class Builder implements EventBuilder {
        private String event;
        private Bundle params;
        private List<String> keys;
        /**
         * Bit 0 marks event, bit 1 params and bit 2 keys. A bit records only that the setter ran,
         * even if it was given null.
         */
        private final BitSet setFields = new BitSet();

        @Override
        public EventBuilder event(String event) {
            this.event = event;
            setFields.set(0);
            return this;
        }

        @Override
        public EventBuilder params(Bundle params) {
            this.params = params;
            setFields.set(1);
            return this;
        }

        @Override
        public EventBuilder keys(List<String> keys) {
            this.keys = keys;
            setFields.set(2);
            return this;
        }

        @Override
        public MailnewsAnalyticsEvent build() {
            // For example, with only event set the cardinality is 1, and the message reads
            // "Missing required properties: params keys".
            if (setFields.cardinality() < 3) {
                String[] fieldNames = {"event", "params", "keys"};
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!setFields.get(i)) {
                        sb.append(' ').append(fieldNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + sb);
            }
            return new AutoParcel_MailnewsAnalyticsEvent(event, params, keys);
        }
    }

    /**
     * Passed to readValue so that classes inside the parcel, such as Parcelables within the
     * Bundle, can be resolved.
     */
    private final static ClassLoader classLoader =
            AutoParcel_MailnewsAnalyticsEvent.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_MailnewsAnalyticsEvent> CREATOR =
            new Parcelable.Creator<AutoParcel_MailnewsAnalyticsEvent>() {
        @Override
        public AutoParcel_MailnewsAnalyticsEvent createFromParcel(Parcel in) {
            return create(in);
        }

        @Override
        public AutoParcel_MailnewsAnalyticsEvent[] newArray(int size) {
            return createArray(size);
        }

        public AutoParcel_MailnewsAnalyticsEvent create(Parcel in) {
            return new AutoParcel_MailnewsAnalyticsEvent(in);
        }

        public AutoParcel_MailnewsAnalyticsEvent[] createArray(int size) {
            return new AutoParcel_MailnewsAnalyticsEvent[size];
        }
    };

    private AutoParcel_MailnewsAnalyticsEvent(Parcel in) {
        // Reads in the order writeToParcel writes. The list cast is unchecked, so the element
        // types are not verified.
        this((String) in.readValue(classLoader),
                (Bundle) in.readValue(classLoader),
                (List<String>) in.readValue(classLoader));
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so readValue can restore it without separate
        // type information.
        dest.writeValue(event);
        dest.writeValue(params);
        dest.writeValue(keys);
    }

}
