package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBGalleries.
 */
public final class Fields$DBGalleries extends FieldsBase.DBGalleries {
}
