package app.plugin;

/** A plug-in over targets of type T, as app.core3.PluginRegistry lists them. */
public interface Plugin<T> {
}
