/*
 * Holds one permission-name constant inside a nested permission class.
 */
package ru.pelraro.imageloader;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=
                "ru.pelraro.mailnews.permission.C2D_MESSAGE";
    }
}
