package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBNews.
 */
public final class Fields$DBNews extends FieldsBase.DBNews {
}
