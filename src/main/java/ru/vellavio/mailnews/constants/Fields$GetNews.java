package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetNews.
 */
public final class Fields$GetNews extends FieldsBase.GetNews {
}
