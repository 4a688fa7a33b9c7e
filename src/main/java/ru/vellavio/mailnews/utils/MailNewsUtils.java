/*
 * Installs a MailNewsUtils as the shared instance when the class initializes.
 */
package ru.vellavio.mailnews.utils;

import ru.pelraro.contentapps.engine.utils.NewsUtils;

public class MailNewsUtils extends NewsUtils {

    static {
        instance = new MailNewsUtils();
    }

    public static MailNewsUtils getInstance2(){
        // Cast succeeds only while instance holds a MailNewsUtils.
        return (MailNewsUtils) instance;
    }
}
