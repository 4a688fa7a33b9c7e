package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetRubrics.
 */
public final class Fields$GetRubrics extends FieldsBase.GetRubrics {
}
