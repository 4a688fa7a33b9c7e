package ru.vellavio.mailnews.utils;

import ru.pelraro.contentapps.engine.utils.UtilsBase;

/**
 * Subclass whose only job is to set samsungBuild when the class initializes.
 */
public class CompatFlags extends UtilsBase {

    static {
        // Compares two string literals, so samsungBuild is set to false here.
        samsungBuild = "hockey".equals("samsung");
    }

}
