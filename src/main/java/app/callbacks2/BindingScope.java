/*
 * Declares three binding scopes as named constants, with no behavior attached.
 */
package app.callbacks2;

public enum BindingScope {
    Singleton,
    Factory,
    Scoped
}
