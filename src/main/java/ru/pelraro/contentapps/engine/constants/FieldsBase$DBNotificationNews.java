package ru.pelraro.contentapps.engine.constants;

/**
 * Base of the legacy Fields$DBNotificationNews, named as that file imports it; neither declares
 * a column name.
 */
public class FieldsBase$DBNotificationNews {
}
