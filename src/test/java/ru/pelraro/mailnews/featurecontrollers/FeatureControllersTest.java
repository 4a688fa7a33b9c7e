/*
 * Checks that feature controllers read typed values from their own section of a remote config JSON
 * through AppExecutor. They fall back to defaults when a section or key is absent or holds the
 * wrong type. Each test builds its executor from a JSON string and the two config factories, then
 * constructs the controllers on it and reads their fields.
 */
package ru.pelraro.mailnews.featurecontrollers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.source.ConfigReader;
import app.executor.AppExecutor;
import app.remoteconfig.MiscConfigImpl;
import app.remoteconfig.RubricsSwipeConfig;
import app.remoteconfig.RubricsSwipeConfigImpl;

@RunWith(RobolectricTestRunner.class)
public class FeatureControllersTest {

    /**
     * Only the misc and rubrics_swipe factories are registered, so any other feature name has no
     * config behind it.
     */
    private static AppExecutor executor(String json) throws Exception {
        return new AppExecutor(new ConfigReader(new JSONObject(json)), Arrays.asList(
                new MiscConfigImpl.MiscConfigFactory(), new RubricsSwipeConfigImpl.RubricsSwipeConfigFactory()));
    }

    @Test
    public void controllersReadTheirSectionOfTheRemoteConfig() throws Exception {
        AppExecutor executor = executor("{\"misc\":{\"enabled\":false},"
                + "\"rubrics_swipe\":{\"is_custom_sensitive_enabled\":true,\"sensitive\":7}}");
        assertFalse(new MiscFeatureController2(executor).miscEnabled);
        RubricsSwipeConfig swipe = (RubricsSwipeConfig) new RubricsSwipeFeatureController(executor).config;
        assertTrue(swipe.isSensitiveActive());
        assertEquals(7, swipe.getSensitive());
    }

    @Test
    public void missingSectionsKeysAndWrongTypesGiveTheDefaults() throws Exception {
        // Three cases at once: no misc section, a string where a number is read, and swiping
        // switched off. As a result misc falls back to enabled, sensitive falls back to 4, and the
        // active flag goes false.
        AppExecutor executor = executor("{\"rubrics_swipe\":{\"sensitive\":\"high\",\"enabled\":false}}");
        assertTrue(new MiscFeatureController2(executor).miscEnabled);
        RubricsSwipeConfig swipe = (RubricsSwipeConfig) new RubricsSwipeFeatureController(executor).config;
        assertEquals(4, swipe.getSensitive());
        // Sensitivity counts only while swiping itself is enabled.
        assertFalse(swipe.isSensitiveActive());
        // ads has no registered factory, so the executor returns null for it rather than a default
        // config.
        assertEquals(null, executor.feature("ads"));
    }
}
