/*
 * Fixed build settings: the distributor label and a beta switch.
 */
package ru.pelraro.mailnews;

public class AntConfig {
    public static final String CURRENT_DISTRIBUTOR = "hockey";

    public static final boolean HOCKEY_IS_BETA = false;
}
