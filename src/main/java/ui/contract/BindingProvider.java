/*
 * Lets an implementing type hand out its binding, returned as a Scope.
 */
package ui.contract;

import vu.Scope;

public interface BindingProvider {
    Scope getBinding();
}
