/*
 * Empty final class; DefaultAuthBridge holds one instance of it in its lock field.
 */
package app.sdk;

public final class Lock2 {}
