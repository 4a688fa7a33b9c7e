/*
 * Adds one accessor, getScope, returning an a_2, to the holder-access contract.
 */
package koin;

import vu.a_2;

public interface KoinScopeHolder extends KoinContextProvider {
    a_2 getScope();
}
