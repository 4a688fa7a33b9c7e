/*
 * Converts between FeatureState.Toggle and JSON text kept in ToggleStorage. restoreToggle reads
 * the text for a key and flag, gives a disabled toggle for empty text, and deletes stored text
 * that is not a JSON object. saveToggle writes the enabled flag and an optional value as JSON and
 * reports whether the registry knows the key.
 */
package app.toggle;

import android.text.TextUtils;

import adapters.WrapperHolder;

import logging.Logger2;

import features.FeatureState;
import features.ToggleStorage;

import org.json.JSONException;
import org.json.JSONObject;

import regex.StringUtils;

import registry.ToggleRegistry;

public interface Toggles {

    final class ToggleOps {

        // bit 2 of mask means that value was not passed and defaults to false
        public static FeatureState.Toggle restoreToggle(Toggles toggles, String key, boolean value, int mask, Object unused) {
            boolean z2 = (mask & 2) != 0 ? false : value;
            // Only a WrapperHolder whose storage is a ToggleStorage works here; any other Toggles
            // implementation throws ClassCastException.
            WrapperHolder wrapper = (WrapperHolder) toggles;
            String json = ((ToggleStorage) wrapper.storage).read(key, z2);
            boolean empty = TextUtils.isEmpty(json);
            FeatureState.Toggle result;
            if (empty) {
                result = new FeatureState.Toggle(key, false, null);
            } else {
                boolean valid = false;
                try {
                    // The first parse only tests validity, and the second one below reads the
                    // fields.
                    new JSONObject(json);
                    valid = true;
                } catch (Throwable ignored) {
                }
                FeatureState.Toggle parsed;
                if (valid) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A missing "enabled" counts as true, and a blank or missing "value"
                        // becomes null. Example: {"value":" "} gives enabled true and value null.
                        boolean optBoolean = jsonObject.optBoolean("enabled", true);
                        String optString = jsonObject.optString("value", "");
                        String toggleValue = optString == null || StringUtils.isBlank(optString) ? null : optString;
                        parsed = new FeatureState.Toggle(key, optBoolean, toggleValue);
                    } catch (Throwable e) {
                        Logger2.error("can't convert toggle: " + key + ", " + json);
                        parsed = new FeatureState.Toggle(key, false, null);
                    }
                } else {
                    ((ToggleStorage) wrapper.storage).delete(key, z2);
                    // Text that is not a JSON object has just been deleted for this flag. parsed
                    // stays null, so the result is disabled with no value.
                    parsed = null;
                }
                boolean enabled = parsed != null && parsed.enabled;
                String toggleValue = parsed != null ? parsed.value : null;
                result = new FeatureState.Toggle(key, enabled, toggleValue);
                Logger2.debug("toggle restore: ~ " + result);
            }
            return result;
        }

        // bit 2 of mask means that value was not passed and defaults to false
        public static boolean saveToggle(Toggles toggles, FeatureState.Toggle toggle, boolean value, int mask, Object unused) throws JSONException {
            if ((mask & 2) != 0) {
                value = false;
            }
            WrapperHolder wrapper = (WrapperHolder) toggles;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("enabled", toggle.enabled);
            String toggleValue = toggle.value;
            // A null value is left out, and restoreToggle reads the missing field back as null.
            if (toggleValue != null) {
                jsonObject.put("value", toggleValue);
            }
            String json = jsonObject.toString();
            ((ToggleStorage) wrapper.storage).write(toggle.key, json, value);
            Logger2.debug("toggle save: ~ " + toggle);
            ToggleRegistry registry = FeatureState.registry;
            // Returns true only when the registry's toggle map already has this key, even though
            // the write happens either way.
            return registry.toggles.containsKey(toggle.key);
        }
    }
}
