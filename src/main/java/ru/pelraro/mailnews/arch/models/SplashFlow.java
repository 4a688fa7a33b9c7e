/*
 * Abstract base exposing one integer through getCurrent(), with no state of its own.
 */
package ru.pelraro.mailnews.arch.models;

public abstract class SplashFlow {

    public abstract int getCurrent();
}
