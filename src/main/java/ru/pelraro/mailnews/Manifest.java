/*
 * Declares the app-specific C2D_MESSAGE permission name as a string constant.
 */
package ru.pelraro.mailnews;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "ru.pelraro.mailnews.permission.C2D_MESSAGE";
    }


}
