/*
 * Single-method test that decides whether a list of items matches for a given platform.
 */
package app.filter;

import analytics5.Platform;

import app.auth.TypeCallsItem;

import java.util.List;

public interface ItemMatcher {
    boolean matches(List<TypeCallsItem> items, Platform platform);
}
