package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBNewsTag.
 */
public final class Fields$DBNewsTag extends FieldsBase.DBNewsTag {
}
