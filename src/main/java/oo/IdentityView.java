/*
 * The view type the presenter takes; it adds nothing to the callbacks.
 */
package oo;

public interface IdentityView extends IdentityViewCallbacks {
}
