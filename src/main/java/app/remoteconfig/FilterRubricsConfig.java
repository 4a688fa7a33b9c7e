package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * The "filter_rubrics" section: the rules JSON of rubrics to hide.
 */
public interface FilterRubricsConfig extends RemoteConfigItem {
    String getRules();
}
