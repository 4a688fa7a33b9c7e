/*
 * Sets up plugins and lists them, each wrapping an Initializable.
 */
package app.core3;

import app.plugin.Plugin;

import java.util.List;

public interface PluginRegistry {
    void initialize();

    List<Plugin<Initializable>> getPlugins();
}
