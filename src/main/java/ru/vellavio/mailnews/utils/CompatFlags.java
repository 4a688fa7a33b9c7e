package ru.vellavio.mailnews.utils;

import ru.pelraro.contentapps.engine.utils.UtilsBase;

/**
 * Subclass whose only job is to set samsungDevice when the class initializes.
 */
public class CompatFlags extends UtilsBase {

    static {
        // Compares two string literals, so samsungDevice is set to false here.
        samsungDevice = "hockey".equals("samsung");
    }

}
