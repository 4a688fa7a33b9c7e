/*
 * Remote config contract for swiping between rubrics: whether swiping is on, whether a custom
 * sensitivity applies, and its level.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;

public interface RubricsSwipeConfig extends RemoteConfigItem {
    boolean isSwipeEnabled();

    boolean isSensitiveActive();

    int getSensitive();

    final class RubricsSwipeConfigCompanion {
        public static final RubricsSwipeConfigCompanion instance = new RubricsSwipeConfigCompanion();
    }

    RubricsSwipeConfigCompanion Companion = RubricsSwipeConfigCompanion.instance;
}
