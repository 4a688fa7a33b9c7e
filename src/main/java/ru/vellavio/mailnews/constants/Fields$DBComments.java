package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBComments.
 */
public final class Fields$DBComments extends FieldsBase.DBComments {
}
