package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBJamUp.
 */
public final class Fields$DBJamUp extends FieldsBase.DBJamUp {
}
