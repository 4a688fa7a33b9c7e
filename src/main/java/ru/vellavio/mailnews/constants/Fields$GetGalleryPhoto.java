package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetGalleryPhoto.
 */
public final class Fields$GetGalleryPhoto extends FieldsBase.GetGalleryPhoto {
}
