/*
 * Selects whether downloadFile sends its request as GET or POST.
 */
package ru.pelraro.contentapps.engine.utils;

public enum HttpUtils$Method {

    POST, GET

}
