package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBGalleryPhoto.
 */
public final class Fields$DBGalleryPhoto extends FieldsBase.DBGalleryPhoto {
}
