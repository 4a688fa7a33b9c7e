/*
 * A screen's analytics event held as three parts: the builder gathers a name, a params Bundle and
 * the list of param keys, build turns them into a holder that cannot be changed afterwards, and
 * toBundle writes them under fixed keys that fromBundle reads back.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * An analytics event a screen queues until its next resume: a name, its params and the order of
 * their keys. toBundle and fromBundle carry it through a saved instance state.
 */
public final class FlurryEvent {
    /**
     * toBundle and fromBundle must use these same three keys, so that a round trip returns the
     * event's name, params and keys.
     */
    private static final String NAME = "name";
    private static final String PARAMS = "params";
    private static final String KEYS = "keys";

    private final String name;
    private final Bundle params;
    /**
     * Gives the params their order, since a Bundle keeps none.
     */
    private final ArrayList<String> keys;

    private FlurryEvent(String name, Bundle params, ArrayList<String> keys) {
        this.name = name;
        this.params = params;
        this.keys = keys;
    }

    public String getName() {
        return name;
    }

    public Bundle getParams() {
        return params;
    }

    public ArrayList<String> getKeys() {
        return keys;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Bundle toBundle(FlurryEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString(NAME, event.name);
        bundle.putBundle(PARAMS, event.params);
        bundle.putStringArrayList(KEYS, event.keys);
        return bundle;
    }

    /**
     * A key missing from the bundle reads back as null.
     */
    public static FlurryEvent fromBundle(Bundle bundle) {
        return new FlurryEvent(bundle.getString(NAME), bundle.getBundle(PARAMS), bundle.getStringArrayList(KEYS));
    }

    public static final class Builder {
        private String name;
        private Bundle params;
        private ArrayList<String> keys;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setParams(Bundle params) {
            this.params = params;
            return this;
        }

        public Builder setKeys(ArrayList<String> keys) {
            this.keys = keys;
            return this;
        }

        /**
         * Any part left unset is null, because build checks nothing.
         */
        public FlurryEvent build() {
            return new FlurryEvent(name, params, keys);
        }
    }
}
