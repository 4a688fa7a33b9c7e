package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetComments.
 */
public final class Fields$GetComments extends FieldsBase.GetComments {
}
