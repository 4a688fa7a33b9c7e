/*
 * Gives callers access to one ComponentRegistry component through a single getter.
 */
package app.core3;

import app.registry.ComponentRegistry;

public interface ComponentHolder {
    ComponentRegistry.Component getComponent();
}
