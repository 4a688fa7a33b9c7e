/*
 * Three load kinds, each tagged with its lowercase name.
 */
package app.model;

public enum LoadType {
    @yb.b_2("initial")
    INITIAL,
    @yb.b_2("reload")
    RELOAD,
    @yb.b_2("fresh")
    FRESH
}
