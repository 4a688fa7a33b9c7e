package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetGalleries.
 */
public final class Fields$GetGalleries extends FieldsBase.GetGalleries {
}
