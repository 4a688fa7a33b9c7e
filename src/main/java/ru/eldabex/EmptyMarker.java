/*
 * A final class with a public no-argument constructor and no fields or methods.
 */
package ru.eldabex;

public final class EmptyMarker {

    public EmptyMarker() {
    }

}
