package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetPhoto.
 */
public final class Fields$GetPhoto extends FieldsBase.GetPhoto {
}
