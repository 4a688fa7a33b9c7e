package app.executor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;

/**
 * The remote config's sections: each factory builds its item from the config reader once, and the
 * feature controllers look their item up by section name (feature, named, getFeature and getConfig
 * are the same lookup). A name no factory makes gives null.
 */
public final class AppExecutor {

    public final ConfigReader configReader;

    public final Map<String, RemoteConfigItem> items = new LinkedHashMap<>();

    public AppExecutor(ConfigReader configReader, List<? extends RemoteConfigItem.RemoteConfigItemFactory> factories) {
        this.configReader = configReader;
        for (RemoteConfigItem.RemoteConfigItemFactory factory : factories) {
            RemoteConfigItem item = factory.create(configReader);
            items.put(item.getSectionName(), item);
        }
    }

    public RemoteConfigItem feature(String name) {
        return items.get(name);
    }

    public RemoteConfigItem named(String name) {
        return feature(name);
    }

    public RemoteConfigItem getFeature(String name) {
        return feature(name);
    }

    public RemoteConfigItem getConfig(String name) {
        return feature(name);
    }
}
