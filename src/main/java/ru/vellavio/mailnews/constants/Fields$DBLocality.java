package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBLocality.
 */
public final class Fields$DBLocality extends FieldsBase.DBLocality {
}
