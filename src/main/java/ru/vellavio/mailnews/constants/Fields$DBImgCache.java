package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBImgCache.
 */
public final class Fields$DBImgCache extends FieldsBase.DBImgCache {
}
