package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBFav.
 */
public final class Fields$DBFav extends FieldsBase.DBFav {
}
