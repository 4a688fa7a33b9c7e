/*
 * Holds one generated string constant naming a custom permission, inside the nested permission
 * class.
 */
package com.polites.android;

/** Автозаполняемый класс */
public final class Manifest {
    public static final class permission {
        /**
         * <p>Значение: "ru.pelraro.mailnews.permission.C2D_MESSAGE"</p>
         */
        public static final String C2D_MESSAGE = "ru.pelraro.mailnews.permission.C2D_MESSAGE";
    }
}
