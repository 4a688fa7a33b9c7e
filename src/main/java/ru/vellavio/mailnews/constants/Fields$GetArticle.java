package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetArticle.
 */
public final class Fields$GetArticle extends FieldsBase.GetArticle {
}
