package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBArticle.
 */
public final class Fields$DBArticle extends FieldsBase.DBArticle {
}
