package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * A remote config section read only for its "enabled" switch (the "geo", "push", "gallery",
 * "news" and "search" sections). Values are fixed once built.
 */
public final class SectionConfigImpl implements RemoteConfigItem {
    public final String sectionName;
    public final boolean enabled;

    public SectionConfigImpl(String sectionName, boolean enabled) {
        this.sectionName = sectionName;
        this.enabled = enabled;
    }

    /**
     * @return section identifier in schema
     */
    @Override
    public String getSectionName() {
        return this.sectionName;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}
