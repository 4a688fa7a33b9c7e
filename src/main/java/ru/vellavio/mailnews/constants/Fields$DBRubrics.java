package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBRubrics.
 */
public final class Fields$DBRubrics extends FieldsBase.DBRubrics {
}
