/*
 * Supplies feature data built from the FeatureFlag enum. The constructor collects each flag's key
 * into a list and stores the given session manager in a static field. featureMap and
 * getSupportedFeatures are both derived from that key list. Each flag's isEnabled reads its live
 * state through that static manager, so a registry must be constructed before any flag is queried.
 */
package app.feature;

import kotlin.jvm.internal.Intrinsics;

import app.toggles.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import featurestate.FeatureState;

import featuresource.FeatureSource;

public final class FeatureRegistry implements FeatureSource {

    /**
     * Static, so it is shared by every instance and by FeatureFlag.isEnabled, and each new
     * registry overwrites it.
     */
    public static SessionManager sakManager;
    public final ArrayList<String> features;

    public FeatureRegistry(SessionManager sessionManager) {
        sakManager = sessionManager;
        FeatureFlag[] featureFlags = FeatureFlag.values();

        List<String> keys = new ArrayList<>(featureFlags.length);
        for (FeatureFlag toggle : featureFlags) {
            keys.add(toggle.getKey());
        }
        // The cast holds because keys was created as an ArrayList, and the key order follows the
        // enum's declaration order.
        features = (ArrayList<String>) keys;
    }


    @Override
    public Map<String, FeatureState.Feature> featureMap() {
        // Every key maps to a Feature built with false and a null third argument, so this map
        // carries no session state. The five enum keys are distinct, so no entry is overwritten.
        Map<String, FeatureState.Feature> result = new HashMap<>();
        for (String key : featureKeys()) {
            FeatureState.Feature featureStatus = new FeatureState.Feature(key, false, null);
            result.put(key, featureStatus);
        }
        return result;
    }

    @Override
    public List<String> getSupportedFeatures() {
        // Builds a fresh list on each call, so callers who modify the result do not touch the
        // features field.
        ArrayList keys = new ArrayList();
        for(String ob : featureKeys()) {
            keys.add(ob);
        }
        return keys;
    }

    @Override
    public void reset() {

    }

    public List<String> featureKeys() {
        return this.features;
    }

    public enum FeatureFlag {

        FEATURE_TEST_TOGGLE("test_sak_toggle"),
        FEATURE_OAUTH_TOGGLE("vkc_oauth_enable"),
        FEATURE_STRONG_PASSWORD("vkc_strong_password_android"),
        FEATURE_CONTINUE_OTP_DISABLED("vkc_otp_continue_disabled"),
        FEATURE_SIGN_ANONYMOUS_TOKEN("sak_sign_anonymous_token");

        private final String key;

        FeatureFlag(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }

        public boolean isEnabled() {
            SessionManager sessionManager = sakManager;
            // If no registry has been constructed yet, this throws instead of returning false.
            if (sessionManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("managerSak");
                throw null;
            }
            boolean enabled;
            synchronized (sessionManager) {
                String str = this.key;
                enabled = false;
                // The lookup runs under the manager's monitor, and a feature that is not found
                // leaves enabled false.
                FeatureState.Feature status = SessionManager.findFeature$default(sessionManager, str, false, 2, null);
                if (status != null) {
                    enabled = status.enabled;
                }
            }
            return enabled;
        }
    }

}
