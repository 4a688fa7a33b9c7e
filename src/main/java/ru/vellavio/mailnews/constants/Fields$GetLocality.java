package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetLocality.
 */
public final class Fields$GetLocality extends FieldsBase.GetLocality {
}
